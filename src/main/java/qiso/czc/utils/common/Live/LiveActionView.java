/*
 * Shows a live-room offer panel with title, unit and amount texts plus a countdown, and reports
 * events to a liveActionBack listener. settvLiveActionViewTitleTime starts the countdown and hooks
 * its interval and end events. When the countdown ends and the ticket list set beforehand is
 * non-null but empty, a Handler ticks once a second through hiddenViewTime and then reports
 * liveActionTimeEnd. Clicks on the head layout are forwarded as liveActionViewHeadBack, and stop()
 * halts both the countdown and the tick loop.
 */
package qiso.czc.utils.common.Live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveNewUserTicketBean;
import qiso.czc.utils.common.DebugLog;

public class LiveActionView extends FrameLayout implements View.OnClickListener {
    private View view;
    private ImageView ivLiveActionViewBg;
    private TextView tvLiveActionViewTitle;
    private TextView tvLiveActionViewTitleUnit;
    private TextView tvLiveActionViewMoneny;
    private TextView tvLiveActionViewTitleTime;
    private RelativeLayout rlliveActionViewHead;
    public  CountdownView timeCountdown;
    private Context context;
    private liveActionBack liveActionBack;
    /**
     * Number of one-per-second ticks after the countdown ends before liveActionTimeEnd fires; it
     * is decremented in place and never reset here, so once it reaches 0 any later tick reports
     * the end at once.
     */
    public int hiddenViewTime = 180;
    public long remainingTime;
    private RelativeLayout spareLayout;
    public LiveActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LiveActionView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }


    /**
     * Null and empty are treated differently: the post-countdown hide timer starts only for a
     * non-null list with no entries.
     */
    private List<LiveNewUserTicketBean.LiveWatchTicketBean> watchTicketList;

    public void setLiveWatchTicketList(List<LiveNewUserTicketBean.LiveWatchTicketBean> liveWatchTicketList) {
        watchTicketList = liveWatchTicketList;
    }

    public void initView() {
        // Inflating with this as the parent attaches the layout's children to this view, so the
        // lookups below search that tree; this must run before any setter touches the fields.
        view = LayoutInflater.from(context).inflate(R.layout.live_action_view, this);

        ivLiveActionViewBg = (ImageView) findViewById(R.id.ivLiveActionViewBg);
        tvLiveActionViewTitle = (TextView) findViewById(R.id.tvLiveActionViewTitle);
        tvLiveActionViewTitleUnit = (TextView) findViewById(R.id.tvLiveActionViewTitleUnit);
        tvLiveActionViewMoneny = (TextView) findViewById(R.id.tvLiveActionViewMoneny);
        tvLiveActionViewTitleTime = (TextView) findViewById(R.id.tvLiveActionViewTitleTime);
        timeCountdown = (CountdownView) findViewById(R.id.liveActionCountdownView);
        rlliveActionViewHead = (RelativeLayout) findViewById(R.id.rlliveActionViewHead);
        rlliveActionViewHead.setOnClickListener(this);
    }


    public void setLiveActionBack(LiveActionView.liveActionBack liveActionBack) {
        this.liveActionBack = liveActionBack;
    }

    public interface liveActionBack {
        void liveActionViewHeadBack();

        void liveActionTimeFinishBack(long remainingTime);

        void liveActionTimeEnd();

        void onTimeCountdownEnd();
    }

    public void setIvLiveActionViewBg(String url) {
    }

    public void setTvLiveActionViewTitle(String title) {
        tvLiveActionViewTitle.setText(title);
    }

    public void setTvLiveActionViewTitleUnit(String unit) {
        tvLiveActionViewTitleUnit.setText(unit);
    }

    public void setTvLiveActionViewMoneny(String moneny) {
        tvLiveActionViewMoneny.setText(moneny);
    }

    public void settvLiveActionViewTitleTime(long second) {

        // The value is handed unchanged to CountdownView.start, and each call registers both
        // listeners again.
        timeCountdown.start(second);
        // Each interval of 60 given to the library copies the remaining value into remainingTime
        // and pushes it to the listener when one is set.
        timeCountdown.setOnCountdownIntervalListener(60, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                remainingTime = remainTime;
                if(liveActionBack!=null) {
                    liveActionBack.liveActionTimeFinishBack(remainingTime);
                    DebugLog.logError("dsdsadsadsa",remainingTime);


                }
            }

        });

        timeCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                DebugLog.logInfo("QCS", "onEnd()");
                if (liveActionBack != null) {
                    liveActionBack.onTimeCountdownEnd();
                }
                if (watchTicketList != null && watchTicketList.size() == 0) {
                    // Starts the hide tick loop, with the first tick 1000 ms later; with
                    // hiddenViewTime at 180, ticks at 1 s to 180 s count it down to 0 and the tick
                    // at 181 s calls liveActionTimeEnd.
                    handler.sendEmptyMessageDelayed(100, 1000);
                }
            }
        });
    }
    /**
     * Restarts the countdown but adds no listeners of its own.
     */
    public void tiemLiveActionView( long second){
        timeCountdown.start(second);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlliveActionViewHead:
                if (liveActionBack != null) {
                    liveActionBack.liveActionViewHeadBack();
                }
                break;

        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 100:
                    if (hiddenViewTime > 0) {
                        DebugLog.logError("dsadssda111", "111111");
                        hiddenViewTime--;
                        if (!isStop) {
                            // Reschedules only while stop() has not been called; isStop is never
                            // cleared, so after stop() the loop cannot resume on this instance.
                            handler.sendEmptyMessageDelayed(100, 1000);
                        }
                    } else {
                        if (liveActionBack != null) {
                            liveActionBack.liveActionTimeEnd();
                        }
                    }
                    break;
            }
        }
    };

    private boolean isStop = false;

    /**
     * Sets isStop so the loop will not reschedule, then drops every pending tick with
     * removeCallbacksAndMessages(null).
     */
    public void stop() {
        isStop = true;
        if (timeCountdown != null) {
            timeCountdown.stop();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
