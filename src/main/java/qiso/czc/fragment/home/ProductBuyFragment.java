/*
 * Shows the bottom purchase bar of a product page and routes its buttons to seller chat,
 * favorites, cart, the shop page and the feature selection screen. onCreateView reads the product,
 * page type, server time and ids from the arguments and binds the views. onViewCreated then
 * decides which buttons appear, with their text, colors and countdowns, for flash sale, presale,
 * group buy or ordinary pages, and may clear or set productDetails.canBuy. onClick repeats the
 * buyer identity and region check before each action, and openBuyActivity reads canBuy and builds
 * the extras for the next screen. requestCollect and updateCollectIcon handle the favorite toggle.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.netease.nim.uikit.model.GoodsChatDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.BusinessHomeActivity;
import qiso.czc.activity.czc_version10.CartActivity;
import qiso.czc.activity.czc_version10.ProductFeatureSelectionActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.chat.ChatHelper;
import qiso.czc.model.cn.CommodityProductDetails;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.CalendarReminder;
import qiso.czc.utils.common.DateDiffUtils;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * description:
 * 预购和普通商品购买标题
 */
public class ProductBuyFragment extends BaseFragment {

    /**
     * Shown instead of payLayout when the product's goodStatus is not "6"; see onViewCreated.
     */
    @Bind(R.id.payOutLayout)
    LinearLayout payOutLayout; //已下架
    @Bind(R.id.serviceBtn)
    Button serviceBtn; //客服
    /**
     * Bound through the qiu.niorgai R class, not the app's R, like the binder's lookup for the
     * same field.
     */
    @Bind(qiu.niorgai.R.id.line1)
    ImageView line1;
    @Bind(R.id.collectBtn)
    Button collectBtn; //收藏
    @Bind(R.id.line2)
    ImageView line2;
    @Bind(R.id.cartBtn)
    TextView cartBtn;
    /**
     * Its text, background and enabled state are set per page type in onViewCreated; it is hidden
     * on presale and group buy pages.
     */
    @Bind(R.id.buyBtn)
    Button buyBtn;
    /**
     * Visible only when the stored userType preference is "1", and hidden whenever the product is
     * not listed.
     */
    @Bind(R.id.payLayout)
    LinearLayout payLayout;
    @Bind(R.id.storeBtn)
    Button storeBtn; //店铺
    @Bind(R.id.peyEarnestLabel)
    TextView peyEarnestLabel;
    @Bind(R.id.peyEarnestEndTimeLabel)
    TextView peyEarnestEndTimeLabel;
    /**
     * Counts down to the presale start before it opens and to the presale end while open, using
     * millisecond differences from serverTime.
     */
    @Bind(R.id.peyEarnestEndTimeView)
    CountdownView peyEarnestEndTimeView; //预购的付款截止日期
    @Bind(R.id.presellBuyLayout)
    LinearLayout presellBuyLayout; //预购立即付款按钮
    @Bind(R.id.peyEarnestEndTimeLayout)
    ViewGroup peyEarnestEndTimeLayout;
    @Bind(R.id.spellSinglePurchaseLayout)
    LinearLayout spellSinglePurchaseLayout;//单独购买按钮
    @Bind(R.id.spellGroupLayout)
    LinearLayout spellGroupLayout; //拼团开团按钮
    @Bind(R.id.spellGroupRemindLayout)
    LinearLayout spellGroupRemindLayout; //拼团提醒按钮
    @Bind(R.id.spellGroupRemindLabel)
    ImageView spellGroupRemindLabel; //拼团提醒图标
    /**
     * Its text follows CalendarReminder.canAddReminder, or shows the sold-out text when the group
     * stock is "0".
     */
    @Bind(R.id.spellGroupRemindGroup)
    TextView spellGroupRemindGroup;
    @Bind(R.id.spellGroupLabel)
    TextView spellGroupLabel; //拼团开团价格描述
    @Bind(R.id.spellSinglePurchaseLabel)
    TextView spellSinglePurchaseLabel;
    @Bind(R.id.spellOpenGroup)
    TextView spellOpenGroup;
    @Bind(R.id.storeline1)
    ImageView storeline1;

    /**
     * Product deserialized from the arguments and shared by every handler. Its canBuy flag is
     * written in onViewCreated and read by openBuyActivity.
     */
    CommodityProductDetails productDetails;

    /**
     * These three live ids default to an empty string and are only forwarded to openBuyActivity;
     * liveInfoId also changes the ordinary page's buy text.
     */
    public String liveInfoId; // 直播间id
    public String livePuallUrl; // 直播拉流地址
    public String liveGetUserId;
    //活动id
    String activityId;
    //拼团id
    String groupBuyId;
    //秒杀id
    String secondsId;

