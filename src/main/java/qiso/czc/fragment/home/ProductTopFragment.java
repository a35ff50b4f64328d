/*
 * Builds the header of a product page: the image and video carousel, price blocks, seckill,
 * presale, group-buy and sample sections, cross-border details, and the buttons that lead to
 * related screens. onCreateView reads the ids from the arguments, turns "0" into "", binds the
 * layout and sends a product-info request and a recommendation request, each given a callback
 * built with this fragment. bindProductDetails then takes the loaded details and a server date
 * string. It picks one sale mode (a seckill id, supplyType "2", "3", or anything else), shows or
 * hides the matching views, starts countdowns against server time and gives a configured
 * ProductBuyFragment to the hosting activity. The productDetails field, the notice views set
 * through bindNoticeViews and the normalised id fields are shared state that onClick, initCarousel
 * and setupSeckill read later.
 */
package qiso.czc.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import qiso.czc.utils.common.Live.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import qiso.czc.activity.czc_version10.BusinessHomeActivity;
import qiso.czc.activity.czc_version10.Home_webActivity;
import qiso.czc.activity.czc_version10.PresellRuleActivity;
import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.activity.czc_version10.ProductActivityBase;
import qiso.czc.activity.czc_version10.ProductDetailsRecommendActivity;
import qiso.czc.activity.czc_version10.Product_details_NewEvaluationActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.ShareSettingsActivity;
import qiso.czc.adapter.GoodsImageAdapter;
import qiso.czc.adapter.SpellGroupAdapter;
import qiso.czc.customview.widget.ClickableViewPager;
import qiso.czc.customview.widget.CustomProgressBar;
import qiso.czc.customview.widget.GroupBuyDialog;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.customview.widget.SharePictureDialog;
import qiso.czc.model.cn.CommodityProductDetails;
import qiso.czc.model.cn.ProductDetalis;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DateDiffUtils;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Live.LivePalyerView;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.MoneyTextFormatter;
import qiso.czc.utils.common.NumberUtils;
import qiso.czc.utils.common.PermissionUtils;
import qiso.czc.utils.common.PurchaseApi;
import qiso.czc.utils.common.SalesLabelUtils;
import qiso.czc.utils.common.ViewCountdown;

/**
 * 商品头部
 */
public class ProductTopFragment extends BaseFragment {
    /**
     * Inflated layout root, kept so that bindProductDetails can find the three tier price rows by
     * id, since they have no bound fields.
     */
    ViewGroup rootView;
    public static final String TAG = "ProductTopFragment";
    /**
     * Product id from the "Good_Id" argument; it is sent with both requests and passed to child
     * fragments and share screens.
     */
    String goodsId;
    String activitysId;
    /**
     * An argument value of "0" is turned into "" in onCreateView, so everywhere in this class an
     * empty seckillId means no seckill.
     */
    String seckillId;


    /**
     * Normalised like seckillId: "" means no group-buy id. It is sent with the product request,
     * passed to the buy fragment and given to the group-buy adapter and dialog.
     */
    public String groupBuyId;
    ImageView[] indexDots;
    /**
     * Live-stream context from the arguments, with "0" turned into "". It is passed on unchanged
     * to the buy fragment, the buy screen, the sample purchase and the group-buy adapter.
     */
    public String liveInfoId;
    public String liveUserId;
    public String liveUrl;
    /**
     * Mute state for the carousel video: "1" means muted and "2" means sound on. Only the
     * share_voice click changes it.
     */
    public String soundState = "1";
    public String sampleState = "1";
    /**
     * Holds at most the first two ongoing groups and feeds the inline list in
     * spell_group_recyclerView.
     */
    public List<CommodityProductDetails.GroupBuyApp.NowGroupList> spellGroupList;
    /**
     * Holds every ongoing group and feeds GroupBuyDialog from the "more" button.
     */
    public List<CommodityProductDetails.GroupBuyApp.NowGroupList> spellGroupAllList;
    SpellGroupAdapter spellGroupAdapter;
    /**
     * Read by initCarousel, setupSeckill and onClick. bindProductDetails has a parameter with the
     * same name, but the methods it calls read this field, so the field must already hold the
     * loaded details when binding runs.
     */
    CommodityProductDetails productDetails;
    /**
     * Server time in milliseconds, parsed from the date given to bindProductDetails. Seckill
     * countdowns are measured against it instead of the device clock, and it goes to the buy
     * fragment as "time".
     */
    long currentTime;
    /**
     * Server time for the group-buy event, parsed from groupBuyApp.systemDate; the group-buy
     * countdown is measured against it.
     */
    long groupSystemTime;
    ViewCountdown spellCountDown;
    ViewCountdown seckillCountDown;
    /**
     * Records the position last passed to GoodsPagerAdapter.getItem.
     */
    int currentPosition;
    List<String> imageUrls = new ArrayList<>();
    /**
     * Dismissed in onDestroyView.
     */
    LoadingDialogHelper resourceHolder = new LoadingDialogHelper();
    /**
     * The notice views are not bound by ButterKnife. They stay null until bindNoticeViews supplies
     * them.
     */
    TextView noticeTv;
    LivePalyerView livePlayerView;
    LinearLayout noticeLayout;
    @Bind(R.id.shopConfusionTv) TextView shopConfusionTv;
    @Bind(R.id.singleConfusionTv) TextView singleConfusionTv;
    @Bind(R.id.rootScrollView) ScrollView scrollView;
    @Bind(R.id.freightTv)
    TextView freightTv;
    @Bind(R.id.goodsViewPager) ClickableViewPager goodsViewPager;
    @Bind(R.id.detailsTv)
    TextView detailsTv;
    @Bind(R.id.goodsViewPagerIndexLayout)
    LinearLayout goodsViewPagerIndexLayout;
    @Bind(R.id.nameTv)
    MyTextView nameTv;
    @Bind(R.id.sampleRuleTv)
    TextView sampleRuleTv;

    @Bind(R.id.huey_pay)
    TextView huey_pay;

    @Bind(R.id.certificationTv)
    TextView certificationTv;

    @Bind(R.id.emtryFragment1)
    FrameLayout emtryFragment1;

    @Bind(R.id.emtryFragment2)
    FrameLayout emtryFragment2;

    @Bind(R.id.factoryLayout)
    RelativeLayout factoryLayout;
    @Bind(R.id.factoryImage)
    MyImageView factoryImage;
    @Bind(R.id.factoryNameTv)
    TextView factoryNameTv;

    @Bind(R.id.share_voice)
    ImageView share_voice;

    @Bind(R.id.takePartKillImage)
    ImageView takePartKillImage;
    @Bind(R.id.killTopLayout)
    ViewGroup killTopLayout;
    @Bind(R.id.timeLabelTv)
    TextView timeLabelTv;
    @Bind(R.id.killNumTv)
    TextView killNumTv;
    @Bind(R.id.killPriceTv)
    TextView killPriceTv;
    @Bind(R.id.killLastPriceTv)
    TextView killLastPriceTv;
    @Bind(R.id.secondProgressBar)
    CustomProgressBar secondProgressBar;
    @Bind(R.id.dayTimeTv)
    TextView dayTimeTv;
    @Bind(R.id.timeTv1)
    TextView timeTv1;
    @Bind(R.id.timeTv2)
    TextView timeTv2;
    @Bind(R.id.timeTv3)
    TextView timeTv3;
    @Bind(R.id.couponLayout)
    FrameLayout couponLayout;
    @Bind(R.id.countryTiltLayout)
    ViewGroup countryTiltLayout;
    @Bind(R.id.killTimeLayout)
    ViewGroup killTimeLayout;

    /**
     * 预售商品
     */
    @Bind(R.id.presellLayout)
    LinearLayout presellLayout;

    @Bind(R.id.presellMinBookingMoneyTv)
    TextView presellMinBookingMoneyTv;

    @Bind(R.id.presellMinCountMoneyTv)
    TextView presellMinCountMoneyTv;

    @Bind(R.id.presellPayTimeTv)
    TextView presellPayTimeTv;

    @Bind(R.id.presellDeliverTimeTv)
    TextView presellDeliverTimeTv;

