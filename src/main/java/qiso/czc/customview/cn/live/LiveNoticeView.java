/*
 * Renders one live-stream notice card and drives its state from the scheduled start time. A host
 * fills the card with bindNotice or bindNoticeWithProducts. These copy the cover, title, avatar,
 * nickname, time text and up to two product thumbnails into the views looked up in init. The host
 * then calls bindNoticeTime, which maps the current time to a status code and hands the time
 * window to the TimeView countdown. setStatusView turns that code plus the isMine flag into
 * labels, visibility and button states; status 3 on the owner's card also sends a delete request.
 * Clicks go through ButtonClickListener to the two listener interfaces, a confirm dialog or the
 * anchor preview screen.
 */
package qiso.czc.customview.cn.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.live.anchor.AnchorPreviewActivity;
import api.LoggedRequests;
import qiso.czc.model.cn.live.LiveNoticeBean;
import qiso.czc.model.cn.live.LiveNoticeInfoBean;
import qiso.czc.model.cn.live.LiveProductDetailBean;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.Live.StringUtil;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.ShareDialogs;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.DebugLog;

/**
 * 直播预告item
 */

public class LiveNoticeView extends LinearLayout {

    public TextView tagView;
    public View timeLayout;
    public TimeView timeView;
    public TextView timeDescView;
    public ImageView shareView;
    public ImageView editView;
    public ImageView deleteView;
    public ImageView coverView;
    public TextView alarmClockView;
    public TextView nameView;
    public ImageView headerView;
    public TextView nickNameView;
    public View goodsLeftLayout;
    public ImageView goodsLeftImage;
    public TextView priceView;
    public View goodsRightLayout;
    public ImageView goodsRightImage;
    public TextView numberView;
    public TextView descView;
    public ImageView playView;
    public Button noticeButton;

    private Context context;
    private int remindMinutes;//可提前开播的分钟数
    private int lateMinutes;//迟到多少分钟失效
    private LiveNoticeBean noticeBean;//直播预告信息（外）
    LiveNoticeInfoBean noticeInfo;//直播预告信息（内）
    /**
     * Last code passed to setStatusView: 0 waiting, 1 owner may start early, 2 late, 3 over, 4
     * viewer within five minutes of start. The notice button reads it to choose between preview
     * and enter.
     */
    int statusType = 0;
    /**
     * Defaults to owner mode. setIsMine must run before bindNoticeTime, because the status choice
     * and every branch of setStatusView depend on this flag at bind time.
     */
    boolean isMine = true;
    NoticeListener noticeListener;
    private AudienceListener audienceListener;

    LoadingDialogHelper loadingHelper;

    /**
     * Callbacks to the owner's host: end fires from setStatusView(3), and onNoticeChanged fires
     * from the edit icon with the current noticeInfo.
     */
    public interface NoticeListener {
        void onEdit(LiveNoticeInfoBean noticeInfo);

        void onNoticeChanged(LiveNoticeInfoBean noticeInfo);

        void end();//预告已结束（已经超过开播时间）
    }

    /**
     * Callbacks to a viewer's host from the notice button: onPreview while statusType is 0,
     * onEnter for any other status.
     */
    public interface AudienceListener {
        void onPreview(LiveNoticeBean noticeInfo);

        void onEnter(LiveNoticeBean noticeInfo);//直接进入
    }

    /**
     * Every constructor ends in init, so the child views and click listeners exist before any bind
     * call.
     */
    public LiveNoticeView(Context context) {
        super(context);
        init(context);
    }