    //距拼团开始已过的秒数
    long groupStartSeconds;
    //距拼团结束的秒数
    long groupEndSeconds;
    //系统当前时间
    long systemTimeMillis;

    /**
     * Server time in epoch milliseconds from the "time" argument, defaulting to 0. Flash sale and
     * presale windows are measured against it, while group buy uses groupBuyApp.systemDate
     * instead, stored in systemTimeMillis along with its two derived second counts.
     */
    long serverTime = 0;

    /**
     * 1: 秒杀
     * 3: 预售
     * 4: 拼团
     * 其他: 普通购买
     */
    int pageType = 0;

    /**
     * 购买,跳转至购买页面
     */
    public static void openBuyActivity(CommodityProductDetails productDetails, Context context, int pageType, String activityId, String groupBuyId, String live_info_id, String live_puall_url, String live_get_user_id) {
        // Returns without any message when canBuy is false, which onViewCreated sets for unlisted,
        // ended or sold-out flash sale, and not-started or closed presale products. Every route
        // opens ProductFeatureSelectionActivity and only the Bundle differs. A userLimitFlag other
        // than "0" shows userLimitAttr instead. Being static, it reads nothing from a fragment
        // instance, so callers pass the page type and ids explicitly.
        if (!productDetails.canBuy)
            return;
        //判断是否属于商家的限购用户
        if (productDetails.userLimitFlag.equals("0")) {
            if (pageType == 1) {//跳转秒杀
                Intent seckillIntent = new Intent(context, ProductFeatureSelectionActivity.class);
                Bundle seckillBundle = new Bundle();
                seckillBundle.putString("Good_Id", productDetails.goodsId);
                seckillBundle.putString("secondsId", productDetails.seckillId);
                seckillBundle.putString("supplierId", productDetails.companyUserId);
                seckillBundle.putString("supplierName", productDetails.companyName);
                // Flash sale always sends Type "4" and an empty activityId, whatever activityId
                // argument was passed.
                seckillBundle.putString("Type", "4");
                seckillBundle.putString("price", productDetails.seckillPrice);
                seckillBundle.putString("number", productDetails.seckillQuotaNumber);
                seckillBundle.putString("secondsStock", productDetails.stockNum);
                seckillBundle.putString("beginTime", productDetails.seckillStartTime);
                seckillBundle.putString("mimimumOrderQuantity", productDetails.mimimumOrderQuantity);
                seckillBundle.putString("endTime", productDetails.seckillEndTime);
                seckillBundle.putString("systemTime", productDetails.systemTime);
                seckillBundle.putString("activityId", "");
                seckillBundle.putString("live_info_id", live_info_id);
                seckillBundle.putString("live_puall_url", live_puall_url);
                seckillBundle.putString("live_get_user_id", live_get_user_id);
                seckillIntent.putExtras(seckillBundle);
                context.startActivity(seckillIntent);
            } else if (pageType == 3) {//跳转到预售
                Intent preSellIntent = new Intent(context, ProductFeatureSelectionActivity.class);
                Bundle preSellBundle = new Bundle();
                preSellBundle.putString("Good_Id", productDetails.goodsId);
                preSellBundle.putString("supplierId", productDetails.companyUserId);
                preSellBundle.putString("supplierName", productDetails.companyName);
                // Presale passes the product's supplyType through as Type, while the ordinary
                // branch below derives Type itself.
                preSellBundle.putString("Type", productDetails.supplyType + "");
                preSellBundle.putString("earnestMoney", productDetails.earnest);
                preSellBundle.putString("presell_totalNum", productDetails.preEstablishedQuantity);
                preSellBundle.putString("presell_orderNum", productDetails.saleNum);
                preSellBundle.putString("endTime", productDetails.preEndDate);
                preSellBundle.putString("systemTime", productDetails.systemTime);
                preSellBundle.putString("beginTime", productDetails.preStartDate);
                preSellBundle.putString("secondsId", "");
                preSellBundle.putString("activityId", "");
                preSellBundle.putString("live_info_id", live_info_id);
                preSellBundle.putString("live_puall_url", live_puall_url);
                preSellBundle.putString("live_get_user_id", live_get_user_id);
                preSellIntent.putExtras(preSellBundle);
                context.startActivity(preSellIntent);
            } else {//跳转到产品详情
                Intent detailIntent = new Intent(context, ProductFeatureSelectionActivity.class);
                Bundle detailBundle = new Bundle();
                detailBundle.putString("Good_Id", productDetails.goodsId);
                detailBundle.putString("supplierId", productDetails.companyUserId);
                detailBundle.putString("supplierName", productDetails.companyName);
                // Type is chosen in this order: a group buy product ("3") with a groupBuyId gives
                // "3", and one without gives "1"; any other product gives "1" if activityId is
                // empty and "5" otherwise. For example, on a group page (pageType 4) the
                // open-group button passes its groupBuyId and gets "3", while the solo purchase
                // button passes "" and gets "1".
                if (productDetails.supplyType.equals("3")) { // 拼团商品
                    if (!TextUtils.isEmpty(groupBuyId)) {//立即开团
                        detailBundle.putString("groupBuyId", groupBuyId);
                        detailBundle.putString("Type", "3");
                        detailBundle.putString("number", productDetails.groupBuyApp.groupBuyQuotaQty);
                        detailBundle.putString("secondsId", "");
                    } else {
                        detailBundle.putString("Type", "1");
                    }
                } else {
                    // activityId must be non-null here; onCreateView defaults it to an empty
                    // string, which satisfies this.
                    if (activityId.equals("")) {
                        detailBundle.putString("Type", "1");
                    } else {
                        detailBundle.putString("Type", "5");
                    }

                }
                detailBundle.putString("activityId", activityId);
                // Time fields are sent empty on this route, unlike the flash sale and presale
                // routes, which forward the product's times.
                detailBundle.putString("systemTime", "");
                detailBundle.putString("endTime", "");
                detailBundle.putString("beginTime", "");
                detailBundle.putString("live_info_id", live_info_id);
                detailBundle.putString("live_puall_url", live_puall_url);
                detailBundle.putString("live_get_user_id", live_get_user_id);
                detailIntent.putExtras(detailBundle);
                context.startActivity(detailIntent);
            }
        } else {
            ToastHelper.showLongToast( productDetails.userLimitAttr);
        }
    }


