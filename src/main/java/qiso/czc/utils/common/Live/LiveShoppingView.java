/*
 * A product card for a live room. updataUi fills the image, name and price from a MainGoodsBean.
 * showAnimator makes the card visible and slides it up into place; hideAnimator slides it down and
 * sets it GONE when that animation ends. A tap on the goods area passes the current bean to the
 * registered callback and then hides the card, while the close button only hides it. Both
 * animations act on the liveShoppingView field, which initView sets to this but
 * setLiveShoppingView can point at another view.
 */
package qiso.czc.utils.common.Live;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.GlideImageUtlis;

/******************************************************************************
 @brief  直播商品链接
 ******************************************************************************/
public class LiveShoppingView extends FrameLayout implements View.OnClickListener {

    private  Context context;
    private  View   view;
    private RelativeLayout mLayoutGoods;
    private ImageView mIvGoodsImage;
    private TextView mTvGoodsName;
    private TextView mTvPrice;
    private TextView mTvMoney;
    private FrameLayout mLayoutClose;
    private FrameLayout mLayoutAddShopping;
    private TranslateAnimation translateAniShow;
    private TranslateAnimation translateAniHide;
    private AnimatorSet starTranslationAnimator;
    private AnimatorSet endTranslationAnimator;

    public LiveShoppingView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveShoppingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LiveShoppingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
    /**
     * Set by updataUi and null before that, so a goods tap that comes before updataUi hands null
     * to the callback.
     */
    public LiveRoomInfo.MainGoodsBean mainGoodsBean;


    /**
     * Both animations move only on Y, measured in the view's own height, each over 1000 ms. Show
     * goes from 1.0 (one full height below its place) to 0, and hide goes from 0 to 1.0.
     */
    private void translateAnimation (){
        translateAniShow=new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,1.0f,
                TranslateAnimation.RELATIVE_TO_SELF,0.0f);
        translateAniShow.setRepeatMode(TranslateAnimation.REVERSE);
        translateAniShow.setDuration(1000);

        translateAniHide=new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,1.0f);
        translateAniHide.setRepeatMode(TranslateAnimation.REVERSE);
        translateAniHide.setDuration(1000);
    }


    /**
     * Target of showAnimator and hideAnimator; initView sets it to this view.
     */
    public LiveShoppingView liveShoppingView;

    /**
     * The listener is attached just after startAnimation, but the animation only advances on later
     * frames, so onAnimationEnd still fires and sets the target GONE.
     */
    public void hideAnimator() {
        liveShoppingView.startAnimation(translateAniHide);

        translateAniHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                liveShoppingView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void initView (){
        this.liveShoppingView=this;
        // Inflating with this view as root attaches the layout's children here, which lets the
        // findViewById calls below find them.
        view = LayoutInflater.from(context).inflate(R.layout.live_shopping_view,this);
        mLayoutGoods = findViewById(R.id.mLayoutGoods);
        mLayoutGoods.setOnClickListener(this);
        mIvGoodsImage = findViewById(R.id.mIvGoodsImage);
        mTvGoodsName = findViewById(R.id.mTvGoodsName);
        mTvPrice = findViewById(R.id.mTvPrice);
        mTvMoney = findViewById(R.id.mTvMoney);
        mLayoutClose = findViewById(R.id.mLayoutClose);
        mLayoutAddShopping = findViewById(R.id.mLayoutAddShopping);
        mLayoutClose.setOnClickListener(this);
        // The two animations are built once here and reused for every show and hide.
        translateAnimation();
    }

    /**
     * Needs a non-null bean whose getGoods() is non-null, or the first getter throws. The money
     * text is always cleared.
     */
    public void updataUi (LiveRoomInfo.MainGoodsBean mainGoodsBean){
        this.mainGoodsBean=mainGoodsBean;
        GlideImageUtlis.getInstance().loadImageDefault(
                mIvGoodsImage,mainGoodsBean.getGoods().getGoodsImg());
        mTvGoodsName.setText(mainGoodsBean.getGoods().getGoodsName());
        mTvPrice.setText(mainGoodsBean.getGoods().getMinPrice());
        mTvMoney.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mLayoutClose:
                hideAnimator();
                break;

            // With no callback registered, a goods tap does nothing at all, and the card is not
            // hidden either.
            case R.id.mLayoutGoods:
            case R.id.mLayoutAddShopping:
                if (liveShoppingViewBack!=null){
                    liveShoppingViewBack.onShoppingDetailBack(mainGoodsBean);
                    hideAnimator();
                }

                break;
        }
    }

    /**
     * @param liveShoppingView the liveShoppingView to set
     */
    public void setLiveShoppingView(LiveShoppingView liveShoppingView) {
        this.liveShoppingView = liveShoppingView;
    }

    public liveShoppingViewBack liveShoppingViewBack;

    public void setLiveShoppingViewBack(liveShoppingViewBack liveShoppingViewBack) {
        this.liveShoppingViewBack = liveShoppingViewBack;
    }

    /**
     * Visibility is set before the animation starts so the slide-in is drawn. The show animation
     * ends at offset 0, which leaves the card in its laid-out place.
     */
    public void showAnimator() {
        this.liveShoppingView.setVisibility(VISIBLE);
        liveShoppingView.startAnimation(translateAniShow);
    }

    public interface liveShoppingViewBack {
        void onShoppingDetailBack(LiveRoomInfo.MainGoodsBean mainGoodsBean);
    }
}