    public LiveNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LiveNoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 根据开播时间设置状态并启动倒计时
     */
    public void bindNoticeTime(LiveNoticeBean noticeBean, long startTime, long lateEndTime, long currentTime,
                               int remindMinutes, int lateMinutes) {
        // Only the bean and the minute settings are stored here; the texts come from bindNotice,
        // so call that too. All times are epoch milliseconds, and lateEndTime marks the end of the
        // late grace window.
        this.noticeBean = noticeBean;
        if (this.noticeBean != null) {
            noticeInfo = noticeBean.getLiveInfo();
        }
        this.remindMinutes = remindMinutes;
        this.lateMinutes = lateMinutes;
        // Computed in int before widening to long, so the offset is exact only while remindMinutes
        // * 60000 fits in an int (up to 35791 minutes).
        long earlyStartTime = startTime - remindMinutes * 60 * 1000;
        // Before the early window every card shows a plain countdown.
        if (currentTime < earlyStartTime) {
            setStatusView(0);
        } else if (currentTime >= earlyStartTime && currentTime < startTime) {
            // Inside the early window the owner may start (status 1); a viewer gets status 4 only
            // in the last 300000 ms. Example: with startTime T and remindMinutes 10, a viewer at T
            // minus 4 minutes is past both T minus 600000 and T minus 300000, so status 4; at T
            // minus 8 minutes the result is status 0.
            if (isMine) {
                setStatusView(1);
            } else if (currentTime > startTime - 300000L) {
                //开播前5分钟内
                setStatusView(4);
            } else {
                setStatusView(0);
            }
        } else {
            // At or after startTime, reaching lateEndTime ends the notice. Status 3 returns before
            // the countdown is wired, so no tick listener is attached in that case.
            if (currentTime < startTime || currentTime >= lateEndTime) {
                setStatusView(3);
                return;
            }
            // Late but still inside the grace window: the owner's countdown hides the day and hour
            // digits and switches TimeView mode, while a viewer sees no timer at all.
            setStatusView(2);
            if (isMine) {
                timeView.getTvDays1().setVisibility(View.GONE);
                timeView.getTvDays2().setVisibility(View.GONE);
                timeView.getTvDays3().setVisibility(View.GONE);
                timeView.getTvHours1().setVisibility(View.GONE);
                timeView.getTvHours2().setVisibility(View.GONE);
                timeView.getTvHours3().setVisibility(View.GONE);
                timeView.setMode(1);
                timeView.setStyleMode(1);
            } else {
                timeView.setVisibility(View.GONE);
            }
        }
        // The countdown receives the window and a fresh tick listener holding this view, startTime
        // and remindMinutes; updateStatus runs only after both are set.
        timeView.setTime(startTime, lateEndTime, currentTime);
        timeView.setOnTimeListener(new CountdownTickListener(this, startTime, remindMinutes));
        timeView.updateStatus();
    }

    /**
     * 绑定预告信息
     */
    public void bindNotice(LiveNoticeBean noticeBean) {
        // Shortcut for the layout that shows the first two products.
        bindNoticeWithProducts(noticeBean, false);
    }