    /**
     * 联系卖家
     */
    private void contactSeller() {
        // Builds the chat card for the product and opens a chat with the seller through
        // ChatHelper. If carouselImages is empty it returns silently, without a toast and without
        // opening the chat.
        if (productDetails == null) {
            ToastHelper.showToast("数据还没有加载完成");
        } else {

            GoodsChatDto goodsChatDto = new GoodsChatDto();
            goodsChatDto.userId = ImageLoaderApplication.getUid();
            DebugLog.logError("dsdsddsfdsfds", productDetails.companyUserId);
            goodsChatDto.supplierId = productDetails.companyUserId;
            // The chat account id is the seller's companyUserId with a fixed "kiso-" prefix.
            goodsChatDto.nimId = ("kiso-" + productDetails.companyUserId);
            if(productDetails.carouselImages.size() == 0)
                return;
            goodsChatDto.goods_img = productDetails.carouselImages.get(0);
            goodsChatDto.goods_title = productDetails.goodsName;
            // With priceQuoteFlag "1" the card uses the tier list, taking the quantity from the
            // first tier and the price from the last. Tiers (10, 5.00) and (100, 4.50) with unit
            // "kg" give "10kg" at 4.50. An empty list leaves the quantity unset and uses minPrice.
            if (productDetails.priceQuoteFlag.equals("1")) {

                if (productDetails.orderNumAndPrice.size() >= 1) {
                    goodsChatDto.goods_wholesale_num = productDetails.orderNumAndPrice.get(0).orderNum + productDetails.measurementUnit;
                    goodsChatDto.goods_price = productDetails.orderNumAndPrice.get(productDetails.orderNumAndPrice.size() - 1).price;
                } else {
                    goodsChatDto.goods_price = productDetails.minPrice;
                }
            } else {
                // Any other flag takes quantity and price from the single orderNumAndPriceBySku
                // entry.
                goodsChatDto.goods_wholesale_num = productDetails.orderNumAndPriceBySku.orderNum + productDetails.measurementUnit;
                goodsChatDto.goods_price = productDetails.orderNumAndPriceBySku.minPrice;
            }
            goodsChatDto.goods_id = productDetails.goodsId;

            goodsChatDto.goods_type = productDetails.supplyType;
            // The flash sale and group buy overrides run in that order, so if both ids are set the
            // group buy price, quantity and objectId win.
            if (!TextUtils.isEmpty(secondsId)) { // 秒杀简化
                goodsChatDto.goods_objectId = secondsId;
                goodsChatDto.goods_price = productDetails.seckillPrice;
                goodsChatDto.goods_wholesale_num = productDetails.mimimumOrderQuantity + productDetails.measurementUnit;
            }

            if (!TextUtils.isEmpty(groupBuyId)) { // 拼团简化
                goodsChatDto.goods_objectId = groupBuyId;
                goodsChatDto.goods_price = productDetails.groupBuyApp.price;
                goodsChatDto.goods_wholesale_num = productDetails.groupBuyApp.minQty + productDetails.measurementUnit;
            }
            ChatHelper.startChat(activity, goodsChatDto);
        }

    }


