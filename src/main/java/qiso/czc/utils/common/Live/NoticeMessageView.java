/*
 * A scrolling notice banner. addView with true sets the message text and starts a 15-second slide
 * across the view. When a slide ends the view hides, and while the loop flag is still set the
 * handler restarts the slide 60 seconds later. This repeats until addView is called with false,
 * which clears the flag, drops any pending restart and hides the view. onDestory removes every
 * message queued on the handler, so no delayed restart fires after it.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveInfoMsgModel;

public class NoticeMessageView extends FrameLayout {


    /**
     * The what code of the delayed restart message.
     */
    public static  int START_ANIMATION = 65478;
    private View view;
    private  Context context;
    private TextView tvLivePublicView;
    private TextView tvLivePublicViewTitle;
    private TranslateAnimation translateAniShow;
    /**
     * Set when an animation starts and cleared only by addView(false); onAnimationEnd schedules
     * the next run only while it is true.
     */
    private boolean isAnimation=false;


    public NoticeMessageView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NoticeMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NoticeMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * A Handler built with no Looper argument binds to the constructing thread's Looper, so this
     * view has to be created on a thread that has one.
     */
    private Handler  handler=new Handler(){
        @Override
        public void handleMessage(Message msg ) {
            super.handleMessage(msg);
            if(msg.what==START_ANIMATION){
               Log.i("NoticeMessageView","动画开始");
                setVisibility(VISIBLE);
                startAnimation(translateAniShow);
            }
        }
    };

    private void translateAnimation (){
        // X runs from +1.0 to -1.0 of the view's own width, so the text starts one width to the
        // right and ends one width to the left, offscreen at both ends; Y does not move.
        translateAniShow=new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,1.0f,
                TranslateAnimation.RELATIVE_TO_SELF,-1.0f,TranslateAnimation.RELATIVE_TO_SELF,0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,0.0f);
        translateAniShow.setRepeatMode(TranslateAnimation.REVERSE);
        translateAniShow.setDuration(15000);
        translateAniShow.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isAnimation=true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
                if (isAnimation){
                    // A restart comes 60000 ms after each end, so a full cycle takes 75 s.
                    handler.sendEmptyMessageDelayed(START_ANIMATION,60000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * The two branches differ only in setVisibility(VISIBLE) when no loop is running. Restarting
     * while a slide is running begins it again from the right. The content is cast to String, so
     * content of any other type throws ClassCastException.
     */
    public void addView (LiveInfoMsgModel liveInfoMsgModel, boolean b){

        if (!b){

            isAnimation=false;
            handler.removeMessages(START_ANIMATION);
            clearAnimation();
            setVisibility(GONE);
            return;
        }
        if (isAnimation){

            tvLivePublicView.setText((String) liveInfoMsgModel.getContent());
            // Removing any queued START_ANIMATION keeps a pending restart from starting over the
            // new run.
            handler.removeMessages(START_ANIMATION);
            startAnimation(translateAniShow);
        }else {
            tvLivePublicView.setText((String) liveInfoMsgModel.getContent());
            setVisibility(VISIBLE);
            handler.removeMessages(START_ANIMATION);
            startAnimation(translateAniShow);
        }
    }

    public void initView (){
        view = LayoutInflater.from(context).inflate(R.layout.live_public_notic_view,this);
        tvLivePublicView = (TextView) findViewById(R.id.tvLivePublicView);
        tvLivePublicViewTitle = (TextView) findViewById(R.id.tvLivePublicViewTitle);
        // INVISIBLE at creation keeps the view's layout space until the first message; every later
        // end uses GONE.
        setVisibility(INVISIBLE);
        translateAnimation();
    }

    public void onDestory() {
        if (handler!=null){
            // A null token removes every callback and message queued on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