    /**
     * 绑定预告信息
     */
    public void bindNoticeWithProducts(LiveNoticeBean noticeBean, boolean isMarkProducts) {
        // noticeBean is stored even when null. Binding then stops at a null bean or null inner
        // info, leaving the previous view content in place.
        this.noticeBean = noticeBean;
        if (noticeBean == null) return;
        noticeInfo = noticeBean.getLiveInfo();

        if (noticeInfo == null) return;

        String covePath = null;
        if (!TextUtils.isEmpty(noticeInfo.getCoverPath())) {
            String coverUrl = noticeInfo.getCoverPath();
            if (!TextUtils.isEmpty(coverUrl)) {
                covePath = "file://" + coverUrl;
            }
        } else if (noticeInfo.getImgUrl() != null) {
            String url = noticeInfo.getImgUrl();
            covePath = url;
        }

        //封面图
        if (!TextUtils.isEmpty(covePath))
            GlideImageUtlis.getInstance().loadImageDefault(coverView, covePath);

        //标题
        nameView.setText(noticeInfo.getTitle());

        // Avatar and nickname fall back to the signed-in user's image and store name when the
        // notice lacks them; with neither, the views keep their old content.
        String headerImgUrl = noticeInfo.getHeadImgUrl();
        //头像
        if (!TextUtils.isEmpty(headerImgUrl)) {
            GlideImageUtlis.getInstance().loadImageDefault(headerView, headerImgUrl);
        } else if (!TextUtils.isEmpty(UserUtil.getUserImage())) {
            String userImage = UserUtil.getUserImage();
            GlideImageUtlis.getInstance().loadImageDefault(headerView, userImage);
        }

        //昵称
        if (!TextUtils.isEmpty(noticeInfo.getNickName())) {
            nickNameView.setText(noticeInfo.getNickName());
        } else if (!TextUtils.isEmpty(UserUtil.getStoreName())) {
            nickNameView.setText(UserUtil.getStoreName());
        }

        //开播时间
        if (!TextUtils.isEmpty(noticeInfo.getPreStartTime())) {
            // Preformatted preStartTime text is used as is. Otherwise preStartTimeDate is parsed
            // with the pattern yyyy-MM-dd HH:mm:ss and reformatted; with neither, only the label
            // prefix shows.
            alarmClockView.setText("预告：" + noticeInfo.getPreStartTime());
        } else if (!TextUtils.isEmpty(noticeInfo.getPreStartTimeDate())) {
            long time = StringUtil.formatDate(noticeInfo.getPreStartTimeDate(), "yyyy-MM-dd HH:mm:ss");
            String dateTimeDesc = StringUtil.getDateTimeDesc(time);
            alarmClockView.setText("预告：" + dateTimeDesc);
        } else {
            alarmClockView.setText("预告：");
        }

        // Both product slots start hidden but keep their space. Each becomes visible only when a
        // product fills it, so a reused view never shows a previous notice's goods.
        goodsLeftLayout.setVisibility(View.INVISIBLE);
        goodsRightLayout.setVisibility(View.INVISIBLE);

        //查找主推或最低价的商品及销量最高的商品
        if (isMarkProducts) {
            List<LiveProductDetailBean> productList = noticeInfo.getProductList();
            if (productList != null && !productList.isEmpty()) {
                // Works on a copy so that removing the chosen product below leaves noticeInfo's
                // list intact.
                List<LiveProductDetailBean> goodsList = new ArrayList<>();
                for (LiveProductDetailBean product : productList) {
                    goodsList.add(product);
                }
                //找主推或最低价
                LiveProductDetailBean lowestPriceProduct = findLowestPriceProduct(goodsList);
                // The left slot shows the main or cheapest product, with its minPrice after a yuan
                // sign.
                goodsLeftLayout.setVisibility(View.VISIBLE);
                String lowGoodsImg = lowestPriceProduct.getGoodsImg();
                String minPrice = lowestPriceProduct.getMinPrice();
                GlideImageUtlis.getInstance().loadImageDefault(goodsLeftImage, lowGoodsImg);
                this.priceView.setText("¥" + minPrice);

                //找销量最高的
                goodsList.remove(lowestPriceProduct);
                // The right slot picks from the remaining products, so with a single product it
                // stays hidden. Its number is the notice count, or the product total when the
                // count is 0; for example, count 0 with three products shows 3.
                if (!goodsList.isEmpty()) {
                    goodsRightLayout.setVisibility(View.VISIBLE);
                    LiveProductDetailBean topSellingProduct = findTopSellingProduct(goodsList);
                    String topGoodsImg = topSellingProduct.getGoodsImg();
                    int mCountVal = noticeInfo.getCount();
                    if (mCountVal == 0) {
                        mCountVal = productList.size();
                    }
                    GlideImageUtlis.getInstance().loadImageDefault(goodsRightImage, topGoodsImg);
                    this.numberView.setText("" + mCountVal);
                }
            }
        } else {
            //显示前两个商品
            List<LiveProductDetailBean> productList = noticeInfo.getProductList();
            if (productList != null && !productList.isEmpty()) {
                // Unmarked mode shows the first product and its price on the left, and the second
                // product's image on the right, using the same count fallback.
                LiveProductDetailBean productDetailBean = productList.get(0);
                goodsLeftLayout.setVisibility(View.VISIBLE);
                String goodsImg = productDetailBean.getGoodsImg();
                String minPrice = productDetailBean.getMinPrice();
                GlideImageUtlis.getInstance().loadImageDefault(goodsLeftImage, goodsImg);
                this.priceView.setText("¥" + minPrice);
                if (productList.size() > 1) {
                    goodsRightLayout.setVisibility(View.VISIBLE);
                    productDetailBean = productList.get(1);
                    String sceondGoodsImg = productDetailBean.getGoodsImg();
                    int mCountVal = noticeInfo.getCount();
                    if (mCountVal == 0) {
                        mCountVal = productList.size();
                    }
                    GlideImageUtlis.getInstance().loadImageDefault(goodsRightImage, sceondGoodsImg);
                    this.numberView.setText("" + mCountVal);
                }
            }
        }
    }