    /**
     * 收藏或取消收藏
     */
    public void requestCollect(final boolean isCollect) {
        // Sends a favorite or unfavorite request for the product, and isCollect alone picks the
        // endpoint. A missing userId preference is sent as an empty string.
        SharedPreferences mShared = ImageLoaderApplication.getPreferences();
        Map<String, String> params = new HashMap<>();
        String url;
        if (isCollect) {
            url = AppConfig.apiBaseUrl + "usercollect/brandAndCompanyCollect";
        } else {
            url = AppConfig.apiBaseUrl + "usercollect/brandAndCompanyNoCollect";
        }

        params.put("userId", mShared.getString("userId", ""));
        // Flash sale pages favorite the seckill entry with type "5" and seckillId; every other
        // page favorites the goods with type "1" and goodsId.
        if (pageType == 1) {
            params.put("type", "5");
            params.put("contentId", productDetails.seckillId);
        } else {
            params.put("type", "1");
            params.put("contentId", productDetails.goodsId);

        }
        // The url and params go to builder, and the response is handed to
        // ProductBuyCollectCallback together with this fragment, the activity, String.class and
        // isCollect. Nothing in this method updates productDetails.collect or the icon.
        c.b.a.e.g builder = c.b.a.a_2.b(url);
        builder.a(params);
        ((c.b.a.e.h) builder).a(new ProductBuyCollectCallback(this, activity, String.class, isCollect));
    }


    /**
     * Swaps collectBtn's icon between the full and normal favorite images. The drawable goes in
     * the top slot, above the button text, and the other three slots are cleared.
     */
    public void updateCollectIcon(boolean isCollect) {
        Drawable left;
        if (isCollect) {
            left = getResources().getDrawable(R.mipmap.custom_collect_full);
        } else {
            left = getResources().getDrawable(R.mipmap.custom_collect_nor);
        }
        collectBtn.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
    }

