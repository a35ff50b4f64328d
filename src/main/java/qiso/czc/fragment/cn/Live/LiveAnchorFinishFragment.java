/*
 * Shows an anchor's end-of-broadcast summary screen. newInstance creates it with a session id,
 * like and share counts and a type code, and onAttach reads them back from the arguments. On view
 * creation it binds its views, registers with EventBus and calls setupViews, which positions the
 * back button, may open a payment prompt when type is "1", and posts the counts to the close-live
 * endpoint. A LiveCreateEvent with status "1", received while the view exists, opens a payment
 * success dialog.
 */
package qiso.czc.fragment.cn.Live;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import api.LoggedRequests;
import qiso.czc.event.live.LiveCreateEvent;
import qiso.czc.liveDialog.live.PayNoDialog;
import qiso.czc.liveDialog.live.PaySuccessDialog;
import qiso.czc.model.cn.live.LiveCloseInfoBean;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.ScreenUtils;

/**
 * Desc: 主播-关播界面
 */
public class LiveAnchorFinishFragment extends Fragment {

    /**
     * Assigned in setupViews and handed to the loading dialog and the pixel conversions, so it is
     * only set once the view has been created.
     */
    private Context context;

    private String liveInfoId;
    private String likeNum;
    private String shareNum;
    /**
     * Must be non-null by the time setupViews runs, because equals is called on it there.
     */
    public String type;

    /**
     * Created in setupViews just before requestCloseLiveInfo shows it, so it exists only after the
     * view is created.
     */
    LoadingDialogHelper cacheHelper;
    @Bind(R.id.mBackView)
    View mBackView;

    @Bind(R.id.tv_status_desc)
    TextView mTvStatusDesc;
    @Bind(R.id.iv_header)
    ImageView mIvHeader;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.layout_sex)
    View mLayoutSex;
    @Bind(R.id.iv_sex)
    ImageView mIvSex;

    @Bind(R.id.tv_live_duration)
    TextView mTvLiveDuration;
    @Bind(R.id.tv_view_count)
    TextView mTvViewCount;
    @Bind(R.id.tv_like_num)
    TextView mTvLikeNum;
    @Bind(R.id.tv_follow_num)
    TextView mTvFollowNum;

    @Bind(R.id.tv_sale_profit)
    TextView mTvSaleProfit;
    @Bind(R.id.tv_sale_money)
    TextView mTvSaleMoney;
    @Bind(R.id.tv_sale_num)
    TextView mTvSaleNum;
    @Bind(R.id.btn_live_introduction)
    Button mBtnLiveIntroduction;
    @Bind(R.id.btn_my_wallet)
    Button mBtnMyWallet;

    public interface FinishListener {
        void onFinished(String status);
    }

    FinishListener finishListener;

    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments come from newInstance. A fragment created without arguments keeps all four
        // fields null.
        Bundle args = getArguments();
        if (args != null) {
            liveInfoId = args.getString("liveInfoId");
            likeNum = args.getString("likeNum");
            shareNum = args.getString("shareNum");
            type = args.getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_anchor_finish, container, false);
        // Views must be bound before setupViews, which reads mBackView and both buttons.
        ButterKnife.bind(this, rootView);
        // Matched by the unregister in onDestroyView. greenrobot EventBus delivers LiveCreateEvent
        // to the public onEvent method by its name.
        EventBus.getDefault().register(this);
        setupViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unbinding nulls every view field (see the view binder), so no view may be touched after this
     * point. The EventBus registration made in onCreateView is released in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Runs for each posted LiveCreateEvent while the view exists. Only status "1" opens the
     * success dialog; a null event, an empty status or any other status is ignored.
     */
    public void onEvent(LiveCreateEvent event) {
        if (event != null && !TextUtils.isEmpty(event.status)) {
            if ("1".equals(event.status)) {
                PaySuccessDialog paySuccess = new PaySuccessDialog(getActivity());
                paySuccess.show();
                paySuccess.setCallback(new AnchorFinishListener(this));
            }
        }
    }


    private void setupViews() {
        context = getContext();
        cacheHelper = new LoadingDialogHelper();
        // The cast requires the back view's parent in fragment_live_anchor_finish to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBackView.getLayoutParams();
        // Pushes the back button below the status bar. For example, on a 3x-density screen with a
        // 72 px status bar: 13 dp becomes 39 px, giving a 111 px top margin.
        params.topMargin = ScreenUtils.dip2px(context, 13.0F) + ScreenUtils.getStatusBarHeight(context);
        mBackView.requestLayout();

        // A single listener class serves all three views by switching on the clicked view's id.
        mBtnLiveIntroduction.setOnClickListener(new ButtonClickListener());
        mBtnMyWallet.setOnClickListener(new ButtonClickListener());
        mBackView.setOnClickListener(new ButtonClickListener());

        // Type "1" opens the ticket payment prompt over the summary. The close request below is
        // still sent either way.
        if (type.equals("1")) {
            PayNoDialog payNoDialog = new PayNoDialog(getActivity(), 2);
            payNoDialog.show();
            payNoDialog.setCallback(new TicketPurchaseListener(this));
        }

        // Runs on every view creation, so recreating the view posts the close request again.
        requestCloseLiveInfo();
    }

    /**
     * Adds the fragment into R.id.frame_layout of the given activity on the back stack, so Back
     * removes it again. commitAllowingStateLoss only schedules the transaction, so the returned
     * fragment is not attached yet. The commit also proceeds after the activity has saved its
     * state, in which case the change can be lost on restore.
     */
    public static LiveAnchorFinishFragment newInstance(FragmentActivity activity,
                                                              String liveInfoId, String likeNum, String shareNum, String type) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        LiveAnchorFinishFragment fragment = new LiveAnchorFinishFragment();
        Bundle args = new Bundle();
        args.putString("liveInfoId", liveInfoId);
        args.putString("likeNum", likeNum);
        args.putString("shareNum", shareNum);
        args.putString("type", type);
        fragment.setArguments(args);
        transaction.add(R.id.frame_layout, fragment);
        transaction.commitAllowingStateLoss();
        return fragment;
    }


    private void requestCloseLiveInfo() {
        // The loading dialog is shown before posting. LiveCloseInfoCallback receives the response,
        // parsed as LiveCloseInfoBean.
        cacheHelper.show(context);
        Map<String, String> params = new HashMap<>();
        params.put("liveInfoId", liveInfoId);
        params.put("likeNum", likeNum);
        params.put("shareNum", shareNum);
        LoggedRequests.postRequestLogged("liveInfo/closeLiveInfo", params, new LiveCloseInfoCallback(this, LiveCloseInfoBean.class), null);
    }


    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Of the three views, only the back view has an action. It finishes the whole hosting
            // activity instead of popping this fragment.
            if (v.getId() == R.id.btn_live_introduction) {
                //我的介绍

            } else if (v.getId() == R.id.btn_my_wallet) {
                //我的钱包

            } else if (v.getId() == R.id.mBackView) {
                getActivity().finish();
            }
        }
    }
}