    /**
     * 找销量最高的商品
     */
    private LiveProductDetailBean findTopSellingProduct(List<LiveProductDetailBean> goodsList) {
        // Linear scan seeded with the first item; only a strictly larger saleNum replaces the
        // leader, so ties keep the earlier product. Example: "5", "9", "9" returns the second.
        // Each saleNum must parse as an int or NumberFormatException propagates, and an empty list
        // throws from get(0).
        LiveProductDetailBean maxGoods = goodsList.get(0);
        LiveProductDetailBean good;
        for (LiveProductDetailBean goodsBean : goodsList) {
            good = goodsBean;
            String thisSaleNum = good.getSaleNum();
            String maxSaleNum = maxGoods.getSaleNum();
            //比较销量
            if (Integer.parseInt(thisSaleNum) > Integer.parseInt(maxSaleNum)) {
                maxGoods = good;
            }
        }
        return maxGoods;
    }

    /**
     * 找主推商品，没有则找最低价的商品
     */
    private LiveProductDetailBean findLowestPriceProduct(List<LiveProductDetailBean> goodsList) {
        // Returns the first product whose mainStatus is 1 as soon as it is met; products before it
        // are compared, but that result is discarded. Without a main product, the smallest
        // minPrice parsed as a float wins, with ties keeping the earlier item: "12.5", "9.9",
        // "9.9" gives the second. Needs a non-empty list of parseable prices.
        LiveProductDetailBean minGoods = goodsList.get(0);
        LiveProductDetailBean MG = null;
        for (LiveProductDetailBean goodsBean : goodsList) {

            if (goodsBean.getMainStatus() == 1) {
                MG = goodsBean;
                break;
            }
            //比较价格
            String thisPrice = goodsBean.getMinPrice();
            String minPrice = minGoods.getMinPrice();
            if (Float.parseFloat(thisPrice) < Float.parseFloat(minPrice)) {
                minGoods = goodsBean;
            }
        }
        if (MG != null)
            return MG;
        else
            return minGoods;
    }

