/*
 * Payment success screen. onCreate binds the views, reads sourceId and isLiveType from the intent,
 * and posts sourceId to order/groupBuyPaySuccess, whose result PaymentSuccessCallback handles.
 * loadImageGoods asks esSearch/image for goods matching an image URL and passes them, with a
 * header string, to SinglePaymentGoodsCallback. The spell1 button either reports that the
 * group-buy ended, starts a mini program share once storage permission is granted, or opens
 * WholesaleListActivity, depending on groupBuyStatus and paymentInfo.status. Back navigation
 * depends on isLiveType.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.adapter.PresellGoodsAdapter;
import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.PullToRefreshScrollView;
import qiso.czc.model.cn.NewSeek;
import qiso.czc.model.cn.SinglePaymentSuccessful;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.PermissionUtils;
import qiso.czc.utils.common.WxMiniProgramShare;

/**
 * 支付成功之后的界面
 */
public class SinglePaymentSuccessfulActivity extends ActivityBase implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    public MyImageView titleImage;
    public MyImageView titleImage1;
    public MyImageView titleImage2;
    public TextView productTitleText;
    public TextView priceText;
    public TextView outdatedPriceText;
    public TextView spell1Text;
    public TextView spell2Text;
    public TextView consigneeText;
    public TextView addressText;
    public TextView progressText;
    public TextView titleSubText1;
    public TextView titleSubText2;
    public TextView middleText;
    public TextView middleText1;
    public RelativeLayout moreLayout;
    public LinearLayout spellGroupLayout;
    public ImageButton backButton;
    public TextView titleText;
    public CountdownView countdownView;
    PullToRefreshScrollView refreshScrollView;
    public Custom_gridView titleGridView;
    /**
     * Must be non-null by the time spell1 is tapped, because its status is read there.
     */
    public SinglePaymentSuccessful paymentInfo;
    /**
     * These goods fields, from title to id, are handed unchanged to WxMiniProgramShare.startShare
     * when sharing.
     */
    public String goodsTitle;
    public String goodsPrice;
    public String goodsImage;
    public String goodsSpec;
    public String goodsId;
    public String sourceId;
    /**
     * Sent as the orderId extra to OrdersDetailsActivity when spell2 is tapped.
     */
    public String orderId;
    /**
     * Starts at "0"; the value "1" makes spell1 show the activity-ended toast instead of sharing
     * or opening the wholesale list.
     */
    public String groupBuyStatus ="0";
    public String goodsName;
    /**
     * Holds the isLiveType extra, but onBackPressed reads the intent again rather than this field.
     */
    public String liveType;
    public String extraTitle;
    public String extraDescription;
    //记录当前的页数
    int pageCount = 1;
    //数据集合
    ArrayList<NewSeek.GoodsListBean> goodsList;
    PresellGoodsAdapter goodsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_payment_successful);
         titleGridView = (Custom_gridView) findViewById(R.id.single_payment_successful_title_gridview);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scrollView);
        titleImage = (MyImageView) findViewById(R.id.single_payment_successful_title_imageView); //商品图片
        titleImage1 = (MyImageView)findViewById(R.id.single_payment_successful_title_ImageView1);
        titleImage2 = (MyImageView) findViewById(R.id.single_payment_successful_title_ImageView2);
        productTitleText = (TextView) findViewById(R.id.single_payment_successful_title_textView); //商品标题
        priceText = (TextView) findViewById(R.id.single_payment_successful_title_price);  //商品价格
        outdatedPriceText = (TextView) findViewById(R.id.single_payment_successful_title_outdated_price);//商品原价
        spell1Text = (TextView) findViewById(R.id.single_payment_successful_middle_spell1);
        spell2Text = (TextView) findViewById(R.id.single_payment_successful_middle_spell2); //查看订单详情
        middleText = (TextView) findViewById(R.id.single_payment_successful_middle_textView);
        middleText1 = (TextView) findViewById(R.id.single_payment_successful_middle_textView1);
        countdownView = (CountdownView) findViewById(R.id.single_payment_successful_middle_countdownView);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("支付成功");
        consigneeText = (TextView) findViewById(R.id.single_payment_successful_consignee); //收货人
        addressText = (TextView) findViewById(R.id.single_payment_successful_address); //收货地址
        progressText = (TextView) findViewById(R.id.single_payment_successful_progress);//拼团进展
        titleSubText1 = (TextView) findViewById(R.id.single_payment_successful_title_TextView1);
        titleSubText2 = (TextView) findViewById(R.id.single_payment_successful_title_TextView2);
        moreLayout = (RelativeLayout) findViewById(R.id.single_payment_successful_moreRelativeLayout);
        spellGroupLayout = (LinearLayout) findViewById(R.id.activity_spell_grouLinearLayout);//拼团文字布局
        spellGroupLayout.setVisibility(View.VISIBLE);

        sourceId = getIntent().getStringExtra("sourceId");
        liveType = getIntent().getStringExtra("isLiveType");

        // Scrolling stays possible during a refresh, and Mode.BOTH allows pulls at both ends;
        // SinglePaymentRefreshListener handles those pulls.
        refreshScrollView.setScrollingWhileRefreshingEnabled(true);
        refreshScrollView.setEnabled(true);
        titleGridView.setHorizontalSpacing(10);
        titleGridView.setVerticalSpacing(10);
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);

        ScrollView scrollView = refreshScrollView.getRefreshableView();
        scrollView.setVerticalFadingEdgeEnabled(false);
        // setOverScrollMode exists only from API level 9, so the call is guarded by the SDK
        // version.
        if (Build.VERSION.SDK_INT >= 9) {
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Created empty before the first request below is sent.
        goodsList = new ArrayList<>();
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setOnClickListener(new PaymentSuccessClickListener(this));
        loadPaymentResult();
        refreshScrollView.setOnRefreshListener(new SinglePaymentRefreshListener(this));
        scrollView.smoothScrollBy(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A missing or empty isLiveType means a normal purchase, which opens order management with
        // kind Franchisee and sign 2.
        if(TextUtils.isEmpty(getIntent().getStringExtra("isLiveType"))){//普通支付返回
            Intent intent = new Intent(activity,Orders_Management_NewActivity.class);
            intent.putExtra("kind","Franchisee");
            intent.putExtra("sign",2);
            startActivity(intent);
        }else if("live".equals(getIntent().getStringExtra("isLiveType"))){//直播购买成功 多级退出
            // finishTop is called with 5 for live purchases and with 4 for sample purchases; any
            // other non-empty value only gets the default back action.
            ActivityManager.finishTop(5);
        }else if("sampleLive".equals(getIntent().getStringExtra("isLiveType"))){//样品购买成功 多级退出
            ActivityManager.finishTop(4);
        }
    }

    public void loadPaymentResult() {
        String url = AppConfig.apiBaseUrl + "order/groupBuyPaySuccess";
        Map<String, String> params = new HashMap<>();
        // sourceId goes into the params as read, so it is null if the extra was missing.
        params.put("sourceId", sourceId);
        c.b.a.e.g builder = c.b.a.a_2.b(url);
        builder.a(params);
        ((c.b.a.e.h) builder).a(new PaymentSuccessCallback(this, SinglePaymentSuccessful.class));
    }

    //根据加载图片的url来获取商品信息
    public void loadImageGoods(String header, String url1) {

        String url = AppConfig.apiBaseUrl + "esSearch/image";
        Map map = new HashMap();
        map.put("url", url1);
        map.put("sortType", "3");
        // Concatenation turns the int into a string, e.g. page 1 is sent as "1"; sortType is
        // always "3".
        map.put("pageCount", "" + pageCount);
        c.b.a.e.g builder = c.b.a.a_2.c(url);
        builder.a(map);
        ((c.b.a.e.j) builder).a(new SinglePaymentGoodsCallback(this, NewSeek.GoodsListBean.class, header));
    }
	
    /**
     * Waits about one second on a background thread, then ends the refresh and shows the
     * no-more-data toast. The result is always null, and an interrupt just ends the wait early.
     */
    class LoadMoreTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // Complete the refresh.
            refreshScrollView.onRefreshComplete();
            // onPostExecute runs on the main thread, where these view and toast calls are allowed.
            ToastHelper.showToast(activity, "没有更多数据！");
            super.onPostExecute(result);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.single_payment_successful_middle_spell2: //查看订单详情
                Intent intent = new Intent(activity, OrdersDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("sign", "item");
                // orderId may still be null here if the payment result has not set it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            case R.id.single_payment_successful_middle_spell1:
                DebugLog.logError("saddsadsad",groupBuyStatus);
                // groupBuyStatus is checked first. Otherwise paymentInfo.status "1" leads to
                // sharing, and any other status opens WholesaleListActivity.
                if (groupBuyStatus.equals("1")) {
                    ToastHelper.showToast("该商品拼团活动已结束");
                } else if (paymentInfo.status.equals("1")) {
                    // Sharing starts only when requestStoragePermission returns true;
                    // onPermissionsGranted is empty, so after granting, the user has to tap again.
                    if (PermissionUtils.requestStoragePermission(this))
                        WxMiniProgramShare.getInstance().startShare(activity, goodsId , goodsTitle, goodsPrice, goodsImage, goodsSpec);
                } else {
                    startActivity(new Intent(activity, WholesaleListActivity.class));
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanently denied permission opens the app settings dialog; an ordinary denial only
        // shows a toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setTitle("请设置存储权限");
            builder.setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置");
            builder.build().show();
        } else ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.logError("permiss", "onRequestPermissionsResult");
        // Forwarding to EasyPermissions makes it call onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, SinglePaymentSuccessfulActivity.this);
    }
}
