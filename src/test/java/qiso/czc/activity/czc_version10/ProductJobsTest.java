/*
 * Drives the product page and the screens around it under Robolectric against ApiServer. Each test
 * opens screens through the Screen rule, taps views, and uses screen.await to wait for
 * asynchronous loads. It then checks the views shown, the intents started, and the requests and
 * records kept in server.store. The helpers chain these steps: product opens a goods page and
 * waits for it, buy walks the SKU screen through to the order intent, and lastPurchase reads back
 * the addPurchase request the app sent. host logs user 1001 in before every test, so tests that
 * need another user overwrite those preferences first.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qiso.czc.service.cn.ImageLoaderApplication;
import java.util.Map;

import qiso.czc.model.cn.Evalution;

import server.ApiServer;
import start.Screen;

/** The product page's jobs: details, buying, sharing and collections, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    static {
        // Starts the server when the class loads, before any test instance exists; the field below
        // calls start again to keep a handle per instance.
        ApiServer.start();
    }

    /**
     * Gives the tests access to server.store: its logged requests, tokens and collect records, and
     * newToken for minting sessions.
     */
    private final ApiServer server = ApiServer.start();
    /**
     * The rule holds the current activity as screen.activity, which find, click, type and await
     * act on.
     */
    @Rule
    public final Screen screen = new Screen();
    private SharedPreferences prefs;

    @Before
    public void host() {
        Screen.host();
        prefs = ImageLoaderApplication.getPreferences();
        // Writes a logged-in session for user 1001 of type 1 with a token the server issued.
        // commit writes synchronously, so the activities opened afterwards read it.
        prefs.edit().putBoolean("userLoading", true).putString("userId", "1001").putString("userType", "1")
                .putString("longToken", server.store.newToken("1001")).commit();
    }

    /** Opens a goods item as a goods list does, and waits for its details. */
    private ProductActivity product(String goodsId, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("Good_Id", goodsId);
        // Extras come as name, value pairs: product("30004", "SecondsId", "7001") adds
        // SecondsId=7001. An odd count reads past the array at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        screen.open(intent);
        // The buy button existing counts as the details having loaded. screen.show() supplies the
        // failure message.
        assertTrue(screen.show(), screen.await(() -> screen.activity.findViewById(R.id.buyBtn) != null));
        return (ProductActivity) screen.activity;
    }

    private String text(int id) {
        // String.valueOf turns the CharSequence into a plain String, so it can be compared with
        // equals.
        return String.valueOf(((TextView) screen.find(id)).getText());
    }

    private boolean shown(int id) {
        // A missing view yields false rather than a NullPointerException. isShown also requires
        // every ancestor to be visible.
        View v = screen.find(id);
        return v != null && v.isShown();
    }

    @Test
    public void productDetailsShowEachKind() throws Exception {
        // Sets channelId before the main screen opens, then reaches the product page the way a
        // user does: through the second item of the home recommendation grid, which must carry
        // Good_Id 30001.
        prefs.edit().putString("channelId", "11470624249826").commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        android.widget.AdapterView<?> recommended = (android.widget.AdapterView<?>) screen.find(R.id.home_gridview_recommendTheme);
        assertTrue(screen.show(), screen.await(() -> recommended.getChildCount() > 1));
        recommended.getChildAt(1).performClick();
        // started only returns the intent, and open makes it the current screen.
        screen.open(started());
        assertEquals("30001", screen.activity.getIntent().getStringExtra("Good_Id"));
        assertTrue(screen.await(() -> screen.activity.findViewById(R.id.buyBtn) != null));
        assertEquals("纯棉圆领T恤", text(R.id.nameTv));
        assertEquals("50件起订", String.valueOf(((TextView) screen.find(R.id.priceLayout2).findViewById(R.id.bookNumTv)).getText()));
        assertEquals("包邮(商家)", text(R.id.freightTv));
        assertEquals("锦华服饰厂", text(R.id.factoryNameTv));
        assertEquals("4.0", text(R.id.evaluateNumTv));
        assertTrue("the supplier's coupons", screen.await(() -> shown(R.id.productCouponNames) && text(R.id.productCouponNames).contains("锦华")));
        assertTrue(shown(R.id.cartBtn) && !shown(R.id.killTopLayout) && !shown(R.id.simpleLayout));

        // Each later product call opens another kind of goods. 30004 with a SecondsId shows the
        // seckill price and limit, and 30005 swaps the buy button for the presell layout. 30006
        // with a groupBuyId lists two groups and hides collecting, and 30007 shows its sample
        // counts.
        product("30004", "SecondsId", "7001");
        assertEquals("¥29.00", text(R.id.killPriceTv));
        assertEquals("每人限购20件", text(R.id.salesNumTv));
        assertEquals("立即秒杀", text(R.id.buyBtn));

        product("30005");
        assertEquals("¥ 100.00", text(R.id.presellMinBookingMoneyTv));
        assertEquals("立即支付定金", text(R.id.peyEarnestLabel));
        assertTrue(shown(R.id.presellBuyLayout) && !shown(R.id.buyBtn));

        product("30006", "groupBuyId", "8001");
        assertEquals("3人成团", text(R.id.spellListNumTv));
        assertEquals("一键开团", text(R.id.spellOpenGroup));
        assertEquals(2, ((android.support.v7.widget.RecyclerView) screen.find(R.id.spell_group_recyclerView)).getAdapter().getItemCount());
        assertTrue(shown(R.id.spell_group_more) && !shown(R.id.collectBtn));

        product("30007");
        assertEquals("样品数量: 10件/已领2件", text(R.id.simpleNumTv));
        assertTrue(shown(R.id.simpleApplyBtn));

        product("30008");
        assertEquals("保税区发货", text(R.id.kjAreaTv2));
        assertEquals("不包邮不包税", text(R.id.freightTv));

        product("30014"); // in review: the page says so and sells nothing
        assertTrue(shown(R.id.payOutLayout) && !shown(R.id.payLayout));
    }

    /** The screen the current one started last, not opened yet. */
    private Intent started() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent it polls, since a lambda
        // captures only effectively final locals. getNextStartedActivity removes the intent it
        // returns, so each started call consumes one.
        assertTrue(screen.show(), screen.await(() -> (next[0] = shadowOf(screen.activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Taps a buy button, on the SKU screen it opens adds the given pieces of the first sizes, and buys: the order screen it opens. */
    private Intent buy(int button, int... pieces) throws Exception {
        return buy(() -> screen.click(button), pieces);
    }

    /**
     * pieces[row] is the number of plus taps on SKU row row. buy(R.id.buyBtn, 3, 2) taps row 0
     * three times and row 1 twice, and the addPurchase productlist then carries productNumber 3
     * for SKU 30001-1.
     */
    private Intent buy(Runnable tap, int... pieces) throws Exception {
        tap.run();
        screen.settle();
        screen.open(started());
        ProductFeatureSelectionActivity skus = (ProductFeatureSelectionActivity) screen.activity;
        // The SKU rows arrive from the server, so the adapter is awaited before any row is built.
        assertTrue(screen.await(() -> skus.skuAdapter.getCount() > 0));
        ListView list = (ListView) screen.find(R.id.featureSkuList);
        for (int row = 0; row < pieces.length; row++) {
            // getView with a null convertView builds the row for that position, so it works
            // whether or not the ListView has laid that row out.
            View view = skus.skuAdapter.getView(row, null, list);
            for (int n = 0; n < pieces[row]; n++) view.findViewById(R.id.featureSkuPlus).performClick();
        }
        screen.click(R.id.featureBuyBtn);
        // The order intent is returned unopened so callers can read its kind and orders_json, or
        // open it themselves.
        Intent order = started();
        assertEquals(My_orderActivity.class.getName(), order.getComponent().getClassName());
        return order;
    }

    /** The last purchase the app created: its parameters. */
    private Map<String, String> lastPurchase() {
        // Walks server.store.requests from newest to oldest, so the latest addPurchase wins. Each
        // request is a map holding its path under "path" and its parameters by name.
        for (int i = server.store.requests.size() - 1; i >= 0; i--) {
            if ("purchase/v3/addPurchase".equals(server.store.requests.get(i).get("path"))) return server.store.requests.get(i);
        }
        return null;
    }

    @Test
    public void buyingOpensTheOrderWithTheChosenSizes() throws Exception {
        product("30001");
        screen.click(R.id.buyBtn);
        screen.open(started());
        ProductFeatureSelectionActivity skus = (ProductFeatureSelectionActivity) screen.activity;
        assertTrue(screen.await(() -> skus.skuAdapter.getCount() > 0));
        // One piece of the first size stays under 30001's minimum order, so the expected outcome
        // is the minimum-order toast instead of an order.
        skus.skuAdapter.getView(0, null, (ListView) screen.find(R.id.featureSkuList)).findViewById(R.id.featureSkuPlus).performClick();
        screen.click(R.id.featureBuyBtn);
        assertTrue("under the minimum order", screen.await(() -> "亲未达到起订量!".equals(ShadowToast.getTextOfLatestToast())));

        product("30001");
        // A plain buy gives kind Now, an orders_json carrying purchaseid, and orderPresell 1 in
        // the purchase request.
        Intent order = buy(R.id.buyBtn, 3, 2);
        assertEquals("Now", order.getStringExtra("kind"));
        assertTrue(order.getStringExtra("orders_json"), order.getStringExtra("orders_json").contains("\"purchaseid\""));
        assertTrue(lastPurchase().get("productlist"), lastPurchase().get("productlist").contains("\"skuId\":\"30001-1\",\"productNumber\":\"3\""));
        assertEquals("1", lastPurchase().get("orderPresell"));

        // The same goods with an ActivitysId gives kind Act. A seckill gives buy_Now and sends its
        // secondsId. A presell bought from presellBuyLayout gives Prl with orderPresell 2.
        product("30001", "ActivitysId", "801");
        assertEquals("Act", buy(R.id.buyBtn, 5).getStringExtra("kind"));

        product("30004", "SecondsId", "7001");
        assertEquals("buy_Now", buy(R.id.buyBtn, 6).getStringExtra("kind"));
        assertTrue(lastPurchase().get("productlist").contains("\"secondsId\":\"7001\""));

        product("30005");
        assertEquals("Prl", buy(R.id.presellBuyLayout, 2).getStringExtra("kind"));
        assertEquals("2", lastPurchase().get("orderPresell"));
    }

    @Test
    public void aGroupIsOpenedOrJoined() throws Exception {
        product("30006", "groupBuyId", "8001");
        // Opening a new group from spellGroupLayout sends the groupBuyId. Joining through the
        // first listed group instead passes groupId 9001 in orders_json, and both give kind
        // wholeSale.
        Intent order = buy(R.id.spellGroupLayout, 2);
        assertEquals("wholeSale", order.getStringExtra("kind"));
        assertTrue(lastPurchase().get("productlist").contains("\"groupBuyId\":\"8001\""));

        product("30006", "groupBuyId", "8001");
        android.support.v7.widget.RecyclerView groups = (android.support.v7.widget.RecyclerView) screen.find(R.id.spell_group_recyclerView);
        order = buy(() -> groups.getChildAt(0).findViewById(R.id.layout_product_spell_group_item_group).performClick(), 2);
        assertEquals("wholeSale", order.getStringExtra("kind"));
        assertTrue(order.getStringExtra("orders_json"), order.getStringExtra("orders_json").contains("\"groupId\":\"9001\""));
    }

    @Test
    public void slidingUpShowsTheDetailPicturesAndParameters() throws Exception {
        product("30001");
        // The details tab fills the bottom list with two rows. The parameter tab makes it three,
        // and the parameter names and values then show as text.
        screen.click(R.id.detailsTv);
        ListView details = (ListView) screen.find(R.id.productBottomListView);
        assertTrue(screen.await(() -> details.getAdapter() != null && details.getAdapter().getCount() == 2));
        assertTrue(details.isShown());
        screen.click(R.id.productBottomParameterTab);
        assertTrue(screen.await(() -> details.getAdapter().getCount() == 3));
        assertTrue(screen.show(), withText("纯棉") != null && withText("面料") != null);
    }

    @Test
    public void aCarouselPictureOpensFullScreen() throws Exception {
        product("30001");
        View pager = screen.find(R.id.goodsViewPager);
        // Down and up at the same point 50 ms apart make a tap rather than a swipe. The tap starts
        // PhotoActivity, whose pager holds the carousel's two pictures.
        long now = android.os.SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        Intent photos = started();
        assertEquals(PhotoActivity.class.getName(), photos.getComponent().getClassName());
        screen.open(photos);
        assertEquals(2, ((android.support.v4.view.ViewPager) screen.activity.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void recommendedGoodsShowInTheStripAndTheFullList() throws Exception {
        product("30001");
        assertTrue(screen.await(() -> withText("羊毛混纺针织开衫") != null));
        screen.click(R.id.recommendTv);
        ProductDetailsRecommendActivity list = (ProductDetailsRecommendActivity) screen.open(started());
        // The full list loads six goods per page, and calling the pull-up listener directly
        // fetches page two, which makes twelve.
        assertTrue(screen.await(() -> list.adapter != null && list.adapter.getCount() == 6));
        new ProductDetailsRecommendRefreshListener(list).onPullUpToRefresh(null);
        assertTrue("the second page", screen.await(() -> list.adapter.getCount() == 12));
        assertEquals("纯棉圆领T恤", text(R.id.product_details_recommend_top_describe));
    }

    @Test
    public void evaluationsArePaged() throws Exception {
        product("30001");
        screen.click(R.id.evaluateLayout);
        Product_details_NewEvaluationActivity evaluations = (Product_details_NewEvaluationActivity) screen.open(started());
        // Evaluations come ten per page. Load more brings the remaining two, which makes 12, and
        // removes the load-more row. Goods 30003 has none, so it shows the empty message.
        assertTrue(screen.await(() -> evaluations.evaluationAdapter.getCount() == 10));
        assertEquals("整体满意", ((Evalution) evaluations.evaluationAdapter.getItem(0)).commentText);
        withText("加载更多").performClick();
        assertTrue(screen.await(() -> evaluations.evaluationAdapter.getCount() == 12));
        assertNull(withText("加载更多"));

        product("30003");
        screen.click(R.id.evaluateLayout);
        screen.open(started());
        assertTrue(screen.await(() -> shown(R.id.evaluationMessage) && "暂无评价".equals(text(R.id.evaluationMessage))));
    }

    @Test
    public void aRetailerAppliesForASample() throws Exception {
        // The host user is type 1. Applying sends orderPresell 6 with the sampleId and opens the
        // order screen with kind sample.
        product("30007");
        screen.click(R.id.simpleApplyBtn);
        Intent order = started();
        assertEquals(My_orderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("sample", order.getStringExtra("kind"));
        assertEquals("6", lastPurchase().get("orderPresell"));
        assertTrue(lastPurchase().get("productlist").contains("\"sampleId\":\"6001\""));

        // The page is opened again after the change so that it reads the new userType.
        prefs.edit().putString("userType", "0").commit();
        product("30007");
        assertTrue("a supplier applies for none", shown(R.id.simpleLayout) && !shown(R.id.simpleApplyBtn));
    }

    @Test
    public void theConfirmationPricesASampleAndASeckillAtTheirOwnPrices() throws Exception {
        product("30007");
        screen.click(R.id.simpleApplyBtn);
        screen.open(started());
        // The sample's total and shop amount are both its own price, 15.00.
        assertTrue(screen.await(() -> shown(R.id.all_total_amount_all) && "¥15.00".equals(text(R.id.all_total_amount_all))));
        assertEquals("¥15.00", text(R.id.shop_money));

        product("30004", "SecondsId", "7001");
        // Six seckill pieces at 29.00 each give 6 × 29 = 174.00 on the order screen.
        screen.open(buy(R.id.buyBtn, 6));
        assertTrue(screen.await(() -> shown(R.id.shop_money) && "¥174.00".equals(text(R.id.shop_money))));
    }

    @Test
    public void theGroupsInProgressAreJoinedFromTheDialog() throws Exception {
        product("30006", "groupBuyId", "8001");
        screen.click(R.id.spell_group_more);
        // The dialog lists three groups. Row index 2 is the third, so joining it passes groupId
        // 9003 and Type 3.
        assertEquals("仅显示3个正在拼单用户", text(R.id.spell_list_more_dialog_show));
        ListView groups = (ListView) screen.find(R.id.spell_list_more_dialog_recyclerView);
        groups.getAdapter().getView(2, null, groups).findViewById(R.id.layout_product_spell_group_item_group).performClick();
        Intent join = started();
        assertEquals("9003", join.getStringExtra("groupId"));
        assertEquals("3", join.getStringExtra("Type"));
        // Dismissing the dialog lets the next click reach the page, and withText stops searching
        // the dialog.
        ShadowDialog.getLatestDialog().dismiss();

        screen.click(R.id.spell_group_relativeLayout);
        screen.open(started());
        assertTrue(shadowOf((WebView) screen.find(R.id.webview)).getLastLoadedUrl().endsWith("jsp/superadmin/groupbuyActivity/group_rule.jsp"));
    }

    /** The page the screen's web view loaded, as the server answers it. */
    private String loadedPage() throws Exception {
        // Robolectric's WebView fetches nothing, so the last loaded URL is read from the server
        // directly. The \A delimiter makes next return the whole body as one token, and
        // try-with-resources closes the stream.
        WebView web = (WebView) screen.activity.findViewById(R.id.webview);
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void theRuleAndNoticePagesOpen() throws Exception {
        product("30005");
        screen.click(R.id.presellRuleBtn);
        screen.open(started());
        assertTrue(loadedPage().contains("定金"));

        product("30001");
        // 30001's supplier has a notice, which opens a web page; 30003's supplier has none, so the
        // entry stays hidden.
        assertTrue(shown(R.id.announcement_peopleNum));
        screen.click(R.id.announcement_peopleNum);
        screen.open(started());
        assertTrue(loadedPage().contains("春节发货安排"));
        product("30003");
        assertFalse("no notice from this supplier", shown(R.id.announcement_peopleNum));
    }

    @Test
    public void theOldFavouritesRemoveOneBySwipeMenuOrSeveral() throws Exception {
        // User 1002 starts with three favourites; tapping the first one opens goods 30001.
        prefs.edit().putString("userId", "1002").putString("userAccount", "13800000003").putString("longToken", server.store.newToken("1002")).commit();
        FavoritesActivity favourites = (FavoritesActivity) screen.open(new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class));
        assertTrue(screen.await(() -> "(3)".equals(text(R.id.favorites_sizeText))));
        ListView list = (ListView) screen.find(R.id.favorites_listView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("30001", started().getStringExtra("Good_Id"));

        ((View) withText(list.getChildAt(0), "删除").getParent()).performClick();
        // The swipe menu's delete leaves two. Edit mode, the choose view and the delete button
        // then remove the rest, both on screen and in server.store.collects.
        assertTrue(screen.await(() -> "(2)".equals(text(R.id.favorites_sizeText))));
        screen.click(R.id.favorites_editText);
        screen.click(R.id.favorites_choseView);
        screen.click(R.id.favorites_btn);
        assertTrue(screen.await(() -> "(0)".equals(text(R.id.favorites_sizeText))));
        assertEquals("你还没收藏商品！", text(R.id.none_text));
        assertFalse(server.store.collects.stream().anyMatch(c -> c.userId.equals("1002")));
    }

    /** Shares the goods from the product page's share button in the given markup; the share sheet's text. */
    private String share(int markup) throws Exception {
        // The markup id picks how prices appear on the pictures. After confirming, the sheet
        // counts as open once its save entry shows, and the share text is read from the clipboard.
        screen.click(R.id.title_share1);
        assertTrue(screen.await(() -> shown(R.id.share_picture_confirm)));
        screen.click(markup);
        screen.click(R.id.share_picture_confirm);
        assertTrue(screen.show(), screen.await(() -> withText("保存图片") != null));
        return String.valueOf(((android.content.ClipboardManager) screen.activity.getSystemService("clipboard")).getText());
    }

    /** Taps the share sheet's target with this name. */
    private void shareTo(String name) {
        // Climbs from the label to the RecyclerView's direct child, the item view that takes the
        // click.
        View item = withText(name);
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) item = (View) item.getParent();
        item.performClick();
        screen.settle();
    }

    @Test
    public void aProductIsSharedAsPicturesWithTheSettingsApplied() throws Exception {
        // Storage permission lets saving write into the public pictures directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        prefs.edit().putString("userId", "1002").putString("longToken", server.store.newToken("1002")).commit();
        product("30003");
        String text = share(R.id.share_5_price);
        assertTrue(text, text.startsWith("高腰阔腿牛仔裤 ¥61.00 3条起批") && text.contains("深蓝28"));
        assertEquals("取消", text(R.id.share_to_cancel));
        shareTo("微信");
        assertEquals("WeChat is absent here", "您还未安装微信客户端，请先安装.", ShadowToast.getTextOfLatestToast());

        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        // Counts the files present beforehand, treating a missing directory as zero, so exactly
        // one new picture proves the save.
        int saved = pictures.exists() ? pictures.list().length : 0;
        share(R.id.share_no_price);
        shareTo("保存图片");
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.await(() -> pictures.exists() && pictures.list().length == saved + 1));

        // Turning the stock-sizes setting off and sharing again changes both the listed price and
        // which sizes appear in the text.
        screen.click(R.id.sharing_settings1);
        screen.open(started());
        assertTrue(screen.await(() -> "分享".equals(text(R.id.sharing_settings_sizes))));
        screen.click(R.id.share_stock_sizes);
        screen.click(R.id.share_single_figure_rl);
        assertTrue(screen.await(() -> "不分享".equals(text(R.id.sharing_settings_sizes))));
        product("30003");
        text = share(R.id.share_no_price);
        assertTrue("sold-out sizes left out: " + text, text.startsWith("高腰阔腿牛仔裤 ¥56.00") && !text.contains("深蓝28") && text.contains("浅蓝28"));
    }

    @Test
    public void aReminderIsSetForAGroupBuyNotStartedYet() throws Exception {
        Screen.deviceCalendar();
        // 30009 with groupBuyId 8002 has not started, so the reminder layout replaces the group
        // layout. The reminder state persists when the page is reopened, and a second tap clears
        // it.
        product("30009", "groupBuyId", "8002");
        assertEquals("设置提醒", text(R.id.spellGroupRemindGroup));
        assertTrue(!shown(R.id.spellGroupLayout) && shown(R.id.spellGroupRemindLayout));
        screen.click(R.id.spellGroupRemindLayout);
        assertTrue(ShadowToast.showedToast("系统将在开始前5分钟提醒您，请注意查看。"));
        assertTrue(screen.await(() -> "已设提醒".equals(text(R.id.spellGroupRemindGroup))));
        product("30009", "groupBuyId", "8002");
        assertEquals("已设提醒", text(R.id.spellGroupRemindGroup));
        screen.click(R.id.spellGroupRemindLayout);
        assertTrue("cancelled", screen.await(() -> "设置提醒".equals(text(R.id.spellGroupRemindGroup))));
    }

    @Test
    public void aPaidGroupBuyIsSharedAsAMiniProgramCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        prefs.edit().putString("userId", "1301").putString("longToken", server.store.newToken("1301")).commit();
        // User 1301's payment P9005 is a group still forming. The share button needs a messaging
        // client that is not installed, so it only toasts.
        screen.open(new Intent(RuntimeEnvironment.getApplication(), SinglePaymentSuccessfulActivity.class).putExtra("sourceId", "P9005"));
        assertTrue(screen.await(() -> text(R.id.single_payment_successful_progress).startsWith("拼团中")));
        screen.click(R.id.single_payment_successful_middle_spell1);
        assertEquals("WeChat is absent here", "您还未安装微信客户端，请先安装.", ShadowToast.getTextOfLatestToast());
    }

    /** The view showing the text, in the open dialog or the screen. */
    private View withText(String text) {
        // Searches the latest dialog first when it is showing, then the activity's window. A match
        // that is not shown counts as null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
        found = found != null ? found : withText(screen.activity.getWindow().getDecorView(), text);
        return found != null && found.isShown() ? found : null;
    }

    private static View withText(View view, String text) {
        // Depth-first search in child order for an exact match of the whole text; the first match
        // is returned.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row that shows the text. */
    private View row(String text) {
        View view = withText(text);
        while (!(view.getParent() instanceof android.widget.AbsListView)) view = (View) view.getParent();
        return view;
    }

    private boolean collectedIcon() {
        // Index 1 of the compound drawables is the top one. The icon counts as collected when that
        // drawable was created from custom_collect_full.
        Drawable top = ((Button) screen.find(R.id.collectBtn)).getCompoundDrawables()[1];
        return shadowOf(top).getCreatedFromResId() == R.mipmap.custom_collect_full;
    }

    @Test
    public void collectingShowsOnReturnAndInTheCollections() throws Exception {
        product("30001");
        assertFalse(collectedIcon());
        // Collecting updates the icon at once and again when the page reopens, and the goods
        // appears in the user's collections. Tapping again uncollects it.
        screen.click(R.id.collectBtn);
        assertTrue(screen.await(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(collectedIcon());
        product("30001");
        assertTrue("shown on return", collectedIcon());
        screen.open(new Intent(RuntimeEnvironment.getApplication(), UserCollectionActivity.class));
        assertTrue(screen.show(), screen.await(() -> withText("纯棉圆领T恤") != null));

        product("30001");
        screen.click(R.id.collectBtn);
        assertTrue(screen.await(() -> "取消收藏！".equals(ShadowToast.getTextOfLatestToast())));
        product("30001");
        assertFalse(collectedIcon());
    }

    @Test
    public void myCollectionsOpenAndRemoveEntries() throws Exception {
        screen.open(new Intent(RuntimeEnvironment.getApplication(), UserCollectionActivity.class));
        // User 1001's collections hold goods 30003 and a content entry with id 401. Each row's
        // buttons open the goods or its company (2002), and cancelling removes the entry on screen
        // and on the server.
        assertTrue(screen.show(), screen.await(() -> withText("高腰阔腿牛仔裤") != null && withText("今冬针织开衫流行色") != null));
        row("高腰阔腿牛仔裤").findViewById(R.id.buy_btn).performClick();
        assertEquals("30003", started().getStringExtra("Good_Id"));
        row("蓝湾制衣").findViewById(R.id.look_btn).performClick();
        assertEquals("2002", started().getStringExtra("companyId"));

        row("高腰阔腿牛仔裤").findViewById(R.id.more_btn).performClick();
        withText("取消收藏").performClick();
        assertTrue(screen.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(withText("高腰阔腿牛仔裤"));
        assertFalse(server.store.collects.stream().anyMatch(c -> c.userId.equals("1001") && c.contentId.equals("30003")));
        row("今冬针织开衫流行色").findViewById(R.id.more_btn).performClick();
        withText("取消收藏").performClick();
        assertTrue(screen.await(() -> !server.store.collects.stream().anyMatch(c -> c.contentId.equals("401"))));
    }
}