    /**
     * 根据状态设置界面
     */
    final void setStatusView(int status) {
        // Stores the code first so the notice button handler sees the status last drawn. Each
        // branch sets text, enabled state and visibility for the owner or viewer variant; any
        // combination a branch does not cover leaves the views as they were.
        statusType = status;

        if (status == 0) {
            //待观看
            if (isMine) {
                //用户页面
                tagView.setText("我的预告");
                timeDescView.setText("后开始");
                descView.setText("可提前" + remindMinutes + "分钟开播");
                playView.setEnabled(false);
                playView.setImageResource(R.mipmap.img_live_btn_no_start_play);
                timeView.setVisibility(View.VISIBLE);
                descView.setVisibility(VISIBLE);
                playView.setVisibility(VISIBLE);
                noticeButton.setVisibility(GONE);
            } else {
                //观看页面
                tagView.setText("倒计时");
                timeDescView.setText("后开始");
                // The viewer branch dereferences noticeBean, so a non-null bean is required here.
                // Button text follows the follow state first, then the remind state; only the
                // fully reminded case disables the button.
                if (noticeBean.getIsFollow() == 0) {
                    //未关注
                    noticeButton.setText("关注并提醒");
                } else if (noticeBean.getIsRemind() == 0) {
                    //未开启提醒
                    noticeButton.setText("设置提醒");
                } else {
                    //已开启提醒
                    noticeButton.setEnabled(false);
                    noticeButton.setText("已设置提醒");
                }
                timeView.setVisibility(View.VISIBLE);
                descView.setVisibility(GONE);
                playView.setVisibility(GONE);
                noticeButton.setVisibility(VISIBLE);
            }
        } else if (status == 1) {
            // Status 1 has only an owner layout; bindNoticeTime produces it only when isMine is
            // true.
            if (isMine) {
                //预告-支持提前开播
                tagView.setText("我的预告");
                timeDescView.setText("后开始");
                descView.setText("可提前" + remindMinutes + "分钟开播");
                playView.setEnabled(true);
                playView.setImageResource(R.mipmap.img_live_btn_play);
                timeView.setVisibility(View.VISIBLE);
                descView.setVisibility(VISIBLE);
                playView.setVisibility(VISIBLE);
                noticeButton.setVisibility(GONE);
            }
        } else if (status == 2) {
            if (isMine) {
                //预告-已过开播时间（迟到）
                tagView.setText("迟到");
                timeDescView.setText("请不要让粉丝久等了哦");
                descView.setText("“迟到超过" + lateMinutes + "分钟，预告将直接结束”");
                playView.setEnabled(true);
                playView.setImageResource(R.mipmap.img_live_btn_play);
                timeView.setVisibility(View.VISIBLE);
                descView.setVisibility(VISIBLE);
                playView.setVisibility(VISIBLE);
                noticeButton.setVisibility(GONE);
            } else {
                //观看页面-主播迟到
                tagView.setText("迟到");
                timeDescView.setText("主播有事耽搁了，请稍候片刻");
                noticeButton.setEnabled(true);
                noticeButton.setText("去围观");
                descView.setVisibility(GONE);
                playView.setVisibility(GONE);
                noticeButton.setVisibility(VISIBLE);
            }
        } else if (status == 4) {
            // Status 4 has only a viewer layout; bindNoticeTime produces it only when isMine is
            // false.
            if (!isMine) {
                tagView.setText("直播");
                timeDescView.setText("直播即将开始，记得来围观哦");
                noticeButton.setEnabled(true);
                noticeButton.setText("去围观");
                timeView.setVisibility(View.GONE);
                descView.setVisibility(GONE);
                playView.setVisibility(GONE);
                noticeButton.setVisibility(VISIBLE);
            }
        } else if (status == 3) {
            // The owner's expired notice is drawn with a disabled play icon and then deleted on
            // the server. end reaches the listener for owner and viewer alike, after the views are
            // set.
            if (isMine) {
                //预告-结束（直接删除）
                tagView.setText("迟到");
                timeDescView.setText("请不要让粉丝久等了哦");
                descView.setText("“迟到超过" + lateMinutes + "分钟，预告将直接结束”");
                playView.setEnabled(false);
                playView.setImageResource(R.mipmap.img_live_btn_no_start_play);
                descView.setVisibility(VISIBLE);
                playView.setVisibility(VISIBLE);
                noticeButton.setVisibility(GONE);

                deleteNotice();
            } else {
                //已经结束
                tagView.setText("迟到");
                timeDescView.setText("主播有事耽搁了，请稍候片刻");
                noticeButton.setEnabled(true);
                noticeButton.setText("去围观");
                descView.setVisibility(GONE);
                playView.setVisibility(GONE);
                noticeButton.setVisibility(VISIBLE);
            }
            if (noticeListener != null) {
                noticeListener.end();
            }
        }
    }

