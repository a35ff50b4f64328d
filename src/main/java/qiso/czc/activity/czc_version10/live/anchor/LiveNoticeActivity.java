/*
 * Shows the user's current live preview, or a publish prompt when no preview is active. initUI
 * hides all three areas and calls loadNotice, whose reply goes to NoticeListCallback.
 * updateNoticeState, given the current time, then shows either the notice view or the publish and
 * message layouts. It also asks the server to delete a preview whose window has ended. onRestart
 * reloads the preview, and onDestroy stops the notice view's timer.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.cn.live.LiveNoticeView;
import qiso.czc.model.cn.live.LiveNoticeBean;
import qiso.czc.model.cn.live.LiveNoticeInfoBean;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.Live.StringUtil;
import qiso.czc.utils.common.UserUtil;

/**
 * 直播间预告
 */

public class LiveNoticeActivity extends ActivityBase {
    @Bind(R.id.back_btn)
    View mBackView;
    @Bind(R.id.title)
    TextView mTvTitle;
    @Bind(R.id.mLiveNoticeView)
    LiveNoticeView mLiveNoticeView;
    @Bind(R.id.layout_publish)
    View mLayoutPublish;
    @Bind(R.id.mIvPublish)
    ImageView mIvPublish;
    @Bind(R.id.layout_message)
    View mLayoutMessage;
    LoadingDialogHelper loadingDialog;
    /**
     * Read by updateNoticeState, which treats null as having no preview.
     */
    LiveNoticeBean noticeBean;

    final void loadNotice() {
        loadingDialog.show(mActivity);
        Map<String, String> params = new HashMap<>();
        // beViewUserId is set to the logged-in user's own id, so the request asks for this user's
        // live info.
        params.put("beViewUserId",  UserUtil.getUserId());
        String url = "bbsuser/queryUserLiveInfo";
        LoggedRequests.postRequestLogged(url, params, new NoticeListCallback(this, LiveNoticeBean.class), null);
    }

    public void initUI() {
        mBackView.setOnClickListener(new NoticeCloseListener(this));
        mTvTitle.setText("我的直播预告");
        loadingDialog = new LoadingDialogHelper();
        // All three areas stay hidden until updateNoticeState picks which to show, so nothing
        // appears before the data arrives.
        mLayoutPublish.setVisibility(View.GONE);
        mLayoutMessage.setVisibility(View.GONE);
        mLiveNoticeView.setVisibility(View.GONE);
        mIvPublish.setOnClickListener(new NoticeCreateClickListener(this));
        loadNotice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_notice);
        ButterKnife.bind(this);
        initUI();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped before unbind nulls mLiveNoticeView, after which the view could no
        // longer be reached.
        if (mLiveNoticeView != null && mLiveNoticeView.timeView != null) {
            mLiveNoticeView.timeView.cancelTimer();
        }
        ButterKnife.unbind(this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadNotice();
    }

    /**
     * Forwards to updateNoticeState with the caller's current time.
     */
    static void access$4200(LiveNoticeActivity activity, long curTime) {
        activity.updateNoticeState(curTime);
    }

    void updateNoticeState(long curTime) {
        // No bean, no live info or an empty preStartTimeDate all mean there is no preview to show,
        // so the publish prompt appears.
        if (noticeBean == null || noticeBean.getLiveInfo() == null || TextUtils.isEmpty(noticeBean.getLiveInfo().getPreStartTimeDate())) {
            mLiveNoticeView.setVisibility(View.GONE);
            mLayoutPublish.setVisibility(View.VISIBLE);
            mLayoutMessage.setVisibility(View.VISIBLE);
            return;
        }
        LiveNoticeInfoBean info = noticeBean.getLiveInfo();
        long startTime = StringUtil.formatDate(info.getPreStartTimeDate(), "yyyy-MM-dd HH:mm:ss");
        // The window ends getEndAfterTime() minutes after the start. For example, 30 gives endTime
        // = startTime + 1,800,000 ms.
        long endTime = startTime + noticeBean.getEndAfterTime() * 60 * 1000;

        // Before endTime the preview counts as current even if startTime is still in the future.
        // Upcoming and running previews both show the notice view.
        if (curTime < endTime) {
            //预告时间没有过期
            mLiveNoticeView.setVisibility(View.VISIBLE);
            mLayoutPublish.setVisibility(View.GONE);
            mLayoutMessage.setVisibility(View.GONE);
            mLiveNoticeView.setOnNoticeListener(new NoticeViewListener(this));
            // Passes both computed bounds and curTime, so the view works from the same window used
            // here.
            mLiveNoticeView.bindNoticeTime(noticeBean, startTime, endTime, curTime, noticeBean.getPreTime(), noticeBean.getEndAfterTime());
            mLiveNoticeView.bindNotice(noticeBean);
        } else {
            //预告时间过期
            deleteLiveInfo(info);
            mLiveNoticeView.setVisibility(View.GONE);
            mLayoutPublish.setVisibility(View.VISIBLE);
            mLayoutMessage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks the server to delete the expired preview by its id. A null info sends nothing.
     */
    private void deleteLiveInfo(LiveNoticeInfoBean info) {
        if (info != null) {
            Map<String, String> params = new HashMap<>();
            params.put("liveInfoId", info.getId());
            String url = "liveinfomanager/deleteLiveInfo";
            LoggedRequests.getRequestLogged(url, params, new DeleteLiveInfoCallback(this), null);
        }

    }

}
