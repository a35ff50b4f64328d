/*
 * Shows a live room's header strip: the host avatar loaded as a circle, the host name cut to five
 * characters, a watch count, and a follow button. Each constructor stores the context and inflates
 * live_head_view into this view, and callers then fill it through initData or the single-field
 * setters. A tap on the follow button sends a follow request for the userId that initData stored,
 * so initData must run first. On success the request hides the button, posts a "care" EventMessage
 * carrying that id on the default EventBus, and calls onAttentionLister on the registered
 * onLiveHeadBack. A tap on the avatar goes straight to the listener.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import api.LoggedRequests;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ImageOptions;

public class LiveHeadView extends FrameLayout implements View.OnClickListener {
    private TextView tvliveHeadViewName, tvliveHeadViewWatch;
    private RelativeLayout rlLiveHeadAttion, rlliveHead;
    private LinearLayout rlLiveHeadTitle;
    private ImageView ivHeadViewUserPic;
    private Context context;
    private View view;
    /**
     * May be null; avatar taps are then ignored, and a successful follow changes nothing on screen
     * and posts no event, because the whole success branch of setStart checks this field.
     */
    private onLiveHeadBack onLiveHeadBack;
    /**
     * Set only by initData and sent as byUserId by setStart, so a follow tap before initData sends
     * null.
     */
    private String userId;

    public void cancelAttention() {
        rlLiveHeadAttion.setVisibility(VISIBLE);
    }

    public void getViewHeight() {
        rlliveHead.getHeight();
    }

    public void getViewWidth() {
        rlliveHead.getHeight();
    }

    /**
     * Role 1 or isC hides the follow button; in every other case its visibility is left as it was,
     * whether from the layout or an earlier setUserAttion call. A name longer than five characters
     * is cut, so "ABCDEFG" shows as "ABCDE…"; a null userName throws.
     */
    public void initData(int user_role, String userName, String path, String enterNum, boolean isC, String mUserId) {
        this.setVisibility(VISIBLE);
        if (user_role == 1) {
            rlLiveHeadAttion.setVisibility(GONE);
        } else if (isC) {
            rlLiveHeadAttion.setVisibility(GONE);
        }
        userId = mUserId;
        GlideImageUtlis imageUtlis = GlideImageUtlis.getInstance();
        ImageOptions options = new ImageOptions();
        options.setLoadingRes(R.mipmap.czcnorimg);
        options.setErrorRes(R.mipmap.sy_redbag_tk);
        imageUtlis.loadCircleImage(ivHeadViewUserPic, path, options);
        if (userName.length() > 5) {
            tvliveHeadViewName.setText(userName.substring(0, 5) + "…");
        } else {
            tvliveHeadViewName.setText(userName);
        }
        tvliveHeadViewWatch.setText(enterNum);
    }

    /**
     * Inflating with this view as root attaches the layout as a child, so the lookups below can
     * search either view or this view.
     */
    public void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.live_head_view, this);
        ivHeadViewUserPic = view.findViewById(R.id.ivHeadViewUserPic);
        ivHeadViewUserPic.setOnClickListener(this);
        rlLiveHeadTitle = view.findViewById(R.id.rlLiveHeadTitle);
        rlLiveHeadAttion = view.findViewById(R.id.rlLiveHeadAttion);
        tvliveHeadViewName = findViewById(R.id.tvliveHeadViewName);
        tvliveHeadViewWatch = findViewById(R.id.tvliveHeadViewWatch);
        rlliveHead = findViewById(R.id.rlliveHead);
        rlLiveHeadAttion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the follow button and the avatar register this listener, so any other id falls
        // through and does nothing.
        if (id == R.id.rlLiveHeadAttion) {
            setStart(userId);
        } else if (id == R.id.ivHeadViewUserPic) {
            if (onLiveHeadBack != null) {
                onLiveHeadBack.HeadViewUserPicLister();
            }
        }
    }

    /**
     * Reloads the avatar image with the same placeholder and error images as initData; the view's
     * own background is not touched.
     */
    public void setBackground(String url) {
        GlideImageUtlis imageUtlis = GlideImageUtlis.getInstance();
        ImageOptions options = new ImageOptions();
        options.setLoadingRes(R.mipmap.czcnorimg);
        options.setErrorRes(R.mipmap.sy_redbag_tk);
        imageUtlis.loadCircleImage(ivHeadViewUserPic, url, options);
    }

    public void setOnLiveHeadBack(LiveHeadView.onLiveHeadBack onLiveHeadBack) {
        this.onLiveHeadBack = onLiveHeadBack;
    }

    /**
     * Posts the target id, type "1" and the current user's id to bbsstar/starUser; the response
     * body is not read.
     */
    public void setStart(final String beViewUserId) {
        Map<String, String> datas = new HashMap<String, String>();
        datas.put("byUserId", beViewUserId);
        datas.put("type", "1");
        datas.put("userId", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("bbsstar/starUser", datas, new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The "care" event is posted before the listener is told, so EventBus subscribers
                // receive the followed id first.
                if (onLiveHeadBack != null) {
                    rlLiveHeadAttion.setVisibility(GONE);
                    EventMessage eventMessage = new EventMessage("care");
                    eventMessage.data = beViewUserId;
                    EventBus.getDefault().post(eventMessage);
                    onLiveHeadBack.onAttentionLister();

                }
            }
        }, null);
    }

    public void setUnUserAttion() {
        rlLiveHeadAttion.setVisibility(VISIBLE);
    }

    public void setUserAttion() {
        rlLiveHeadAttion.setVisibility(GONE);
    }

    /**
     * Uses the same five-character cut as initData.
     */
    public void setUserName(String userName) {
        if (userName.length() > 5) {
            tvliveHeadViewName.setText(userName.substring(0, 5) + "…");
        } else {
            tvliveHeadViewName.setText(userName);
        }
    }

    public void setUserWatch(String watchNum) {
        tvliveHeadViewWatch.setText(watchNum);
    }

    public LiveHeadView(Context context) {
        super(context);
        // The context has to be stored before initView, because initView inflates with it.
        this.context = context;
        initView();
    }

    public LiveHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LiveHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * onAttentionLister runs after a follow succeeds; HeadViewUserPicLister runs when the avatar
     * is tapped.
     */
    public interface onLiveHeadBack {
        void onAttentionLister();

        void HeadViewUserPicLister();
    }
}