    /**
     * Only hides edit and delete for viewers; passing true later does not show them again.
     */
    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
        if (!isMine) {
            editView.setVisibility(INVISIBLE);
            deleteView.setVisibility(INVISIBLE);
        }
    }

    public void setOnAudienceListener(AudienceListener listener) {
        this.audienceListener = listener;
    }

    public void setOnNoticeListener(NoticeListener listener) {
        this.noticeListener = listener;
    }

    private void share() {

    }

    /**
     * Shows the loading dialog and sends the notice id as liveInfoId to the delete endpoint, with
     * a callback built around this view. Nothing is sent without noticeInfo.
     */
    final void deleteNotice() {
        if (noticeInfo != null) {
            loadingHelper.show(context);
            Map<String, String> params = new HashMap<>();
            params.put("liveInfoId", noticeInfo.getId());
            LoggedRequests.getRequestLogged("liveinfomanager/deleteLiveInfo", params, new NoticeRequestCallback(this), null);
        }
    }

    private void init(Context context) {
        this.context = context;
        loadingHelper = new LoadingDialogHelper();
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_live_notice, this, true);//填充布局
        setGravity(Gravity.CENTER);

        tagView = (TextView) findViewById(R.id.mTvTag);
        timeLayout = findViewById(R.id.mLayoutTime);
        timeView = (TimeView) findViewById(R.id.mTimeView);
        timeDescView = (TextView) findViewById(R.id.mTvTimeDesc);
        shareView = (ImageView) findViewById(R.id.mIvShare);
        editView = (ImageView) findViewById(R.id.mIvEdit);
        deleteView = (ImageView) findViewById(R.id.mIvDelete);
        coverView = (ImageView) findViewById(R.id.mIvCover);
        alarmClockView = (TextView) findViewById(R.id.mTvAlarmClock);
        nameView = (TextView) findViewById(R.id.mTvName);
        headerView = (ImageView) findViewById(R.id.mIvHeader);
        nickNameView = (TextView) findViewById(R.id.mTvNickName);
        goodsLeftLayout = findViewById(R.id.layout_goods_image_left);
        goodsLeftImage = (ImageView) findViewById(R.id.mIvImageLeft);
        priceView = (TextView) findViewById(R.id.mTvPrice);
        goodsRightLayout = findViewById(R.id.layout_goods_image_right);
        goodsRightImage = (ImageView) findViewById(R.id.mIvImageRight);
        numberView = (TextView) findViewById(R.id.mTvNumber);
        descView = (TextView) findViewById(R.id.mTvDesc);
        playView = (ImageView) findViewById(R.id.mIvPlay);
        noticeButton = (Button) findViewById(R.id.mBtnNotice);
        // The notice button stays hidden until a viewer status shows it.
        noticeButton.setVisibility(GONE);
        // Each of the five clickable views gets its own listener instance; all of them dispatch on
        // the view id.
        shareView.setOnClickListener(new ButtonClickListener());
        editView.setOnClickListener(new ButtonClickListener());
        deleteView.setOnClickListener(new ButtonClickListener());
        playView.setOnClickListener(new ButtonClickListener());
        noticeButton.setOnClickListener(new ButtonClickListener());
    }

    class ButtonClickListener implements OnClickListener {

        final LiveNoticeView owner = LiveNoticeView.this;

        private ButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mIvDelete: // 删除
                    // Deletion asks for confirmation first. The context is cast to Activity, so
                    // this view must live in an Activity context, which the play and permission
                    // code assumes as well.
                    ShareDialogs.showConfirmDialog((Activity) context, "确定删除直播预告？", R.string.cancel, com.netease.nim.uikit.R.string.confirm, new NoticeClickDelegate(this));
                    break;
                case R.id.mBtnNotice:

                    // A notice without an id ignores the tap. Status 0 calls onPreview, and any
                    // other status calls onEnter.
                    if (noticeInfo == null || TextUtils.isEmpty(noticeInfo.getId())) {
                    } else {
                        if (statusType == 0) {
                            if (audienceListener != null)
                                audienceListener.onPreview(noticeBean);
                        } else {
                            if (audienceListener != null)
                                audienceListener.onEnter(noticeBean);
                        }
                    }

                    break;
                case R.id.mIvShare: // 分享
                    share();
                    break;
                case R.id.mIvEdit: // 编辑
                    if (noticeListener != null) {
                        noticeListener.onNoticeChanged(noticeInfo);
                    }
                    break;
                case R.id.mIvPlay: // 播放（提前开播）
                    // Launches only when all permissions are already granted. The anchor preview
                    // opens with the notice id, and then the hosting activity is finished.
                    if (requestPermissions()) {
                        if (noticeInfo != null && !TextUtils.isEmpty(noticeInfo.getId())) {
                            AnchorPreviewActivity.start(context, noticeInfo.getId(), "1", 0);
                            ((Activity) context).finish();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns true below Android M, where runtime checks do not apply, or when camera, microphone
     * and storage are all granted. Missing permissions are requested together under code 100 and
     * false is returned, so the user must tap again after granting. An exception is logged and
     * treated as granted.
     */
    private boolean requestPermissions() {
        try {
            List<String> permissionList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //摄像头权限
                int checkPermission = ContextCompat.checkSelfPermission((Activity) context, Manifest.permission.CAMERA);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.CAMERA);
                }
                //麦克风权限
                checkPermission = ContextCompat.checkSelfPermission((Activity) context, Manifest.permission.RECORD_AUDIO);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.RECORD_AUDIO);
                }
                //存储权限
                checkPermission = ContextCompat.checkSelfPermission((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (permissionList.size() > 0) {
                    ActivityCompat.requestPermissions((Activity) context, permissionList.toArray(new String[permissionList.size()]), 100);
                    return false;
                }
            }

        } catch (Exception e) {
            DebugLog.logInfo("QCS", "异常:" + e.getMessage());
        }
        return true;
    }

}
