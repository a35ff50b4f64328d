/*
 * An activity card with a background image, a title, a subtitle, an action text and an optional
 * close icon. upateData fills the card from an ActivityCardBean: a null bean hides the whole view,
 * and otherwise up to three color strings are applied to the texts. A tap on the close icon only
 * notifies the CloseViewListener, so removing or hiding the card is left to that listener. The
 * single-field setters change one part without touching visibility.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.GlideImageUtlis;

public class LiveThemeView extends FrameLayout {

    private View view;
    private Context context;
    private ImageView ivLiveTheme;
    private TextView tvLiveThemeTitle;
    private TextView tvLiveThemeContent;
    private TextView tvLiveThemeAction;

    public LiveThemeView(Context context) {
        super(context);
        this.context=context;
        initView();
    }


    /**
     * 移除控件回调
     */
    private CloseViewListener closeViewListener;

    private ImageView ivLiveThemeClose;
    /**
     * These setters rely on initView having run, which every constructor does.
     */
    public void setThemeTitle (String title){
        this.tvLiveThemeTitle.setText(title);
    }
    public void setThemeContent (String content){
        this.tvLiveThemeContent.setText(content);
    }
    public void setThemeAction (String action){
        this.tvLiveThemeAction.setText(action);
    }
    public void setThemeBackgroundUrl(String url){
        GlideImageUtlis.getInstance().loadImageDefault(ivLiveTheme,url);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no layout space.
     */
    public void setCloseViewVisable(boolean b){
        if (b){
            ivLiveThemeClose.setVisibility(VISIBLE);
        }else {
            ivLiveThemeClose.setVisibility(GONE);
        }
    }

    public void initView (){
        // Inflating with this view as root attaches the layout's children directly to this
        // FrameLayout.
        view = LayoutInflater.from(context).inflate(R.layout.live_theme_view,this);
        ivLiveTheme = view.findViewById(R.id.ivLiveTheme);
        tvLiveThemeTitle = view.findViewById(R.id.tvLiveThemeTitle);
        tvLiveThemeContent = view.findViewById(R.id.tvLiveThemeContent);
        tvLiveThemeAction = view.findViewById(R.id.tvLiveThemeAction);
        ivLiveThemeClose = view.findViewById(R.id.ivLiveThemeClose);

        ivLiveThemeClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(closeViewListener!=null){
                    closeViewListener.onCloseViewListener();
                }
            }
        });
    }

    /**
     * 设置当前主题页移除
     */

    public void setCloseViewListener(CloseViewListener closeViewListener) {
        this.closeViewListener = closeViewListener;
    }

    public interface  CloseViewListener{

        void  onCloseViewListener();
    }


    /**
     * A null bean hides the view and returns before any getter is read; otherwise the view is made
     * visible first. Example: a firstColor of "#FF0000" turns the title red, while a bad color
     * leaves the title as it was.
     */
    public void upateData (LiveRoomInfo.ActivityCardBean activityCardBean){

        if (activityCardBean==null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        GlideImageUtlis.getInstance().loadImageDefault(ivLiveTheme,activityCardBean.getImgUrl());
        tvLiveThemeTitle.setText(activityCardBean.getTitle());

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on a null or
        // unparsable string. Such a color is skipped and the text keeps its current color.
        setTextColorIfValid(tvLiveThemeTitle, activityCardBean.getFirstColor());
        setTextColorIfValid(tvLiveThemeContent, activityCardBean.getSecondColor());
        setTextColorIfValid(tvLiveThemeAction, activityCardBean.getThirdColor());
        // The bean's subtitle goes to the content view, and its content goes to the action view.
        tvLiveThemeContent.setText(activityCardBean.getSubTitle());
        tvLiveThemeAction.setText(activityCardBean.getContent());
    }

    /**
     * Each of the three colors is tried on its own, so one bad string does not stop the others
     * from being applied.
     */
    private void setTextColorIfValid(TextView textView, String color) {
        try {
            textView.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
            // keep the current text color
        }
    }

    /**
     * All three constructors end in initView, so the child views exist as soon as construction
     * finishes.
     */
    public LiveThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public LiveThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }
}