    /**
     * Handles all nine bound buttons. Each case first checks ifBuyLimit and ifRegion, and either
     * one being "1" blocks the action; all but the reminder case pick the message by which flag is
     * set, with ifBuyLimit's message winning. The string-first equals means a null flag counts as
     * allowed, but productDetails itself must already be loaded.
     */
    @OnClick({R.id.serviceBtn, R.id.collectBtn, R.id.cartBtn, R.id.buyBtn,
            R.id.storeBtn, R.id.presellBuyLayout, R.id.spellSinglePurchaseLayout,
            R.id.spellGroupRemindLayout, R.id.spellGroupLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.serviceBtn://客服
                //判断当前用户身份是否允许购买商品
                if ("1".equals(productDetails.ifBuyLimit) || "1".equals(productDetails.ifRegion)) {
                    if ("1".equals(productDetails.ifBuyLimit)) {
                        ToastHelper.showLongToast("当前身份不能使用此功能");
                    } else {
                        ToastHelper.showLongToast("您所在的区域不能购买此商品");
                    }
                    return;
                }
                contactSeller();

                break;
            case R.id.collectBtn://收藏
                if ("1".equals(productDetails.ifBuyLimit) || "1".equals(productDetails.ifRegion)) {
                    if ("1".equals(productDetails.ifBuyLimit)) {
                        ToastHelper.showLongToast("当前身份不能使用此功能");
                    } else {
                        ToastHelper.showLongToast("您所在的区域不能购买此商品");
                    }
                    return;
                }
                // A product already favorited ("1") is unfavorited and anything else is favorited;
                // collect must be non-null.
                boolean isCollect = !productDetails.collect.equals("1");
                requestCollect(isCollect);

                break;
            case R.id.cartBtn://购物车
                //判断当前用户身份是否允许购买商品
                if ("1".equals(productDetails.ifBuyLimit) || "1".equals(productDetails.ifRegion)) {
                    if ("1".equals(productDetails.ifBuyLimit)) {
                        ToastHelper.showLongToast("当前身份不能使用此功能");
                    } else {
                        ToastHelper.showLongToast("您所在的区域不能购买此商品");
                    }
                    return;
                }
                Intent intent = new Intent(activity, CartActivity.class);
                startActivity(intent);
                break;
            // Both buttons pass an empty groupBuyId, so openBuyActivity never takes the open-group
            // route from here; on a group buy page this gives the solo purchase Type "1".
            case R.id.buyBtn://购买
            case R.id.spellSinglePurchaseLayout://单独购买商品
                //判断当前用户身份是否允许购买商品
                if ("1".equals(productDetails.ifBuyLimit) || "1".equals(productDetails.ifRegion)) {
                    if ("1".equals(productDetails.ifBuyLimit)) {
                        ToastHelper.showLongToast("当前身份不能购买此商品");
                    } else {
                        ToastHelper.showLongToast("您所在的区域不能购买此商品");
                    }
                    return;
                }
                /**
                 * 跳转到购买界面
                 */
                openBuyActivity(productDetails, activity, pageType, activityId, "", liveInfoId, livePuallUrl, liveGetUserId);
                break;
            case R.id.spellGroupLayout://拼团开团
                //判断当前用户身份是否允许购买商品
                if ("1".equals(productDetails.ifBuyLimit) || "1".equals(productDetails.ifRegion)) {
                    if ("1".equals(productDetails.ifBuyLimit)) {
                        ToastHelper.showLongToast("当前身份不能购买此商品");
                    } else {
                        ToastHelper.showLongToast("您所在的区域不能购买此商品");
                    }
                    return;
                }

                /**
                 * 跳转拼团开团
                 */
                DebugLog.logError("adssadsa", groupBuyId);
                // Only this case passes groupBuyId, which for a group buy product with a non-empty
                // id selects Type "3" in openBuyActivity.
                openBuyActivity(productDetails, activity, pageType, activityId, groupBuyId, liveInfoId, livePuallUrl, liveGetUserId);
                break;
            case R.id.storeBtn://商家主页
                //判断当前用户身份是否允许购买商品
                if ("1".equals(productDetails.ifBuyLimit) || "1".equals(productDetails.ifRegion)) {
                    if ("1".equals(productDetails.ifBuyLimit)) {
                        ToastHelper.showLongToast("当前身份不能使用此功能");
                    } else {
                        ToastHelper.showLongToast("您所在的区域不能购买此商品");
                    }
                    return;
                }
                /**
                 * 跳转到商家主页
                 */
                Intent businessIntent = new Intent(activity, BusinessHomeActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("companyId", productDetails.companyUserId);
                businessIntent.putExtras(mBundle);
                startActivity(businessIntent);
                break;
            case R.id.presellBuyLayout://预售立即支付
                //判断当前用户身份是否允许购买商品
                if ("1".equals(productDetails.ifBuyLimit) || "1".equals(productDetails.ifRegion)) {
                    if ("1".equals(productDetails.ifBuyLimit)) {
                        ToastHelper.showLongToast("当前身份不能购买此商品");
                    } else {
                        ToastHelper.showLongToast("您所在的区域不能购买此商品");
                    }
                    return;
                }

                // The page type is forced to 3, so the presale bundle is built whatever pageType
                // the fragment holds.
                openBuyActivity(productDetails, activity, 3, activityId, "", liveInfoId, livePuallUrl, liveGetUserId);

                break;
            case R.id.spellGroupRemindLayout://拼团提醒按钮
                //判断当前用户身份是否允许设置提醒
                if ("1".equals(productDetails.ifBuyLimit) || "1".equals(productDetails.ifRegion)) {
                    ToastHelper.showLongToast("当前身份不能设置提醒");
                    return;
                }

                // Adds the calendar reminder when one can be added and cancels it otherwise, so
                // each tap toggles it. The runnable is posted 300 ms later on a Handler bound to
                // the current thread's looper, which here is the UI thread.
                if (CalendarReminder.canAddReminder(activity, productDetails.goodsName, productDetails.groupBuyApp.startTime)) {
                    CalendarReminder.addReminder(activity, productDetails.goodsName, productDetails.groupBuyApp.startTime);
                } else {
                    CalendarReminder.cancelReminder(activity, productDetails.goodsName, productDetails.groupBuyApp.startTime);
                }
                new Handler().postDelayed(new ProductBuyRemindRunnable(this), 300);
                break;
            default:
                break;
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null. String arguments default to an empty string, so later
        // isEmpty and equals checks do not meet null; the "time" long defaults to 0.
        pageType = getArguments().getInt("type", 0);
        // The product is stored in the arguments under its class's simple name as the key.
        productDetails = (CommodityProductDetails) getArguments().getSerializable(CommodityProductDetails.class.getSimpleName());
        serverTime = getArguments().getLong("time");
        activityId = getArguments().getString("ActivitysId", "");
        groupBuyId = getArguments().getString("groupBuyId","");
        secondsId = getArguments().getString("SecondsId","");

        liveInfoId = getArguments().getString("live_info_id", "");
        livePuallUrl = getArguments().getString("live_puall_url", "");
        liveGetUserId = getArguments().getString("live_get_user_id", "");

        // The layout is inflated without attaching it to the container. ButterKnife.bind then
        // fills the @Bind fields, which must happen before onViewCreated touches any of them.
        View view = inflater.inflate(R.layout.layout_product_buy, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so nothing may use them after this until the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * All setup runs inside one try, so any exception, such as a null productDetails or a date
     * that does not parse, is printed and the remaining setup is skipped. The views are then left
     * as the layout inflated them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            updateCollectIcon(productDetails.collect.equals("1"));
            //未上架
            if (!productDetails.goodStatus.equals("6")) {
                // A goodStatus other than "6" shows only the unlisted bar and returns, so no
                // page-type setup runs.
                payOutLayout.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.GONE);
                productDetails.canBuy = false;//未上架的商品不能购买
                return;
            }
            payOutLayout.setVisibility(View.GONE);

            //判断（当前用户）的身份能否购买当前商品
            if ("1".equals(productDetails.ifBuyLimit) || "1".equals(productDetails.ifRegion)) {
                // A restricted buyer gets grey buttons, but buyBtn stays enabled and canBuy is set
                // true. Taps therefore still reach onClick, whose own check shows the restriction
                // message.
                buyBtn.setBackgroundColor(getResources().getColor(R.color.line2));
                presellBuyLayout.setBackgroundColor(getResources().getColor(R.color.line2));
                spellGroupRemindLayout.setBackgroundColor(getResources().getColor(R.color.line2));
                spellGroupLayout.setBackgroundColor(getResources().getColor(R.color.line2));
                spellSinglePurchaseLayout.setBackgroundColor(getResources().getColor(R.color.line2));

                buyBtn.setEnabled(true);
                productDetails.canBuy = true;
            }

            // payLayout is visible only for the stored userType "1"; a missing value is treated
            // like any other value.
            String userType = ImageLoaderApplication.getPreferences().getString("userType", "");

            if (userType.equals("1")) {
                payLayout.setVisibility(View.VISIBLE);
            } else {
                payLayout.setVisibility(View.GONE);
            }

            // Flash sale: the button state is chosen from two second counts measured against
            // serverTime.
            if (pageType == 1) { // 秒杀
                // 拼团，预售，秒杀
                line2.setVisibility(View.GONE);
                spellSinglePurchaseLayout.setVisibility(View.GONE);
                spellGroupLayout.setVisibility(View.GONE);
                spellGroupRemindLayout.setVisibility(View.GONE);
                // Stock is compared as a string, so only exactly "0" counts as sold out and skips
                // the time check.
                if (!productDetails.availableStockNum.equals("0")) {
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long endCurr = sf.parse(productDetails.seckillEndTime).getTime();
                    long endDeadTime = (endCurr - serverTime) / 1000;
                    //开始时间减去当前的 负数是开始 正数说明还未开始
                    long startCurr = sf.parse(productDetails.seckillStartTime).getTime();
                    long deadTime = (startCurr - serverTime) / 1000;
                    // Both counts are whole seconds, truncated toward zero. With start 10:00:00,
                    // end 12:00:00 and serverTime 11:00:00, deadTime is -3600 and endDeadTime
                    // 3600, so the sale is live. A deadTime of 0 fails both earlier tests and
                    // lands in the ended branch, as does any end already passed.
                    if (deadTime < 0 && endDeadTime > 0) {
                        buyBtn.setText("立即秒杀");

                    } else if (deadTime > 0) {

                        // Not started: the button is disabled, but canBuy is left unchanged.
                        buyBtn.setText("秒杀即将开始");
                        buyBtn.setBackgroundColor(getResources().getColor(R.color.line2));
                        buyBtn.setEnabled(false);
                    } else {
                        buyBtn.setText("已结束");
                        buyBtn.setBackgroundColor(getResources().getColor(R.color.line2));
                        buyBtn.setEnabled(false);
                        productDetails.canBuy = false;
                    }

                } else {
                    buyBtn.setBackgroundColor(getResources().getColor(R.color.line2));
                    buyBtn.setText("已秒光");
                    buyBtn.setEnabled(false);
                    productDetails.canBuy = false;
                }
                cartBtn.setVisibility(View.GONE);
                presellBuyLayout.setVisibility(View.GONE);
            } else if (pageType == 3) {
                // Presale: buy and cart are hidden, and presellBuyLayout carries the action.
                buyBtn.setVisibility(View.GONE);
                cartBtn.setVisibility(View.GONE);
                // 拼团，预售，秒杀
                line2.setVisibility(View.GONE);
                spellSinglePurchaseLayout.setVisibility(View.GONE);
                spellGroupLayout.setVisibility(View.GONE);
                spellGroupRemindLayout.setVisibility(View.GONE);
                // Only presellPayType "1" gets a countdown; any other value hides it and leaves
                // the button enabled with the pay-now label.
                if (productDetails.presellPayType.equals("1")) {
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


                    //距预售结束的时间
                    long deadTime = 0;
                    //距预售开始的时间
                    long preStartTime = 0;
                    try {
                        // These differences are in milliseconds, not seconds as in the flash sale
                        // branch. A parse failure here leaves both at 0, but the same dates are
                        // parsed again below outside this try, so the outer catch still ends the
                        // setup.
                        deadTime = sf.parse(productDetails.preEndDate).getTime() - serverTime;
                        preStartTime = sf.parse(productDetails.preStartDate).getTime() - serverTime;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The open window is strict at both ends, so a serverTime exactly at the start
                    // or at the end falls through to the closed branch below.
                    if (serverTime > sf.parse(productDetails.preStartDate).getTime() && serverTime < sf.parse(productDetails.preEndDate).getTime()) {
                        // More than 24 hours left keeps the view's configured display, and less
                        // hides the day unit. For example, 2 days is 172,800,000 ms, above the
                        // 86,400,000 ms limit.
                        if (deadTime > 24 * 3600 * 1000) {
                            peyEarnestEndTimeView.start(deadTime);
                        } else {
                            cn.iwgang.countdownview.DynamicConfig.Builder chronometerBuilder = new cn.iwgang.countdownview.DynamicConfig.Builder();
                            chronometerBuilder.setShowDay(false);
                            peyEarnestEndTimeView.dynamicShow(chronometerBuilder.build());
                            peyEarnestEndTimeView.start(deadTime);
                        }
                    } else {
                        //预售未开始
                        if (serverTime < sf.parse(productDetails.preStartDate).getTime()) {
                            // Before the start, the button is disabled, canBuy is cleared and the
                            // countdown runs to the start time.
                            presellBuyLayout.setEnabled(false);
                            productDetails.canBuy = false;
                            if (preStartTime > 0) {//还没有到预售开始时间
                                peyEarnestEndTimeView.start(preStartTime);
                                peyEarnestEndTimeLabel.setText("付定金开始时间");
                                peyEarnestLabel.setText("未开始");
                                presellBuyLayout.setBackgroundColor(getResources().getColor(R.color.gray_gys));
                            } else {
                                peyEarnestEndTimeView.start(deadTime);
                                peyEarnestEndTimeLabel.setText("付定金截止时间");
                                peyEarnestLabel.setText("立即支付定金");
                                presellBuyLayout.setBackgroundColor(getResources().getColor(com.cn.frame.R.color.cdd_the_theme_background));
                            }
                        } else {
                            //预售已截止
                            peyEarnestLabel.setText("预售已截止");
                            // Closed: the countdown row is hidden, and buying is blocked both on
                            // the view and through canBuy.
                            peyEarnestEndTimeLayout.setVisibility(View.GONE);
                            presellBuyLayout.setEnabled(false);
                            productDetails.canBuy = false;
                        }

                    }
                    DebugLog.logError("Dsadsasdda", productDetails.preStartDate + "sdfdfdfdfdfdfdfdfdf" + serverTime);

                } else {
                    // Other pay types hide the countdown row and line2 and leave the button
                    // enabled.
                    line2.setVisibility(View.GONE);
                    peyEarnestEndTimeLayout.setVisibility(View.GONE);
                    peyEarnestLabel.setText("马上支付");
                }
            } else if (pageType == 4) {//拼团
                // 拼团，预售，秒杀

                presellBuyLayout.setVisibility(View.GONE);
                // Group buy: these controls are hidden first, and one of the three states below
                // shows again the ones that apply.
                spellSinglePurchaseLayout.setVisibility(View.GONE);
                spellGroupLayout.setVisibility(View.GONE);
                buyBtn.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                storeline1.setVisibility(View.GONE);

                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Group buy uses the system date carried in groupBuyApp rather than
                    // serverTime. groupStartSeconds is system minus start, so it is negative
                    // before the start, while groupEndSeconds is end minus system and stays
                    // positive while the group runs. With start 10:00:00 and system 09:59:30,
                    // groupStartSeconds is -30 and the reminder state is shown.
                    Date systemDate = DateDiffUtils.parseDate(productDetails.groupBuyApp.systemDate);
                    systemTimeMillis = systemDate.getTime();
                    groupEndSeconds = (sf.parse(productDetails.groupBuyApp.endTime).getTime() - systemTimeMillis) / 1000;
                    groupStartSeconds = (systemTimeMillis - sf.parse(productDetails.groupBuyApp.startTime).getTime()) / 1000;
                    // The reminder button's color and text follow whether a reminder can still be
                    // added, before the state below may override them.
                    if (CalendarReminder.canAddReminder(activity, productDetails.goodsName, productDetails.groupBuyApp.startTime)) {
                        spellGroupRemindLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_9274FF));
                        spellGroupRemindGroup.setText("设置提醒");
                    } else {
                        spellGroupRemindLayout.setBackgroundColor(activity.getResources().getColor(R.color.gray4));
                        spellGroupRemindGroup.setText("已设提醒");
                    }
                    // States are checked in order: not started, then out of stock, then open. A
                    // group that has ended but still has stock reaches the open state, where only
                    // the open-group button is disabled.
                    if (groupStartSeconds < 0) {//拼团未开始
                        serviceBtn.setVisibility(View.VISIBLE);//联系卖家
                        storeBtn.setVisibility(View.VISIBLE);//进店逛逛
                        collectBtn.setVisibility(View.GONE);//收藏的
                        cartBtn.setVisibility(View.GONE);

                        spellSinglePurchaseLayout.setVisibility(View.GONE);//单独购买
                        spellGroupLayout.setVisibility(View.GONE);//开团
                        spellGroupRemindLayout.setVisibility(View.VISIBLE);//拼团提醒
                        spellGroupRemindLabel.setVisibility(View.VISIBLE);//拼团提醒图标

                    } else if (productDetails.groupBuyApp.groupAvailableStock.equals("0")) {//拼完了
                        serviceBtn.setVisibility(View.VISIBLE);//联系卖家
                        storeBtn.setVisibility(View.VISIBLE);//进店逛逛
                        collectBtn.setVisibility(View.GONE);//收藏的
                        cartBtn.setVisibility(View.GONE);

                        spellSinglePurchaseLayout.setVisibility(View.GONE);//单独购买
                        spellGroupLayout.setVisibility(View.GONE);//开团
                        spellGroupRemindLayout.setVisibility(View.VISIBLE);//拼团提醒
                        spellGroupRemindLayout.setBackgroundColor(activity.getResources().getColor(R.color.gray4));
                        spellGroupRemindLabel.setVisibility(View.GONE);//拼团提醒图标
                        spellGroupRemindGroup.setTextColor(activity.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                        spellGroupRemindGroup.setText("已拼完");
                        // Disabling the layout blocks the reminder tap for a sold-out group.
                        spellGroupRemindLayout.setEnabled(false);

                    } else {//跳转拼团开团或者跳转单个购买
                        serviceBtn.setVisibility(View.VISIBLE);//联系卖家
                        storeBtn.setVisibility(View.VISIBLE);//进店逛逛
                        collectBtn.setVisibility(View.GONE);//收藏的
                        cartBtn.setVisibility(View.GONE);
                        spellSinglePurchaseLayout.setVisibility(View.VISIBLE);//单独购买
                        spellGroupLayout.setVisibility(View.VISIBLE);//开团

                        spellGroupRemindLayout.setVisibility(View.GONE);//拼团提醒
                        spellGroupLabel.setText("￥" + productDetails.groupBuyApp.price);
                        spellSinglePurchaseLabel.setText("￥" + productDetails.groupBuyApp.productPrice);
                        // The solo purchase button stays enabled after the group ends; only the
                        // open-group button is greyed and disabled.
                        if (groupEndSeconds <= 0) {// 拼团已结束
                            spellGroupLayout.setBackgroundColor(activity.getResources().getColor(R.color.gray4));
                            spellGroupLayout.setEnabled(false);
                            spellGroupLabel.setVisibility(View.GONE);
                            spellOpenGroup.setText("拼团已结束");

                        } else {
                            spellGroupLayout.setBackgroundColor(Color.parseColor("#F83111"));
                            spellGroupLayout.setEnabled(true);
                            spellGroupLabel.setVisibility(View.VISIBLE);
                            spellOpenGroup.setText("一键开团");
                        }
                    }


                } catch (Exception e) {
                    // A failure inside the group setup is caught here, so the hides done above
                    // stay applied and the outer catch is not reached.
                    e.printStackTrace();
                }
            } else {
                // Ordinary purchase: buyBtn and line2 are shown, and every presale and group
                // control is hidden.
                presellBuyLayout.setVisibility(View.GONE);
                //如果拥有直播间id 需要把立即购买显示出来
                if (!TextUtils.isEmpty(liveInfoId)) {
                    buyBtn.setText("立即购买");
                }
                buyBtn.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);

                spellSinglePurchaseLayout.setVisibility(View.GONE);
                spellGroupLayout.setVisibility(View.GONE);
                spellGroupRemindLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Prints and ignores any failure from the setup above, and the fragment stays on
            // screen with whatever state had already been applied.
            e.printStackTrace();
        }
    }

}
