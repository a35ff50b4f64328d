/*
 * Shows queued live-room messages one at a time as a banner that slides in from the left, stays
 * for two seconds, then slides back out. addView appends to the shared vector queue and starts the
 * cycle only when isAnimation is false. startAnimation takes the head message, picks its
 * background and plays the show animation. The show listener schedules the hide, and the hide
 * listener calls startAnimation again, so the loop drains the queue and clears isAnimation once it
 * finds it empty. When enough star, to-sale or share messages of one type are waiting, they are
 * taken out together and shown as a single count line.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveInfoMsgModel;

public class PublicMessageView extends FrameLayout {

    private Context context;
    public static String TAG = "PublicMessageView";
    private TranslateAnimation translateAniShow;
    private TranslateAnimation translateAniHide;
    private TextView tvLivePublicView;
    private LinearLayout rlLivePublicView;
    /**
     * Queue read and written by addView and startAnimation; 100000 is only the initial capacity,
     * not a limit.
     */
    public Vector<LiveInfoMsgModel> vector = new Vector<>(100000);
    /**
     * Set each time startAnimation shows a message and cleared only when it finds the queue empty,
     * so addView never starts a second cycle while one is running.
     */
    private boolean isAnimation = false;
    private ImageView ivLivePublicView;
    private View view;
    /**
     * Merge thresholds count the other queued messages of the head's type, not the head itself: a
     * STAR head with 20 more STAR messages queued gives one banner with the count 20.
     */
    public int STAR_MSG_SIZE = 20;
    public int TO_SALE_MSG_SIZE = 50;
    public int SHARE_MSG_SIZE = 20;
    public PublicMessageView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PublicMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PublicMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void translateAnimation() {
        // Moves the view from one full own-width left of its place to its place on X only, over
        // 1000 ms.
        translateAniShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        translateAniShow.setRepeatMode(TranslateAnimation.REVERSE);
        translateAniShow.setDuration(1000);
        translateAniShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // keep the message on screen for a while, then slide it out
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        PublicMessageView.this.startAnimation(translateAniHide);
                    }
                }, 2000);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        translateAniHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        translateAniHide.setRepeatMode(TranslateAnimation.REVERSE);
        translateAniHide.setDuration(1000);
        translateAniHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding before fetching the next message means an empty queue leaves the banner
                // gone.
                PublicMessageView.this.setVisibility(GONE);
                startAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Takes a data model rather than a child View, so it overloads rather than overrides
     * FrameLayout.addView.
     */
    public void addView(LiveInfoMsgModel model) {
        Log.i(TAG, "addView");
        vector.add(model);
        if (!isAnimation) {
            startAnimation();
        }
    }

    public void changeBackground(int type) {
        // The icon is hidden first and shown again only for TO_SALE messages; a type matching no
        // branch keeps the previous background.
        ivLivePublicView.setVisibility(GONE);
        if (type == ImMessageTypeUtil.JOIN_MSG) {
            rlLivePublicView.setBackgroundResource(R.drawable.live_message_join_bj);
        } else if (type == ImMessageTypeUtil.STAR_MSG) {
            rlLivePublicView.setBackgroundResource(R.drawable.live_message_attion_bj);
        } else if (type == ImMessageTypeUtil.TO_SALE_MSG) {
            ivLivePublicView.setVisibility(VISIBLE);
            rlLivePublicView.setBackgroundResource(R.drawable.live_message_havebuy_bj);
        } else if (type == ImMessageTypeUtil.SHARE_MSG) {
            rlLivePublicView.setBackgroundResource(R.drawable.live_message_share_bj);
        } else if (type == ImMessageTypeUtil.MORE_FIRSTLOOK_MSG || type == ImMessageTypeUtil.MORE_LIKE_MSG) {
            rlLivePublicView.setBackgroundResource(R.drawable.live_message_other_bj);
        } else if (type == ImMessageTypeUtil.ORDER_PAY_MSG) {
            rlLivePublicView.setBackgroundResource(R.drawable.live_message_havebuy_bj);
        }
    }

    /**
     * Called from every constructor; the inflated layout is attached to this view, which starts
     * INVISIBLE until the first message is shown.
     */
    public void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.live_public_message_view, this);
        tvLivePublicView = (TextView) this.findViewById(R.id.tvLivePublicView);
        rlLivePublicView = (LinearLayout) this.findViewById(R.id.rlLivePublicView);
        this.setVisibility(INVISIBLE);
        translateAnimation();
        ivLivePublicView = (ImageView) this.findViewById(R.id.ivLivePublicView);
        ivLivePublicView.setVisibility(GONE);
    }

    public void startAnimation() {
        if (!vector.isEmpty()) {
            // Index 0 is the oldest message, so messages appear in the order addView received
            // them.
            LiveInfoMsgModel model = vector.remove(0);
            int type = model.getType();
            changeBackground(type);
            if (type==ImMessageTypeUtil.STAR_MSG ||
                    type ==ImMessageTypeUtil.TO_SALE_MSG ||
                    type ==ImMessageTypeUtil.SHARE_MSG) {
                // collect queued messages of the same type to merge them into one summary
                Enumeration<LiveInfoMsgModel> enumeration = vector.elements();
                List list = new ArrayList();
                while (enumeration.hasMoreElements()) {
                    LiveInfoMsgModel item = enumeration.nextElement();
                    if (type ==item.getType()) {
                        list.add(item);
                    }
                }
                // Below the threshold nothing is merged: a TO_SALE head with 49 others queued is
                // shown alone, and those 49 stay queued for later turns.
                if ((type ==ImMessageTypeUtil.STAR_MSG && list.size()>=STAR_MSG_SIZE)||
                        (type ==ImMessageTypeUtil.TO_SALE_MSG && list.size()>=TO_SALE_MSG_SIZE)||
                        (type ==ImMessageTypeUtil.SHARE_MSG && list.size()>=SHARE_MSG_SIZE)) {
                    // Collected items are taken off the queue so they are not shown again;
                    // Vector.remove(Object) drops the first element equal to each one.
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        LiveInfoMsgModel item = (LiveInfoMsgModel) iterator.next();
                        vector.remove(item);
                    }
                    this.setVisibility(VISIBLE);
                    this.startAnimation(translateAniShow);
                    isAnimation = true;
                    String text = "";
                    if (type ==ImMessageTypeUtil.STAR_MSG) {
                        // The text names only the head's sender; list.size() counts the merged
                        // others.
                        text = model.getNickName()+"……等"+list.size()+"人关注了主播";
                    } else if (type ==ImMessageTypeUtil.TO_SALE_MSG) {
                        text = model.getNickName()+"……等"+list.size()+"人正在购买";
                    }else if (type ==ImMessageTypeUtil.SHARE_MSG) {
                        text = model.getNickName()+"……等"+list.size()+"人分享了直播";
                    }
                    tvLivePublicView.setText(text);
                    list.clear();
                } else {
                    tvLivePublicView.setText(model.getContent()+"");
                    this.setVisibility(VISIBLE);
                    this.startAnimation(translateAniShow);
                    isAnimation = true;
                }
            } else {
                tvLivePublicView.setText(model.getContent()+"");
                this.setVisibility(VISIBLE);
                this.startAnimation(translateAniShow);
                isAnimation = true;
            }
        } else {
            // Clearing the flag lets the next addView start a new cycle.
            isAnimation =false;
        }
    }
}