    /**
     * 跨境电商
     */
    @Bind(R.id.countryIcon)
    MyImageView countryIcon;

    @Bind(R.id.countryTv)
    TextView countryTv;

    @Bind(R.id.kjAreaLayout)
    ViewGroup kjAreaLayout;

    @Bind(R.id.kjAreaTv1)
    TextView kjAreaTv1;

    @Bind(R.id.kjAreaTv2)
    TextView kjAreaTv2;

    @Bind(R.id.kjAreaTv3)
    TextView kjAreaTv3;

    @Bind(R.id.kjTaxLayout)
    LinearLayout kjTaxLayout;

    @Bind(R.id.kjTaxTv)
    TextView kjTaxTv;

    @Bind(R.id.kjDeliveryTimeTv)
    TextView kjDeliveryTimeTv;

    @Bind(R.id.kjLookBtn)
    Button kjLookBtn;

    @Bind(R.id.evaluateLayout)
    LinearLayout evaluateLayout;

    @Bind(R.id.evaluateNumTv)
    TextView evaluateNumTv;

    @Bind(R.id.numTv)
    TextView numTv;

    @Bind(R.id.priceLayout)
    LinearLayout priceLayout;

    @Bind(R.id.sizeTv)
    TextView sizeTv;

    @Bind(R.id.lookMoreBtn)
    Button lookMoreBtn;

    @Bind(R.id.dayLabelTv)
    TextView dayLabelTv;

    @Bind(R.id.priceSectionLayout)
    LinearLayout priceSectionLayout;

    @Bind(R.id.priceMainLayout)
    LinearLayout priceMainLayout;

    @Bind(R.id.sectionTv1)
    TextView sectionTv1;

    @Bind(R.id.selectPriceTv1)
    TextView selectPriceTv1;

    @Bind(R.id.selectPriceTv2)
    TextView selectPriceTv2;

    @Bind(R.id.levelTv)
    TextView levelTv;

    @Bind(R.id.ratingBar)
    RatingBar ratingBar;

    /**
     * 看了还看
     */
    @Bind(R.id.salesLayout)
    LinearLayout salesLayout;

    @Bind(R.id.areaTv)
    TextView areaTv;

    @Bind(R.id.salesViewPagerIndexLayout)
    ViewGroup salesViewPagerIndexLayout;

    @Bind(R.id.salesViewPager)
    ViewPager salesViewPager;

    @Bind(R.id.dropPriceTv)
    TextView dropPriceTv;

    @Bind(R.id.salesNumTv)
    TextView salesNumTv;

    @Bind(R.id.dataView)
    LinearLayout dataView;

    @Bind(R.id.relativeParentLayout)
    ViewGroup relativeParentLayout;

    @Bind(R.id.textView7)
    TextView textView7;
    @Bind(R.id.goods_details_spell_list_ongoing_left)
    TextView goods_details_spell_list_ongoing_left;
    @Bind(R.id.goods_details_spell_list_ongoing_right)
    TextView goods_details_spell_list_ongoing_right;
    @Bind(R.id.spellListLayout)
    RelativeLayout spellListLayout;
    @Bind(R.id.spellListPriceTv)
    TextView spellListPriceTv;
    @Bind(R.id.spellListLastPriceTv)
    TextView spellListLastPriceTv;
    @Bind(R.id.spellListNumTv)
    TextView spellListNumTv;
    @Bind(R.id.spellListdayLabelTv)
    TextView spellListdayLabelTv;
    @Bind(R.id.spellListdayTimeTv)
    TextView spellListdayTimeTv;
    @Bind(R.id.spellListtimeLabelTv)
    TextView spellListtimeLabelTv;
    @Bind(R.id.spellListtimeTv1)
    TextView spellListtimeTv1;
    @Bind(R.id.spellListtimeTv2)
    TextView spellListtimeTv2;
    @Bind(R.id.spellListtimeTv3)
    TextView spellListtimeTv3;
    @Bind(R.id.spellListTimeLayout)
    LinearLayout spellListTimeLayout;
    @Bind(R.id.spellListTimeEnd)
    TextView spellListTimeEnd;
    @Bind(R.id.spellListTimeRelativeLayout)
    RelativeLayout spellListTimeRelativeLayout;

    /**
     * 拼团
     */
    @Bind(R.id.spellRelativeLayoutAll)
    RelativeLayout spellRelativeLayoutAll;

    @Bind(R.id.spell_RelativeLayout)
    RelativeLayout spell_RelativeLayout;
    @Bind(R.id.spell_group_recyclerView)
    RecyclerView spell_group_recyclerView;
    @Bind(R.id.spell_group_relativeLayout)
    RelativeLayout spell_group_relativeLayout;
    @Bind(R.id.spell_group_more)
    TextView spell_group_more;

    /**
     * 样品相关
     */
    @Bind(R.id.simpleLayout)
    LinearLayout simpleLayout;

    @Bind(R.id.simplePriceTv)
    TextView simplePriceTv;

    @Bind(R.id.simpleNumTv)
    TextView simpleNumTv;

    @Bind(R.id.simpleTypeTv)
    TextView simpleTypeTv;

    @Bind(R.id.simpleApplyBtn)
    Button simpleApplyBtn;

    @Bind(R.id.simpleFreightTv)
    TextView simpleFreightTv;

    /**
     * Created by initCarousel only when there is at least one carousel URL. The sound toggle calls
     * setVolume on it.
     */
    GoodsImageAdapter goodsImageAdapter;

    /**
     * Sends the product-info request. goodsId and userId are always included. actid, seckillId and
     * groupBuyId are added only when non-empty, so the "0" to "" step in onCreateView keeps them
     * out of the request. The reply goes to a ProductTopCallback built with this fragment, the
     * activity and CommodityProductDetails.class.
     */
    private void loadProductInfo(String goodsId, String activitysId) {
        String url = AppConfig.apiBaseUrl + "goods/v41/getProductInfo";
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("userId", ImageLoaderApplication.getUid());
        if (!StringUtil.isEmpty(activitysId)) {
            map.put("actid", activitysId);
        }
        if (!TextUtils.isEmpty(seckillId)) {
            map.put("seckillId", seckillId);
        }
        if (!TextUtils.isEmpty(groupBuyId)) {
            map.put("groupBuyId", groupBuyId);
        }
        DebugLog.logError("Asddsaasdsadsd", map);
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(map);
        ((c.b.a.e.j) request).a(new ProductTopCallback(ProductTopFragment.this, activity, CommodityProductDetails.class));
    }

    /**
     * Fragment pager that makes one ProductDetailsFragment per image URL and gives each its
     * position, goodsId and the shared details.
     */
    public class GoodsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        private List<String> imageUrls;

        private ProductDetalis productDetails;

        public GoodsPagerAdapter(FragmentManager fm, List<String> imageUrls, ProductDetalis productDetails) {
            super(fm);

            // The list is stored by reference, so the page count follows later changes to the
            // caller's list.
            this.imageUrls = imageUrls;

            this.productDetails = productDetails;

        }

        @Override

        public int getCount() {

            return imageUrls.size();

        }

        @Override

        public Fragment getItem(int position) {

            DebugLog.logError("gbffdfgf", "ghggggwdf");
            // FragmentPagerAdapter calls getItem only when it has no cached fragment for a
            // position. This value is therefore the last page created, which need not be the page
            // on screen.
            currentPosition = position;
            return ProductDetailsFragment.newInstance(position,goodsId, productDetails);

        }


        @Override

        public CharSequence getPageTitle(int position) {

            // Every page title is empty, so a title strip would show no labels.
            return "";

        }
    }
    /**
     * Keeps the dot row under the carousel in step with the selected page; it holds the same array
     * that initCarousel filled.
     */
    class ProductPageChangeListener implements ViewPager.OnPageChangeListener {

        ImageView[] indexDots;

        public ProductPageChangeListener(ImageView[] indexDots) {
            this.indexDots = indexDots;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Turns the dot at the selected index red and every other dot grey. Example: with
            // three dots and pos 2, dots 0 and 1 turn grey and dot 2 turns red.
            for (int i = 0; i < indexDots.length; i++) {
                if (pos == i) {
                    indexDots[i]
                            .setBackgroundResource(R.drawable.circular_camera_red);
                } else {
                    indexDots[i]
                            .setBackgroundResource(R.drawable.circular_camera_grey);
                }
            }
        }
    }

    /**
     * Builds the carousel URL list, the pager adapter, the dot indicator and the tap listener from
     * the productDetails field. A non-empty videoUrl takes the first slot and replaces the first
     * image instead of shifting the list. Example: images [a, b, c] with video v give [v, b, c];
     * without a video they give [a, b, c].
     */
    private void initCarousel() {
        ArrayList<String> goodsUrls = new ArrayList<>();

        for (int i = 0; i < productDetails.carouselImages.size(); i++) {
            if (i == 0) {
                if (productDetails.videoUrl==null||productDetails.videoUrl.equals("")){
                    goodsUrls.add(productDetails.carouselImages.get(0));
                }else {
                    goodsUrls.add(productDetails.videoUrl);
                }
            }else{
                goodsUrls.add(productDetails.carouselImages.get(i));
            }


        }

        // With no carousel images no adapter is set and no dots are made. carouselImages.get(0) is
        // only reached when the list is non-empty, so an empty list does not throw here.
        if (goodsUrls.size() > 0) {

            ArrayList<View> viewList = new ArrayList<>();

            DebugLog.logError("sdadssadasdasd", goodsUrls);

            // Besides the list, the adapter receives the video URL and the first image, because
            // the first slot may hold either one.
            goodsImageAdapter = new GoodsImageAdapter(viewList, activity, goodsUrls, productDetails.videoUrl, productDetails.carouselImages.get(0));



            goodsViewPager.setAdapter(goodsImageAdapter);

        }

        ViewGroup viewGroup = goodsViewPagerIndexLayout;

        // There is one dot per carousel entry, and dot 0 starts red to match the pager's first
        // page.
        ImageView[] indexDots = new ImageView[goodsUrls.size()];

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // LinearLayout margins are raw pixels, not dp. The same params object is shared by every
        // dot.
        params.setMargins(5, 0, 10, 0);

        for (int i = 0; i < goodsUrls.size(); i++) {

            ImageView imageView = new ImageView(activity);

            imageView.setLayoutParams(params);

            indexDots[i] = imageView;

            if (i == 0) {

                indexDots[i].setBackgroundResource(R.drawable.circular_camera_red);

            } else {

                indexDots[i].setBackgroundResource(R.drawable.circular_camera_grey);

            }

            // Dots are added without clearing the index layout first, so each call of initCarousel
            // adds another full set.
            viewGroup.addView(indexDots[i]);
        }
        ProductPageChangeListener productPageChangeListener = new ProductPageChangeListener(indexDots);
        goodsViewPager.addOnPageChangeListener(productPageChangeListener);
        // Taps go to PhotoClickListener with the same URL list the adapter shows, so page indices
        // match list indices.
        goodsViewPager.setOnItemClickListener(new PhotoClickListener(this, goodsUrls));
    }

    @OnClick({R.id.detailsTv,R.id.simpleApplyBtn,R.id.factoryLayout,R.id.presellRuleBtn,R.id.lookMoreBtn,R.id.kjLookBtn,R.id.share_voice,R.id.evaluateLayout,
            R.id.spell_group_relativeLayout,R.id.spell_group_more,R.id.recommendTv,R.id.sizeTv,R.id.takePartKillImage})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.evaluateLayout:
                // Opens the review list for the product under the "Good_Id" extra.
                Intent intent = new Intent();
                intent.setClass(activity, Product_details_NewEvaluationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Good_Id", productDetails.goodsId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.recommendTv:
                // The recommendation page gets the image, name, minimum price, minimum order
                // quantity, goods id and unit as separate extras.
                Intent intent2 = new Intent();
                intent2.setClass(activity, ProductDetailsRecommendActivity.class);
                intent2.putExtra("ProductGoodsImg", productDetails.goodsImg);
                intent2.putExtra("ProductDescribe", productDetails.goodsName);
                intent2.putExtra("ProductPrice", productDetails.minPrice);
                intent2.putExtra("ProductNum", productDetails.mimimumOrderQuantity);
                intent2.putExtra("ProductGoodsId", productDetails.goodsId);
                intent2.putExtra("ProductMeasurementUnit", productDetails.measurementUnit);
                startActivity(intent2);
                break;
            case R.id.lookMoreBtn:
            // Both views expand the detail section. The cast requires the host to be a
            // ProductActivity, or the click throws.
            case R.id.detailsTv:
                ((ProductActivity) getActivity()).expandDetails();
                break;
            case R.id.kjLookBtn:
                // 保税详情
                Intent intent5 = new Intent(activity, Home_webActivity.class);
                // Opens importDetailUrl in the in-app web activity with sign "1" and a blank
                // title.
                intent5.putExtra("html", productDetails.importDetailUrl);
                intent5.putExtra("sign", "1");
                intent5.putExtra("title", "  ");
                startActivity(intent5);
                break;
            case R.id.takePartKillImage:
                // Reopens the product page in seckill mode with the product's own seckillId.
                // bindProductDetails shows this button only for an ordinary supplyType "1" product
                // that has a real seckill id.
                Intent intent1 = new Intent(activity, ProductActivity.class);
                intent1.putExtra("SecondsId", productDetails.seckillId);
                intent1.putExtra("Good_Id", productDetails.goodsId);
                startActivity(intent1);
                break;
            case R.id.share_voice://控制声音
                // Switches the carousel video between muted ("1") and sound on ("2"). Both
                // branches return early when there is no current player, no data source, or the
                // player is in state 6, and soundState then keeps its value. A toggle sets the
                // same volume, 0 or 1, on the adapter and on the shared media interface, and
                // changes the icon to match.
                if (soundState.equals("2")){
                    if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd()==null)return;
                    if (cn.jzvd.JZMediaManager.instance().jzMediaInterface.currentDataSource == null || cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState == 6) return;
                    goodsImageAdapter.setVolume(0.0F);
                    soundState="1";
                    cn.jzvd.JZMediaManager.instance().jzMediaInterface.setVolume(0.0F, 0.0F);
                    share_voice.setBackgroundResource(R.mipmap.detail_nosound);
                    share_voice.setVisibility(View.VISIBLE);

                } else   if (soundState.equals("1")){
                    if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd()==null)return;
                    if (cn.jzvd.JZMediaManager.instance().jzMediaInterface.currentDataSource == null || cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState == 6) return;
                    DebugLog.logError("dsadssdasdsda", "dsasdsdasadsdads");
                    soundState="2";
                    goodsImageAdapter.setVolume(1.0F);
                    cn.jzvd.JZMediaManager.instance().jzMediaInterface.setVolume(1.0F, 1.0F);
                    share_voice.setBackgroundResource(R.mipmap.detail_sound);
                    share_voice.setVisibility(View.VISIBLE);

                }
                // Runs only after a toggle, because the early returns skip it. livePlayerView
                // comes from bindNoticeViews, so that method must have been called first.
                livePlayerView.onDestroy();
                break;

            case R.id.factoryLayout:
                //商家主页
                Intent intent3 = new Intent(activity, BusinessHomeActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("companyId", productDetails.companyUserId);
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
            case R.id.presellRuleBtn:
                // 预售商品规则
                String longToken = ImageLoaderApplication.getPreferences().getString("longToken", "");
                String uid = ImageLoaderApplication.getPreferences().getString("userId", "");

                Intent intent4 = new Intent(activity, Home_webActivity.class);
                String url = "goods/getPresellRuleH5" +"?channelId="+ImageLoaderApplication.getChannelId()+"&apiToken="+longToken+"&uid="+uid;
                intent4.putExtra("html", url);
                // the token is left out of the log
                Log.e(TAG, "uri = goods/getPresellRuleH5?channelId="+ImageLoaderApplication.getChannelId());
                intent4.putExtra("title", "预售规则");
                intent4.putExtra("sign", "0");
                startActivity(intent4);
                break;
            case R.id.simpleApplyBtn:
                // A sample is requested only when userLimitFlag is "0". Any other value shows
                // userLimitAttr as a long toast.
                if (productDetails.userLimitFlag.equals("0")){
                    try {
                        // Builds a one-element array such as
                        // [{"productId":goodsId,"productNumber":"1","quantityOrdered":"0","productPrice":samplePrice,"sampleId":sampleId}].
                        // It is sent through PurchaseApi.addLivePurchase with type "6", the seller
                        // id and the live context.
                        JSONArray jsonArray =new JSONArray();
                        JSONObject jsonObject =new JSONObject();
                        jsonObject.put("productId",productDetails.goodsId);
                        jsonObject.put("productNumber","1");
                        jsonObject.put("quantityOrdered","0");
                        jsonObject.put("productPrice",productDetails.samplePrice);
                        // sampleId is included only when non-empty. Any exception in building the
                        // array is caught and printed, and nothing is sent.
                        if (productDetails.sampleId.length()>0){
                            jsonObject.put("sampleId",productDetails.sampleId);
                        }
                        jsonArray.put(jsonObject);
                        String json =jsonArray.toString();
                        PurchaseApi.addLivePurchase(activity,"6",json,productDetails.companyUserId,liveInfoId,liveUrl,liveUserId);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    ToastHelper.showLongToast(productDetails.userLimitAttr);
                }
                break;
            case R.id.sizeTv:
                if (productDetails == null) break;
                // Opens the buy screen in mode 1 for seckill, 3 for presale (supplyType "2") and 0
                // otherwise; the seckill check comes first. bindProductDetails hides sizeTv for
                // group-buy products.
                if (!TextUtils.isEmpty(seckillId)) {
                    //秒杀
                    ProductBuyFragment.openBuyActivity(productDetails, activity, 1, activitysId,"",liveInfoId,liveUrl,liveUserId);
                }else if (productDetails.supplyType.equals("2")){
                    //预售
                    ProductBuyFragment.openBuyActivity(productDetails, activity, 3, activitysId,"",liveInfoId,liveUrl,liveUserId);
                }else{
                    //普通商品
                    ProductBuyFragment.openBuyActivity(productDetails, activity, 0, activitysId,"",liveInfoId,liveUrl,liveUserId);
                }
                break;
            case R.id.spell_group_more://拼团
                DebugLog.logError("dsasaddddsads",spellGroupList);
                // The dialog gets the full group list, not just the two inline rows, plus the
                // region and purchase-limit flags.
                new GroupBuyDialog(activity,spellGroupAllList,groupBuyId,productDetails.ifRegion,productDetails.ifBuyLimit).show();
                break;
            case R.id.spell_group_relativeLayout:
                Intent intent6 =new Intent();
                // Starts PresellRuleActivity through the host activity with "SpellGroupIntroduced"
                // as the extra value.
                intent6.setClass(activity, PresellRuleActivity.class);
                intent6.putExtra("PresellRuleActivity","SpellGroupIntroduced");
                activity.startActivity(intent6);
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        goodsId = bundle.getString("Good_Id", "");

        activitysId =bundle.getString("ActivitysId", "");
        seckillId =bundle.getString("SecondsId", "");
        groupBuyId =bundle.getString("groupBuyId", "");


        liveInfoId =bundle.getString("live_info_id", "");
        liveUrl =bundle.getString("live_puall_url", "");
        liveUserId =bundle.getString("live_get_user_id", "");
        // Example: SecondsId "0" becomes "", so the page shows no seckill UI and loadProductInfo
        // sends no seckillId.
        if (seckillId.equals("0")){
            seckillId ="";
        }

        if (groupBuyId.equals("0")){
            groupBuyId ="";
        }

        if (liveInfoId==null||liveInfoId.equals("0")){
            liveInfoId ="";
        }

        if (liveUrl==null||liveUrl.equals("0")){
            liveUrl ="";
        }

        if (liveUserId==null||liveUserId.equals("0")){
            liveUserId ="";
        }
        DebugLog.logError("dssdsdadsaads",liveInfoId+"----------------"+liveUrl+"=========="+liveUserId);
        Log.e(TAG, String.format("goods = %s , actId", goodsId, activitysId));
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_product_top, container, false);

        // Binding must happen before any bound field is used, including the loadRecommend call
        // below.
        ButterKnife.bind(ProductTopFragment.this, rootView);

        ViewGroup.LayoutParams viewPagerLayout = goodsViewPager.getLayoutParams();
        // Copies the width from the layout params into the height, so a fixed-width pager becomes
        // square. If the width is the MATCH_PARENT or WRAP_CONTENT constant, that same constant is
        // copied.
        viewPagerLayout.height = viewPagerLayout.width;
        goodsViewPager.setLayoutParams(viewPagerLayout);

        String sellerType = ImageLoaderApplication.getPreferences().getString("userType", "");
        // Only users whose stored userType is "1" see the spec button. bindProductDetails hides it
        // again for group-buy.
        if (sellerType.equals("1")) {
            sizeTv.setVisibility(View.VISIBLE);
        } else {
            sizeTv.setVisibility(View.GONE);
        }
        // The lists are created before the requests go out so that bindProductDetails can append
        // to them. Nothing in this class clears them.
        spellGroupList = new ArrayList<>();
        spellGroupAllList = new ArrayList<>();


        // Both requests are sent every time the view is created, so recreating the view fetches
        // the data again.
        loadProductInfo(goodsId,activitysId);
        loadRecommend();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.unbind sets the bound view fields to null, which is why the delayed scroll
        // checks scrollView for null. The player's saved progress for this video URL is then
        // cleared, but only if details were loaded.
        super.onDestroyView();
        if (resourceHolder != null)
        resourceHolder.dismiss();
        ButterKnife.unbind(this);
        if(productDetails != null)
        JZVideoPlayer.clearSavedProgress(activity,productDetails.videoUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player that JZVideoPlayer tracks as current, so playback follows the
        // fragment's lifecycle.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes that same current player when the fragment comes back.
        JZVideoPlayer.goOnPlayOnResume();
    }

    /**
     * Supplies the notice text, its layout and a live player view from outside this layout. Call
     * it before bindProductDetails and before any sound toggle, because both use these fields and
     * a null view would end binding in the catch.
     */
    public void bindNoticeViews(TextView viewById, LinearLayout noticeLayout, LivePalyerView noticePlayerView) {
        this.noticeTv = viewById;
        this.livePlayerView = noticePlayerView;
        this.noticeLayout =noticeLayout;
    }

    final void bindProductDetails(CommodityProductDetails productDetails, String date) {
        // Fills the views from the loaded details; date is the server time string. initCarousel,
        // setupSeckill and onClick read the productDetails field, not this parameter, so both must
        // refer to the same details. The whole body sits in one try. Any exception, such as an
        // unreadable date, a null flag or a host that is not a ProductActivity, stops binding at
        // that point and leaves the remaining views as inflated.
        try {
            Date serverDate = DateDiffUtils.parseDate(date);
            currentTime = serverDate.getTime();
            productDetails.goodStatus.equals("6");
            // The sound button is shown only when the product has a non-empty video URL.
            if (productDetails.videoUrl!=null&&!productDetails.videoUrl.equals("")){
                share_voice.setVisibility(View.VISIBLE);
            }else{
                share_voice.setVisibility(View.GONE);
            }

            // The notice layout starts hidden but still gets a LiveEnterClickListener for the same
            // details.
            noticeLayout.setVisibility(View.GONE);
            noticeLayout.setOnClickListener(new LiveEnterClickListener(this, productDetails));

            initCarousel();

            DebugLog.logError("gffgfgfgg","fhhg");
                // Coupons are added only outside seckill mode. Each call adds another coupon
                // fragment to couponLayout.
                if (TextUtils.isEmpty(seckillId)){
                    Fragment couponFragment = MyProductCouponFragment.newInstance(goodsId,productDetails.companyUserId,productDetails.actId,null);
                    FragmentManager fragmentManager =getChildFragmentManager();
                    FragmentTransaction fragmentTransaction =fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.couponLayout,couponFragment);
                    fragmentTransaction.commit();
                }else{
                    couponLayout.setVisibility(View.GONE);
                }
            // The notice text is shown only for a non-empty noticeId other than "0".
            if (productDetails.noticeId!=null&&!productDetails.noticeId.equals("")){
                if (productDetails.noticeId.equals("0"))
                    noticeTv.setVisibility(View.GONE);
                else
                    noticeTv.setVisibility(View.VISIBLE);
            }else{
                noticeTv.setVisibility(View.GONE);
            }

            noticeTv.setOnClickListener(new PresellRuleClickListener(this, productDetails));


            DebugLog.logError("888",productDetails.supplyType);
            DebugLog.logError("dsdssdasdsadasd","nishji"+productDetails.companyImg);
            ImageLoaderApplication.getImageLoader().loadUrlDefault(factoryImage, productDetails.companyImg);
            // goodCommentLevel must be an integer string here. "4" gives four stars and the text
            // "4.0", while "4.5" makes Integer.parseInt throw and ends binding through the outer
            // catch. An empty value or "0" hides both the stars and the text.
            if (!TextUtils.isEmpty(productDetails.goodCommentLevel) && !productDetails.goodCommentLevel.equals("0")) {
                ratingBar.setRating(Integer.parseInt(productDetails.goodCommentLevel));
                evaluateNumTv.setText(String.valueOf(Float.parseFloat(productDetails.goodCommentLevel)));
            }else {
                ratingBar.setRating(0f);
                evaluateNumTv.setText("暂无评价");
                evaluateNumTv.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
            }


            // A suggestedPrice that parseDoubleOrZero cannot read is shown as zero after "吊牌价 ￥".
            double price = NumberUtils.parseDoubleOrZero(productDetails.suggestedPrice);
            dropPriceTv.setText("吊牌价 ￥" + NumberUtils.formatDecimal(price));

            String levelName = productDetails.qualityName;
            if (TextUtils.isEmpty(levelName)) {
                levelTv.setVisibility(View.GONE);
            } else {
                levelTv.setVisibility(View.VISIBLE);
                levelTv.setText(levelName);
            }

            // Cross-border products get an icon before the name. The presale, group-buy and
            // activity branches below may set the name again.
            if (productDetails.ifImport.equals("1")) {
                nameTv.setResImageLefttText(R.mipmap.kjg_sample_labellcon, productDetails.goodsName);
            } else {
                nameTv.setText(productDetails.goodsName);
            }

            String unit = productDetails.measurementUnit;
            // The unit defaults to 件. It is reused for stock, sales, limits, price tiers and
            // samples.
            if (TextUtils.isEmpty(unit)) {
                unit = "件";
            }

            // Sales text for the general case. The seckill limit and the presale branch later
            // overwrite or hide it.
            String sales = SalesLabelUtils.getSalesText(
                    String.valueOf(productDetails.supplyType),
                    productDetails.saleNum, unit);
            salesNumTv.setText(sales);

            if (!TextUtils.isEmpty(productDetails.deliveryArea)) {
                areaTv.setText(productDetails.deliveryArea);
            } else {
                areaTv.setText("");
            }

            factoryNameTv.setText(productDetails.companyName);



            productDetails.collect.equals("1");

            if (productDetails.itemMixedFlag.equals("2") && productDetails.storeMixedFlag.equals("2")) {
                textView7.setVisibility(View.GONE);
            } else {
                textView7.setVisibility(View.GONE);
            }

            //加载选项按钮碎片
            ProductActivityBase productActivityBase = (ProductActivity) getActivity();
            Fragment fragment = new ProductBuyFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("time", currentTime);
            bundle.putString("ActivitysId", activitysId);
            bundle.putString("groupBuyId", groupBuyId);
            bundle.putString("SecondsId",seckillId);
            bundle.putString("live_info_id", liveInfoId);
            bundle.putString("live_puall_url",  liveUrl);
            bundle.putString("live_get_user_id",  liveUserId);

            bundle.putSerializable(CommodityProductDetails.class.getSimpleName(), productDetails);

            // Stock text for the general case. Seckill changes it to "剩余" and presale replaces it
            // with sales text.
            numTv.setText("库存" + productDetails.availableStockNum + unit);
            takePartKillImage.setVisibility(View.GONE);

            freightTv.setText(getFreightText(productDetails));

            //秒杀处理
            if (!TextUtils.isEmpty(seckillId)) {
                // Seckill takes priority over supplyType: any non-empty seckillId uses this branch
                // and type 1.
                spellRelativeLayoutAll.setVisibility(View.GONE);
                spellListLayout.setVisibility(View.GONE);
                //秒杀商品
                numTv.setText("剩余" + productDetails.availableStockNum + unit);
                bundle.putInt("type", 1);
                priceMainLayout.setVisibility(View.GONE);
                // The per-person limit replaces the sales text only when it parses to a number
                // above zero.
                if (NumberUtils.parseIntOrZero(productDetails.seckillQuotaNumber) > 0) {
                    salesNumTv.setText("每人限购" + productDetails.seckillQuotaNumber + unit);
                }
                setupSeckill();
                presellLayout.setVisibility(View.GONE);
                presellLayout.setBackgroundResource(R.mipmap.spike_detailsbg_img);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // Seconds from server time to the end (time2) and to the start (time3). Example:
                // server 10:00:00, start 10:05:00 and end 11:00:00 give time3 = 300 and time2 =
                // 3600, so the not-started colours below apply. A running sale keeps the default
                // look, and so does an ended sale or a time3 of exactly 0.
                long time2 = (sdf.parse(productDetails.seckillEndTime).getTime() - currentTime) / 1000;
                long time3 = (sdf.parse(productDetails.seckillStartTime).getTime() - currentTime) / 1000;
                if (time3 < 0 && time2 > 0) {
                    // already running: the default style stays
                } else if (time3 > 0) {
                    killTopLayout.setBackgroundResource(R.mipmap.spikedetails_bgimg);
                    timeLabelTv.setText("距开始");
                    timeLabelTv.setTextColor(getResources().getColor(com.cn.frame.R.color.hlb_home_top_listview));
                    dayTimeTv.setBackgroundColor(Color.parseColor("#573717"));
                    timeTv1.setBackgroundColor(Color.parseColor("#573717"));
                    timeTv2.setBackgroundColor(Color.parseColor("#573717"));
                    timeTv3.setBackgroundColor(Color.parseColor("#573717"));
                    dayTimeTv.setTextColor(Color.parseColor("#FFFFFF"));
                    timeTv1.setTextColor(Color.parseColor("#FFFFFF"));
                    timeTv2.setTextColor(Color.parseColor("#FFFFFF"));
                    timeTv3.setTextColor(Color.parseColor("#FFFFFF"));
                    timeLabelTv.setTextColor(Color.parseColor("#ff3272"));
                    dayLabelTv.setTextColor(Color.parseColor("#FF9E2B"));
                    secondProgressBar.setProgressDescColor(Color.parseColor("#2bdc1d"));

                }
            } else if (productDetails.supplyType.equals("2")) {
                //Pre-booked commodities 预售商品
                spellRelativeLayoutAll.setVisibility(View.GONE);
                spellListLayout.setVisibility(View.GONE);
                bundle.putInt("type", 3);
                String presellSales = SalesLabelUtils.getSalesText(
                        String.valueOf(productDetails.supplyType),
                        productDetails.saleNum, unit);
                numTv.setText(presellSales);
                killTopLayout.setVisibility(View.GONE);
                if (productDetails.presellPayType.equals("1")) {
                    presellLayout.setVisibility(View.VISIBLE);

                    // Amounts are formatted as "¥ value" before MoneyTextFormatter styles them.
                    String formatMinBooking = String.format("¥ %s", NumberUtils.formatDecimalString(productDetails.minEarnestAmount));
                    MoneyTextFormatter.setMoneyText(presellMinBookingMoneyTv, formatMinBooking);

                    String formatMinCount = String.format("¥ %s", NumberUtils.formatDecimalString(productDetails.minTotalAmount));
                    MoneyTextFormatter.setMoneyText(presellMinCountMoneyTv, formatMinCount);

                    // The final-payment window and the delivery days are inserted as given, with
                    // no date parsing.
                    presellPayTimeTv.setText(String.format("付尾款时间：%s ～ %s", productDetails.finalPaymentStartDate, productDetails.finalPaymentDate));
                    presellDeliverTimeTv.setText(String.format("付尾款后的%s天内发货", productDetails.presellDeliveryDay));
                } else {
                    presellLayout.setVisibility(View.GONE);
                }

                // Replaces the name icon set earlier with a presale label, cross-border or plain.
                if (productDetails.ifImport.equals("1")) {
                    nameTv.setResImageLefttText(R.mipmap.kig_thepre_sale_label_icon, productDetails.goodsName);
                }else{
                    nameTv.setResImageLefttText(R.mipmap.thepreysicon,  productDetails.goodsName);
                }

                salesNumTv.setVisibility(View.GONE);
            } else if (productDetails.supplyType.equals("3")) {
                // Group-buy means supplyType "3" and uses type 4. The title comes from
                // groupBuyApp.productTitle, and the spec button and normal price block are hidden.
                spellRelativeLayoutAll.setVisibility(View.VISIBLE);
                sizeTv.setVisibility(View.GONE);
                priceMainLayout.setVisibility(View.GONE);

                if (productDetails.ifImport.equals("1")) {
                    nameTv.setResImageLefttText(R.mipmap.kjg_sample_labellcon, productDetails.groupBuyApp.productTitle);
                }else{
                    nameTv.setText(productDetails.groupBuyApp.productTitle);
                }

                killTopLayout.setVisibility(View.GONE);
                presellLayout.setVisibility(View.GONE);
                spellListLayout.setVisibility(View.VISIBLE);
                bundle.putInt("type", 4);
                spellListPriceTv.setText("¥" + productDetails.groupBuyApp.price);
                spellListLastPriceTv.setText("¥" + productDetails.groupBuyApp.productPrice);
                // setFlags replaces all paint flags with strike-through alone. setupSeckill also
                // adds anti-aliasing.
                spellListLastPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                spellListNumTv.setText(productDetails.groupBuyApp.clusterNum + "人成团");
                goods_details_spell_list_ongoing_left.setText(productDetails.groupBuyApp.minQty + productDetails.groupBuyApp.calcUnit + "起批");
                // A group stock of "0" shows the ended background and hides the countdown and the
                // group list. Any other value sets both up.
                if (productDetails.groupBuyApp.groupAvailableStock.equals("0")) {
                    spellListLayout.setBackgroundResource(R.mipmap.spike_details_end);
                    spellListTimeLayout.setVisibility(View.GONE);
                    spellListTimeRelativeLayout.setVisibility(View.GONE);
                    spellListTimeEnd.setVisibility(View.VISIBLE);

                    spell_RelativeLayout.setVisibility(View.GONE);

                } else {
                    spellListTimeEnd.setVisibility(View.GONE);
                    spellListTimeEnd.setVisibility(View.GONE);
                    spellListTimeLayout.setVisibility(View.VISIBLE);
                    spellListTimeRelativeLayout.setVisibility(View.VISIBLE);

                    // Each ongoing group gets customEndTime: the value diffMillis returns for its
                    // server date and end time, added to the device clock, which gives a deadline
                    // on the local clock. Every group is added to spellGroupAllList and linked
                    // back to these details.
                    for (int i = 0; i < productDetails.groupBuyApp.nowGroupList.size(); i++) {
                        long endtime =  DateDiffUtils.diffMillis(productDetails.groupBuyApp.nowGroupList.get(i).systemDate,productDetails.groupBuyApp.nowGroupList.get(i).endTime);
                        productDetails.groupBuyApp.nowGroupList.get(i).customEndTime =  endtime+System.currentTimeMillis();
                        DebugLog.logError("111111111111", endtime+"---------------"+productDetails.groupBuyApp.nowGroupList.get(i).customEndTime);

                        spellGroupAllList.add(productDetails.groupBuyApp.nowGroupList.get(i));

                        productDetails.groupBuyApp.nowGroupList.get(i).mCommodityProductDetails = productDetails;
                    }
                    // Only indices 0 and 1 reach spellGroupList, because the loop breaks at 2.
                    // Example: five groups give two inline rows, and all five appear in the
                    // dialog.
                    for (int i = 0; i < productDetails.groupBuyApp.nowGroupList.size(); i++) {
                        if (i > 1) {
                            break;
                        } else {
                            spellGroupList.add(productDetails.groupBuyApp.nowGroupList.get(i));
                            productDetails.groupBuyApp.nowGroupList.get(i).mCommodityProductDetails = productDetails;
                        }
                    }
                    spell_group_recyclerView.setHasFixedSize(true);
                    // Nested scrolling is turned off so that the list moves with the outer
                    // ScrollView instead of scrolling on its own.
                    spell_group_recyclerView.setNestedScrollingEnabled(false);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    spell_group_recyclerView.setLayoutManager(layoutManager);
                    spellGroupAdapter = new SpellGroupAdapter(activity, spellGroupList, groupBuyId,productDetails.ifRegion,productDetails.ifBuyLimit,liveInfoId);

                    spell_group_recyclerView.setAdapter(spellGroupAdapter);

                    try {
                        Date groupSystemDate = DateDiffUtils.parseDate(productDetails.groupBuyApp.systemDate);
                        groupSystemTime = groupSystemDate.getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // Times in seconds from groupSystemTime. starttime is how long ago the
                        // event began and is negative before the start; time3 is its negation;
                        // endtime is the time left. Example: system 12:00:00, start 12:10:00 and
                        // end 14:00:00 give starttime = -600, time3 = 600 and endtime = 7200.
                        long endtime = (sdf.parse(productDetails.groupBuyApp.endTime).getTime() - groupSystemTime) / 1000;
                        long starttime = (groupSystemTime - sdf.parse(productDetails.groupBuyApp.startTime).getTime()) / 1000;
                        long time3 = (sdf.parse(productDetails.groupBuyApp.startTime).getTime() - groupSystemTime) / 1000;
                        if (productDetails.groupBuyApp.nowGroupList.size() == 0) {
                            spell_RelativeLayout.setVisibility(View.GONE);
                        }else{
                            // Groups are listed only after the event has started. The "more"
                            // button appears when there are more than two groups.
                            if (starttime>=0){
                                spell_RelativeLayout.setVisibility(View.VISIBLE);
                                if (productDetails.groupBuyApp.nowGroupList.size() > 2) {
                                    spell_group_more.setVisibility(View.VISIBLE);
                                }else{
                                    spell_group_more.setVisibility(View.GONE);
                                }
                            }else{
                                spell_RelativeLayout.setVisibility(View.GONE);
                            }
                        }

                        // Before the start, the countdown runs to the start and the line shows
                        // limited stock. After the start, it runs to the end and shows the units
                        // already sold. In the example above, 600 seconds count down under "距开始".
                        if (starttime < 0) {
                            spellCountDown = new ViewCountdown(time3, spellListdayTimeTv, spellListtimeTv1, spellListtimeTv2, spellListtimeTv3);
                            spellCountDown.start("day");
                            goods_details_spell_list_ongoing_right.setText("限量" + productDetails.availableStockNum + productDetails.groupBuyApp.calcUnit);
                            spellListLayout.setBackgroundResource(R.mipmap.spike_details_not);
                            spellListTimeRelativeLayout.setBackgroundResource(R.drawable.goods_details_spell_list_not);
                        } else {
                            spellCountDown = new ViewCountdown(endtime, spellListdayTimeTv, spellListtimeTv1, spellListtimeTv2, spellListtimeTv3);
                            spellCountDown.start("day");
                            goods_details_spell_list_ongoing_right.setText("已拼" + productDetails.groupBuyApp.saleNum + productDetails.groupBuyApp.calcUnit);
                            spellListLayout.setBackgroundResource(R.mipmap.spike_details_ongoing);
                            spellListTimeRelativeLayout.setBackgroundResource(R.drawable.goods_details_spell_list_ongoing);
                        }

                        if (starttime < 0) {
                            spellListtimeLabelTv.setText("距开始");
                        } else {
                            spellListtimeLabelTv.setText("距结束");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                //原始
                spellRelativeLayoutAll.setVisibility(View.GONE);
                spellListLayout.setVisibility(View.GONE);
                killTopLayout.setVisibility(View.GONE);
                presellLayout.setVisibility(View.GONE);
                DebugLog.logError("saddsdsadssd","sdaddsadassad");
                // Every other supplyType, including "1" and "5", uses type 0. Only "5" adds an
                // activity label to the name.
                bundle.putInt("type", 0);
                if (productDetails.supplyType.equals("5")) {
                    if (productDetails.ifImport.equals("1")){
                        nameTv.setResImageLefttText(R.mipmap.kjg_activity_label_icon,productDetails.goodsName);
                    } else {
                        nameTv.setResImageLefttText(R.mipmap.theprehdicon,  productDetails.goodsName);
                    }
                }

                // The seckill entry button appears only for supplyType "1" with a seckillId that
                // is neither empty nor "0".
                if (TextUtils.isEmpty(productDetails.seckillId) || productDetails.seckillId.equals("0") || !productDetails.supplyType.equals("1")) {
                    takePartKillImage.setVisibility(View.GONE);
                } else {
                    takePartKillImage.setVisibility(View.VISIBLE);
                }
            }

            // The arguments are set after the branches, so "type" is already present.
            // setOptionsFragment then gives the fragment to the host.
            fragment.setArguments(bundle);
            productActivityBase.setOptionsFragment(fragment);

            // The sample section appears only outside group-buy, with a sampleId that is neither
            // empty nor "0", and without seckill.
            if (productDetails.supplyType.equals("3")) {
                simpleLayout.setVisibility(View.GONE);
                sampleRuleTv.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(productDetails.sampleId) && !productDetails.sampleId.equals("0") && TextUtils.isEmpty(seckillId)) {
                double samplePrice = NumberUtils.parseDoubleOrZero(productDetails.samplePrice);
                String format = " ¥ " + NumberUtils.formatDecimal(samplePrice);
                MoneyTextFormatter.setMoneyText(simplePriceTv, format);
                String measurementUnit = unit;
                if (TextUtils.isEmpty(measurementUnit)) {
                    measurementUnit = "件";
                }
                // Example: sampleStock 10, sampleSaleNum 3 and unit 件 give "样品数量: 10件/已领3件".
                simpleNumTv.setText("样品数量: " + productDetails.sampleStock + measurementUnit + "/已领" + productDetails.sampleSaleNum + measurementUnit);

                // Only supplyType "1" and "2" have their own sample description. Any other type
                // shows "未知".
                if (productDetails.supplyType.equals("1")) {  //现货
                    simpleTypeTv.setText("样品说明: " + "现货");
                } else if (productDetails.supplyType.equals("2")) {
                    simpleTypeTv.setText("样品说明: " + "预售");
                } else {
                    simpleTypeTv.setText("样品说明: " + "未知");
                }
                String buyerType = ImageLoaderApplication.getPreferences().getString("userType", "");
                if (buyerType.equals("1")) {
                    // For users of type "1", the apply button is hidden when both ifBuyLimit and
                    // ifRegion differ from "0", with null counting as different. It is shown when
                    // either one is "0". Other user types never see it.
                    if (!"0".equals(productDetails.ifBuyLimit) && !"0".equals(productDetails.ifRegion)) {
                        simpleApplyBtn.setVisibility(View.GONE);

                    } else {
                        simpleApplyBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    simpleApplyBtn.setVisibility(View.GONE);
                }
                simpleFreightTv.setText("运        费: " + productDetails.sampleFreightTempletStr);

                sampleRuleTv.setVisibility(View.VISIBLE);
                sampleRuleTv.setText(productDetails.sampleRule);

                productDetails.ifImport.equals("1");
            } else {
                simpleLayout.setVisibility(View.GONE);
                sampleRuleTv.setVisibility(View.GONE);
            }

            //跨境商品
            if (productDetails.ifImport.equals("1")) {
                // Cross-border products show the origin country, the shipping area, the estimated
                // tax and the delivery estimate.
                countryTiltLayout.setVisibility(View.VISIBLE);
                kjAreaLayout.setVisibility(View.VISIBLE);
                kjTaxLayout.setVisibility(View.VISIBLE);
                ImageLoaderApplication.getImageLoader().loadUrlDefault(countryIcon, productDetails.countryImgUrl);
                countryTv.setText(productDetails.nativeCountry);
                kjAreaTv1.setText(productDetails.nativeCountry + "进口");
                int areaNum = productDetails.crossBorderType;
                // A crossBorderType other than 1, 2 or 3 leaves kjAreaTv2 with its text from the
                // layout.
                switch (areaNum) {
                    case 1:
                        kjAreaTv2.setText("国内发货");
                        break;
                    case 2:
                        kjAreaTv2.setText("保税区发货");
                        break;
                    case 3:
                        kjAreaTv2.setText("境外发货");
                        break;
                }
                String defaultReceiveCity = productDetails.defaultRecieveCity;
                kjAreaTv3.setText(defaultReceiveCity);
                // importTax is formatted by NumberUtils and placed into the minimum estimated
                // import tax sentence.
                kjTaxTv.setText(String.format("进口税预计最少%s元", NumberUtils.formatDecimalString(productDetails.importTax)));
                if (!TextUtils.isEmpty(productDetails.arrivalDay) && !productDetails.arrivalDay.equals("0")) {
                    String text = String.format("至广州市16:00前付款预计%s天内送达", productDetails.arrivalDay);
                    Spannable spannable = new SpannableString(text);
                    // The span runs from the first "1" up to, but not including, "前". Example:
                    // arrivalDay "3" gives "至广州市16:00前付款预计3天内送达". The first "1" is the one in
                    // "16:00", which comes before the day count, so "16:00" is coloured.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#fc164e")), text.indexOf("1"), text.indexOf("前"),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    kjDeliveryTimeTv.setText(spannable);
                } else {
                    kjDeliveryTimeTv.setVisibility(View.GONE);
                }
            } else {
                countryTiltLayout.setVisibility(View.GONE);
                kjAreaLayout.setVisibility(View.GONE);
                kjTaxLayout.setVisibility(View.GONE);
            }

            // Group-buy never shows the item-mixing or store-mixing notes. The others show each
            // note only when its flag is "1" and there is no seckill.
            if (productDetails.supplyType.equals("3")) {
                singleConfusionTv.setVisibility(View.GONE);
            } else if (productDetails.itemMixedFlag.equals("1") && TextUtils.isEmpty(seckillId)) {
                singleConfusionTv.setText(productDetails.itemMixedDesc);
                singleConfusionTv.setVisibility(View.VISIBLE);
            } else {
                singleConfusionTv.setVisibility(View.GONE);
            }

            if (productDetails.supplyType.equals("3")) {
                shopConfusionTv.setVisibility(View.GONE);
            } else if (productDetails.storeMixedFlag.equals("1") && TextUtils.isEmpty(seckillId)) {
                shopConfusionTv.setText(productDetails.storeMixedDesc);
                shopConfusionTv.setVisibility(View.VISIBLE);
            } else {
                shopConfusionTv.setVisibility(View.GONE);
            }

            // Price rows appear only outside seckill and group-buy, since those modes have their
            // own price blocks.
            if (TextUtils.isEmpty(seckillId) && !productDetails.supplyType.equals("3")) {
                boolean sectionPrice = productDetails.priceQuoteFlag.equals("1");
                // priceQuoteFlag "1" means tiered prices by order quantity, shown in up to three
                // fixed rows.
                if (sectionPrice) {
                    priceMainLayout.setVisibility(View.VISIBLE);
                    priceSectionLayout.setVisibility(View.GONE);
                    int[] layoutIds = new int[]{R.id.priceLayout1, R.id.priceLayout2, R.id.priceLayout3};
                    List<CommodityProductDetails.SukPrice> orderPriceList = productDetails.orderNumAndPrice;
                    // Rows past the list's size are hidden, and tiers past the third are not
                    // shown. Example: two tiers fill rows 1 and 2 and hide row 3.
                    for (int i = 0; i < layoutIds.length; i++) {
                        ViewGroup priceView = (ViewGroup) rootView.findViewById(layoutIds[i]);
                        if (i < productDetails.orderNumAndPrice.size()) {
                            TextView bookNumTv = (TextView) priceView.findViewById(R.id.bookNumTv);
                            TextView priceTv = (TextView) priceView.findViewById(R.id.priceTv);
                            bookNumTv.setText(orderPriceList.get(i).orderNum + unit + "起订");
                            String text = "¥" + NumberUtils.formatDecimal(NumberUtils.parseDoubleOrZero(orderPriceList.get(i).price));
                            MoneyTextFormatter.setMoneyText(priceTv, text);
                        } else {
                            priceView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Without tiers, the SKU price range is shown with its minimum order quantity.
                    // When orderNumAndPriceBySku is null, both price layouts keep the visibility
                    // they already had.
                    if (productDetails.orderNumAndPriceBySku != null) {
                        priceMainLayout.setVisibility(View.GONE);
                        priceSectionLayout.setVisibility(View.VISIBLE);
                        sectionTv1.setText(productDetails.orderNumAndPriceBySku.orderNum + unit + "起订");
                        String price1 = "¥" + NumberUtils.formatDecimalString(productDetails.orderNumAndPriceBySku.minPrice);
                        String price2 = "¥" + NumberUtils.formatDecimalString(productDetails.orderNumAndPriceBySku.maxPrice);
                        MoneyTextFormatter.setMoneyText(selectPriceTv1, price1);
                        MoneyTextFormatter.setMoneyText(selectPriceTv2, price2);
                    }
                }
            } else {
                priceMainLayout.setVisibility(View.GONE);
                priceSectionLayout.setVisibility(View.GONE);
            }

            // scroll back to the top once the content is laid out
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // scrollView is null after ButterKnife.unbind, so if the view is destroyed
                    // within the 400 ms the scroll is skipped.
                    if (scrollView != null) scrollView.smoothScrollTo(0, 0);
                }
            }, 400);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the seckill price, sold-share bar and countdown from the productDetails field. It uses
     * currentTime, so bindProductDetails must parse the server date before calling it.
     */
    private void setupSeckill() {

        String unit = productDetails.measurementUnit;
        if (TextUtils.isEmpty(unit)) {

            unit = "件";
        }

        // The minimum order quantity goes before the unit, followed by "起订".
        killNumTv.setText(productDetails.mimimumOrderQuantity + unit + "起订");

        String formatPrice = "¥" + NumberUtils.formatDecimalString(productDetails.seckillPrice);

        MoneyTextFormatter.setMoneyText(killPriceTv, formatPrice);

        // The struck-out old price is minPrice; a value that cannot be read is shown as zero.
        double formatOldPrice = NumberUtils.parseDoubleOrZero(productDetails.minPrice);

        String formatOldPriceStr = NumberUtils.formatDecimal(formatOldPrice);

        killLastPriceTv.setText("¥" + formatOldPriceStr);

        killLastPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        killLastPriceTv.getPaint().setAntiAlias(true);

        // 已秒杀
        double numd = 0;

        int totalR = NumberUtils.parseIntOrZero(productDetails.saleNum);

        int totalK = NumberUtils.parseIntOrZero(productDetails.stockNum);

        if (totalK != 0) {

            // Sold share in percent, computed in float and widened to double. Example: saleNum 30
            // and stockNum 120 give 30 * 1.0F / 120 * 100 = 25.0, so the bar is at 25. A stockNum
            // of zero, or one that cannot be read, leaves 0%. Sales above stock give more than
            // 100.
            numd = totalR * 1.0F / totalK * 100.0F;
        }

        int numdInt = (int) Math.round(numd);

        secondProgressBar.setCurProgress(numdInt);

        String killNumStr = "已秒杀 " + NumberUtils.formatDecimal(numd) + "%";

        secondProgressBar.setProgressDesc(killNumStr);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Seconds to the end (time2) and to the start (time3), measured from server time.
            // Before the start the countdown runs to the start; once time3 is negative it runs to
            // the end.
            long time2 = (sdf.parse(productDetails.seckillEndTime).getTime() - currentTime) / 1000;

            long time3 = (sdf.parse(productDetails.seckillStartTime).getTime() - currentTime) / 1000;

            // When time3 is exactly 0, this first branch is skipped and a zero-second countdown
            // starts. The label check below then shows "距结束".
            if (time3< 0) {

                seckillCountDown = new ViewCountdown(time2,dayTimeTv,timeTv1,timeTv2,timeTv3);
                seckillCountDown.start("day");

            } else {

                seckillCountDown = new ViewCountdown(time3,dayTimeTv,timeTv1,timeTv2,timeTv3);


                seckillCountDown.start("day");
            }

            if (time3 > 0) {

                timeLabelTv.setText("距开始");

            } else {

                timeLabelTv.setText("距结束");
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Maps the free-post type, customs tax and import flag to a label. Import products report
     * whether tax is included: customsTax above zero means "不包税", and ifFreePost 0 or 2 means
     * "包邮". Example: import, tax 12.5 and ifFreePost "2" give "包邮不包税". For other products, 0, 1
     * and 2 each have their own label and any other number gives "". A value that parseIntOrZero
     * reads as 0 counts as free post by the seller.
     */
    private String getFreightText(CommodityProductDetails productDetails) {
        int type = NumberUtils.parseIntOrZero(productDetails.ifFreePost);
        double customsTax = NumberUtils.parseDoubleOrZero(productDetails.customsTax);
        int ifImport = NumberUtils.parseIntOrZero(productDetails.ifImport);
        String freightType;
        if (ifImport == 1) {
            if (customsTax > 0) {
                if (type == 0 || type == 2) {
                    freightType = "包邮不包税";
                } else {
                    freightType = "不包邮不包税";
                }
            } else {
                if (type == 0 || type == 2) {
                    freightType = "包邮包税";
                } else {
                    freightType = "不包邮包税";
                }
            }
        } else {
            if (type == 0) {
                freightType = "包邮(商家)";
            } else if (type == 1) {
                freightType = "不包邮";
            } else if (type == 2) {
                freightType = "包邮(平台)";
            } else {
                freightType = "";
            }
        }
        return freightType;
    }

    /**
     * Puts each id under the same key that onCreateView reads. Passing "0" for an optional id has
     * the same effect as passing "".
     */
    public static ProductTopFragment newInstance(String goodsId, String activitysId, String seckillId, String groupBuyId,
                                                 String liveInfoId, String liveUrl, String liveUserId) {
        ProductTopFragment fragment = new ProductTopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Good_Id", goodsId);
        bundle.putString("ActivitysId", activitysId);
        bundle.putString("SecondsId", seckillId);
        bundle.putString("groupBuyId", groupBuyId);
        bundle.putString("live_info_id", liveInfoId);
        bundle.putString("live_puall_url", liveUrl);
        bundle.putString("live_get_user_id", liveUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests goods recommended for goodsId, with associatedFlag "recommend", and hides the sales
     * layout before sending. The reply goes to a RecommendCallback built with this fragment and
     * the activity.
     */
    private void loadRecommend() {
        String url = AppConfig.apiBaseUrl + "esSearch/goodsAssociated";
        HashMap<String, String> map = new HashMap<>();
        map.put("associatedFlag", "recommend");
        map.put("goodsId", goodsId);
        salesLayout.setVisibility(View.GONE);
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(map);
        ((c.b.a.e.j) request).a(new RecommendCallback(ProductTopFragment.this, activity));
    }

    /**
     * Does nothing until details are loaded. The share dialog opens only when
     * requestStoragePermission returns true; otherwise this call shows nothing.
     */
    public void showShareDialog() {
        if (productDetails == null)
            return;

        if (PermissionUtils.requestStoragePermission(getActivity())) {
            SharePictureDialog dialog = SharePictureDialog.newInstance(productDetails);
            dialog.setCancelOutside(true)
                    .setAnimStyle(R.style.AnimBottom)
                    .show(getActivity().getSupportFragmentManager());

        }

    }

    /**
     * Opens the share settings screen for this product, passing only goodsId.
     */
    public void openShareSettings() {
        Intent intent =new Intent();
        intent.setClass(activity, ShareSettingsActivity.class);
        intent.putExtra("goodsId",goodsId);
        activity.startActivity(intent);
    }
}
