/*
 * Drives the retailer's goods-list screens through a Robolectric JUnit rule, Screen, against a
 * local ApiServer: category and search lists, activity shops, the advert and web pages, samples,
 * group buys, presell, and the older colour-and-size popups. Each test opens a screen, taps or
 * pulls as a user would, and then polls with screen.await until the list or the request log shows
 * the expected state. Lists are compared as comma-joined goods ids in display order, so one string
 * checks both the content and the sort. The server's store is shared with the tests: they read its
 * request log and seed or change its goods.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

/** Goods lists, search, activity shops, samples, group-buy and presell, as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListJobsTest {

    static {
        // Runs when the class loads, before any test instance or rule exists, so the server is
        // already up when Robolectric starts.
        ApiServer.start();
    }

    /**
     * Holds the server whose store the tests read (requests, search history, purchases) and change
     * (goods status).
     */
    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();

    /**
     * Each test starts as logged-in user 1001. commit() writes synchronously, so the preferences
     * are in place before the first screen is opened.
     */
    @Before
    public void host() {
        Screen.host();
        // The long token comes from the store, which is what lets the server accept user 1001's
        // calls.
        ImageLoaderApplication.getPreferences().edit().putBoolean("userLoading", true).putString("userId", "1001")
                .putString("userType", "1").putString("channelId", "11470624249826").putString("longToken", server.store.newToken("1001")).commit();
    }

    /**
     * Takes the next intent the current screen started and fails unless it targets the given
     * activity class, so each call checks and consumes one start.
     */
    private Intent startedOf(Class<?> type) {
        Intent next = screen.started();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The goods ids the list or grid with that id shows, in order. */
    private String ids(int id) {
        // Reads each adapter item's public goodsId field by reflection, joining the values with
        // commas. For items 30001, 30004 and 30002 it returns "30001,30004,30002". A null adapter
        // gives "", and an item without that field fails the test.
        AdapterView<?> list = (AdapterView<?>) screen.find(id);
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            try {
                out.append(out.length() == 0 ? "" : ",").append(item.getClass().getField("goodsId").get(item));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return out.toString();
    }

    /**
     * Polls until the list shows exactly that order, then reads the ids once more so that a
     * timeout message shows what was on screen.
     */
    private void awaitIds(int id, String expected) {
        boolean shown = screen.await(() -> expected.equals(ids(id)));
        assertTrue(expected + " expected, shown: " + ids(id), shown);
    }

    /** Whether the server took a request on the path with that parameter value. */
    private boolean asked(String path, String key, String value) {
        // Scans the request log while holding the store's lock. Each entry is a map holding the
        // request's "path" and its parameters by name.
        synchronized (server.store) {
            return server.store.requests.stream().anyMatch(r -> path.equals(r.get("path")) && value.equals(r.get(key)));
        }
    }

    /**
     * Walks the log backwards to get the newest request on that path. It returns null when there
     * is none.
     */
    private Map<String, String> lastRequest(String path) {
        for (int i = server.store.requests.size() - 1; i >= 0; i--) {
            if (path.equals(server.store.requests.get(i).get("path"))) return server.store.requests.get(i);
        }
        return null;
    }

    /**
     * The list pages ten goods at a time, so five goods make one page. The second click on the
     * price tab gives exactly the reverse of the first (30001…30005 becomes 30005…30001).
     */
    @Test
    public void aCategorysGoodsSortSwitchFilterAndPage() throws Exception {
        screen.open(PresellListGoodsActivity.class, "Kind_IfBrand", "categoryId", "Kind_Id", "2001");
        awaitIds(R.id.new_goods_gridView, "30005,30007,30001,30002,30004");
        assertEquals("小图", ((TextView) screen.find(R.id.new_goods_btn_tvs)).getText().toString());
        // The page-number view counts the list's pages (ten goods a page).
        assertTrue(screen.await(() -> "1".equals(((TextView) screen.find(R.id.bottomNumTx)).getText().toString())));
        screen.click(R.id.new_goods_sell_tv);
        awaitIds(R.id.new_goods_gridView, "30004,30001,30002,30007,30005");
        screen.click(R.id.new_goods_pic_click_layout);
        awaitIds(R.id.new_goods_gridView, "30001,30004,30002,30007,30005");
        screen.click(R.id.new_goods_pic_click_layout);
        awaitIds(R.id.new_goods_gridView, "30005,30007,30002,30004,30001");
        screen.click(R.id.new_goods_btn_layout);
        // The layout button switches the grid to one column and flips its label.
        assertEquals(1, ((PresellListGoodsActivity) screen.activity).columnCount);
        assertEquals("大图", ((TextView) screen.find(R.id.new_goods_btn_tvs)).getText().toString());
        // The quality list: B grade only.
        screen.click(R.id.new_goods_quality_layout);
        // The first tap on the quality tab reloads the unfiltered list in its default order. Grade
        // 1 in the grades list then narrows it to 30004.
        awaitIds(R.id.new_goods_gridView, "30005,30007,30001,30002,30004");
        screen.tapItem(R.id.supplier_list_business, 1);
        awaitIds(R.id.new_goods_gridView, "30004");
        // Pull up: no second page.
        int before = server.store.requests.size();
        screen.pull(R.id.new_classicFrameLayout, false);
        // The request count taken before the pull shows that a new category search went out for a
        // page other than "1".
        assertTrue(screen.await(() -> server.store.requests.size() > before && !"1".equals(lastRequest("esSearch/category").get("pageCount"))));
        // The condition never holds, so this only lets time pass. A late answer would land before
        // the next check, which then proves the second page added nothing.
        screen.await(() -> false, 300);
        assertEquals("30004", ids(R.id.new_goods_gridView));
        // The filter drawer: the supplier's province and the main business.
        screen.click(R.id.goods_list_chosetext);
        assertTrue(screen.await(() -> screen.count(R.id.presel_right_class_list) == 2));
        screen.tapItem(R.id.presel_right_class_list, 1);
        screen.click(R.id.presel_right_confirm);
        assertTrue(screen.await(() -> asked("goods/v41/getClassitfyProductlist", "categoryName", "下装与配饰")));
        // Choosing the second class in the drawer sends its name to the class-product search, and
        // the grid is replaced by that search's eight goods.
        assertTrue(screen.await(() -> ids(R.id.new_goods_gridView).split(",").length == 8));
    }

    /**
     * The wheels are gathered in view-tree order: provinces, then the cities of the first
     * province, then the counties of the first city.
     */
    @Test
    public void theFilterDrawersAreaPickerShowsTheCitysCounties() throws Exception {
        screen.open(PresellListGoodsActivity.class, "Kind_IfBrand", "categoryId", "Kind_Id", "2001");
        screen.click(R.id.goods_list_chosetext);
        screen.click(R.id.presel_right_area_tv);
        assertTrue(screen.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog));
        java.util.List<String> wheels = new java.util.ArrayList<>();
        for (android.view.View v : all(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof android.widget.NumberPicker) wheels.add(String.join(",", ((android.widget.NumberPicker) v).getDisplayedValues()));
        }
        assertEquals(java.util.Arrays.asList("浙江省,广东省", "杭州市,宁波市,湖州市", "西湖区,上城区,余杭区"), wheels);
    }

    /**
     * With nothing typed, the keyword list holds four entries. Typing shows two suggestions. The
     * search button opens the goods list keyed by category name, with the typed word as its id.
     */
    @Test
    public void searchByKeywordKeepsTheHistoryAndFindsBrands() throws Exception {
        screen.open(SearchActivity.class);
        assertTrue(screen.await(() -> screen.count(R.id.search_keyword_list) == 4));
        screen.type(R.id.search_input, "羽绒");
        assertTrue(screen.await(() -> screen.count(R.id.search_result_list) == 2));
        screen.type(R.id.search_input, "锦华");
        screen.click(R.id.search_btn);
        Intent results = startedOf(PresellListGoodsActivity.class);
        assertEquals("categoryName", results.getStringExtra("Kind_IfBrand"));
        screen.open(results);
        awaitIds(R.id.new_goods_gridView, "30001,30004");
        // Each child of addLayout is one supplier strip that matches the keyword, in the server's
        // order.
        android.view.ViewGroup strips = (android.view.ViewGroup) screen.find(R.id.addLayout);
        assertTrue(screen.await(() -> strips.getChildCount() == 2));
        assertEquals("锦华", ((TextView) strips.getChildAt(0).findViewById(R.id.new_goods_supplier)).getText().toString());
        assertEquals("锦华服饰厂", ((TextView) strips.getChildAt(1).findViewById(R.id.new_goods_supplier)).getText().toString());
        // The filter drawer on the results: its goods replace them.
        screen.click(R.id.goods_list_chosetext);
        assertTrue(screen.await(() -> screen.count(R.id.presel_right_class_list) == 2));
        screen.tapItem(R.id.presel_right_class_list, 1);
        screen.click(R.id.presel_right_confirm);
        assertTrue(screen.await(() -> ids(R.id.new_goods_gridView).split(",").length == 8 && ids(R.id.new_goods_gridView).contains("30003")));

        // Reopening the search screen shows the one search run above as a history entry. Tapping
        // it reopens the list with that word as Kind_Id.
        screen.open(SearchActivity.class);
        android.view.ViewGroup history = (android.view.ViewGroup) screen.find(R.id.search_history_layout);
        assertTrue(screen.await(() -> history.getChildCount() == 1));
        history.getChildAt(0).performClick();
        assertEquals("锦华", startedOf(PresellListGoodsActivity.class).getStringExtra("Kind_Id"));
        // Clearing asks for confirmation. After the positive button, user 1001's history is gone
        // from the store and the history layout is empty.
        screen.click(R.id.search_history_clear);
        screen.click(R.id.positive_btn);
        assertTrue(screen.await(() -> server.store.searchHistory.get("1001") == null && history.getChildCount() == 0));
    }

    @Test
    public void goodsOffSaleOrInReviewLeaveTheRetailersLists() throws Exception {
        // The supplier's 下架 (SupplierJobsTest) leaves 30002 at status "0"; 30014 is in review.
        server.store.goodsById("30002").status = "0";
        screen.open(SearchActivity.class);
        screen.type(R.id.search_input, "羊毛");
        screen.click(R.id.search_btn);
        screen.open(startedOf(PresellListGoodsActivity.class));
        awaitIds(R.id.new_goods_gridView, "30013");
        screen.open(PresellListGoodsActivity.class, "Kind_IfBrand", "categoryId", "Kind_Id", "2103");
        awaitIds(R.id.new_goods_gridView, "30003,30012,30011,30009");
    }

    @Test
    public void anActivityShopShowsItsHeaderCountdownAndSortedGoods() throws Exception {
        // The shop's header loads a web page for that activity id. Its countdown shows a positive
        // number of days while the activity runs.
        screen.open(Home_EventShopActivity.class, "activityId", "801");
        assertTrue(screen.await(() -> "冬季上新专场".equals(((TextView) screen.find(R.id.title)).getText().toString())));
        assertTrue(shadowOf((WebView) screen.find(R.id.webView)).getLastLoadedUrl().endsWith("h5/activity.html?activityId=801"));
        assertTrue(Integer.parseInt(((TextView) screen.find(R.id.dayTime)).getText().toString()) > 0);
        awaitIds(R.id.gridView, "30001,30002,30004");
        screen.click(R.id.sell_tv);
        awaitIds(R.id.gridView, "30004,30001,30002");
        screen.click(R.id.pic_click_layout);
        awaitIds(R.id.gridView, "30001,30004,30002");
        screen.click(R.id.pic_click_layout);
        awaitIds(R.id.gridView, "30002,30004,30001");
        // After two price clicks the order is 30002,30004,30001. Position 1 is therefore 30004,
        // and the product screen also gets the shop's activity id.
        screen.tapItem(R.id.gridView, 1);
        Intent product = startedOf(ProductActivity.class);
        assertEquals("30004", product.getStringExtra("Good_Id"));
        assertEquals("801", product.getStringExtra("ActivitysId"));
        screen.click(R.id.change_btn_layout);
        assertEquals("大图", ((TextView) screen.find(R.id.change_btn_tv)).getText().toString());
        awaitIds(R.id.gridView, "30002,30004,30001");
        // Quality: the grades list, then only the B grade's goods.
        for (int i = 0; i < 2; i++) {
            int asked = server.store.requests.size();
            screen.click(R.id.qualityLayout);
            assertTrue(screen.await(() -> server.store.requests.size() > asked && "30001,30002,30004".equals(ids(R.id.gridView))));
        }
        screen.tapItem(R.id.supplier_list_business, 1);
        awaitIds(R.id.gridView, "30004");
        // Pull up with every goods shown: no second page.
        screen.pull(R.id.scrollView, false);
        assertTrue(screen.await(() -> "没有更多数据！".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theNewerActivityShopOpensItsGoodsWithTheActivity() throws Exception {
        // The sales tab swaps the last two goods. Position 2 in that order is 30008, which opens
        // with activity 802.
        screen.open(HomeEventShopNewActivity.class, "activityId", "802");
        assertTrue(screen.await(() -> "品牌特惠周".equals(((TextView) screen.find(R.id.title)).getText().toString())));
        awaitIds(R.id.event_new_grid, "30003,30008,30007");
        screen.click(R.id.event_new_tab_sell);
        awaitIds(R.id.event_new_grid, "30003,30007,30008");
        screen.tapItem(R.id.event_new_grid, 2);
        Intent product = startedOf(ProductActivity.class);
        assertEquals("30008", product.getStringExtra("Good_Id"));
        assertEquals("802", product.getStringExtra("ActivitysId"));
    }

    @Test
    public void todaysActivitiesOpenTheirShops() throws Exception {
        screen.open(Home_EventPageActivity.class);
        // The pull-to-refresh wrapper holds the real list. The test waits until at least two
        // activities are bound.
        AdapterView<?> list = ((qiso.czc.customview.widget.PullToRefreshListView) screen.find(R.id.event_page_listView)).getRefreshableView();
        assertTrue(screen.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2));
        android.widget.Adapter adapter = list.getAdapter();
        // Builds the last row straight from the adapter, so it need not be laid out on screen, and
        // clicks its campaign area. The last activity is 802.
        adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.item_campaign_layout).performClick();
        assertEquals("802", startedOf(Home_EventShopActivity.class).getStringExtra("activityId"));
    }

    @Test
    public void theAdvertPageShowsTheGoodsOfItsKeyword() throws Exception {
        // The page searches by its name extra. Position 1 of the result, 30001, opens its product
        // page.
        screen.open(Home_advertisementActivity.class, "name", "T恤", "Img", server.store.root + "img/ad.png");
        awaitIds(R.id.event_title_girdView, "30007,30001,30004");
        screen.tapItem(R.id.event_title_girdView, 1);
        assertEquals("30001", startedOf(ProductActivity.class).getStringExtra("Good_Id"));
    }

    /** Calls a method of the page's JavaScript bridge, as the page's script does. */
    private void callBridge(int webViewId, String method, String... args) throws Exception {
        // Gets the object the page registered under "JsCallAndroid" from the WebView's shadow. It
        // looks up a public method taking one String per argument, so zero arguments match a
        // no-argument method.
        Object bridge = shadowOf((WebView) screen.find(webViewId)).getJavascriptInterface("JsCallAndroid");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, types);
        // Lets the call go through even when the bridge's class is not public, as with an inner or
        // anonymous class.
        m.setAccessible(true);
        // The cast spreads the arguments over the method's parameters instead of passing the array
        // as a single argument.
        m.invoke(bridge, (Object[]) args);
        // Lets anything the bridge posts run before the test checks the started screen.
        screen.settle();
    }

    @Test
    public void theInAppWebPageLoadsItsPageAndItsBridgeLeadsOn() throws Exception {
        // A relative html extra is loaded under AppConfig.apiBaseUrl, and the title extra fills
        // the header.
        screen.open(Home_webActivity.class, "html", "h5/help.html", "sign", "0", "title", "帮助中心", "typeAround", "1");
        assertEquals("帮助中心", ((TextView) screen.find(R.id.custom_title)).getText().toString());
        assertEquals(qiso.czc.utils.common.AppConfig.apiBaseUrl + "h5/help.html", shadowOf((WebView) screen.find(R.id.webview)).getLastLoadedUrl());
        callBridge(R.id.webview, "jumpActivity", "802", "");
        assertEquals("802", startedOf(Home_EventShopActivity.class).getStringExtra("activityId"));
        callBridge(R.id.webview, "jumpCoupon");
        startedOf(GetCouponsActivity.class);
        // onAgrees starts the live-creation screen and finishes this page.
        callBridge(R.id.webview, "onAgrees");
        startedOf(qiso.czc.activity.czc_version10.live.anchor.LiveCreateActivity.class);
        assertTrue(screen.activity.isFinishing());
        // The page's own title shows unless it is its address: a scanned link's page names itself.
        pageLoaded((WebView) screen.find(R.id.webview));
        assertEquals("帮助中心", ((TextView) screen.find(R.id.custom_title)).getText().toString());
        screen.open(Home_webActivity.class, "html", server.store.root + "controller/app/aboutUs/getAboutUs", "sign", "1");
        pageLoaded((WebView) screen.find(R.id.webview));
        assertEquals("关于我们", ((TextView) screen.find(R.id.custom_title)).getText().toString());
    }

    /** What the web engine does once a page is in (Robolectric's loads nothing): it reports the page's title. */
    private void pageLoaded(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        // Reads the whole page from its URL: with the "\A" delimiter the Scanner returns the full
        // stream as one token.
        String page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The DOTALL regex keeps only the text between the title tags, even when the page spans
        // several lines. That text is handed to the page's chrome client as the loaded title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, page.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        screen.settle();
    }

    @Test
    public void theCampaignPageAndItsBridge() throws Exception {
        String page = server.store.root + "h5/double12.html";
        screen.open(DoubleTenthWebViewActivity.class, "htmlUrl", page);
        WebView web = null;
        // Walks every view in the window. The last WebView in tree order is the one used.
        for (android.view.View v : all(screen.activity.getWindow().getDecorView())) if (v instanceof WebView) web = (WebView) v;
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        callBridge(web.getId(), "jumpActivity", "801", "0");
        assertEquals("801", startedOf(Home_EventShopActivity.class).getStringExtra("activityId"));
        callBridge(web.getId(), "jumpCoupon");
        startedOf(GetCouponsActivity.class);
    }

    /**
     * Returns the view and all its descendants in pre-order, parent before children, the root
     * included.
     */
    private static java.util.List<android.view.View> all(android.view.View v) {
        java.util.List<android.view.View> out = new java.util.ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(all(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void theSamplesListSortsAndFiltersByQuality() throws Exception {
        screen.open(TakeGoodsListActivity.class);
        awaitIds(R.id.new_goods_gridView, "30010,30007,30011");
        // Builds row 1 from the adapter to read its remaining-samples text without needing it on
        // screen.
        assertEquals("样品剩余10件", ((TextView) ((AdapterView<?>) screen.find(R.id.new_goods_gridView)).getAdapter()
                .getView(1, null, (AdapterView<?>) screen.find(R.id.new_goods_gridView)).findViewById(R.id.take_good_list_surplus_num)).getText().toString());
        screen.tapItem(R.id.new_goods_gridView, 1);
        assertEquals("30007", startedOf(ProductActivity.class).getStringExtra("Good_Id"));
        screen.click(R.id.take_goods_sell_tv);
        awaitIds(R.id.new_goods_gridView, "30011,30010,30007");
        // Quality is tapped twice with a pause after each. After the second tap the grades popup
        // is the latest PopupWindow, and its content view is the grades list.
        screen.click(R.id.take_goods_quality_layout);
        screen.await(() -> false, 500);
        screen.click(R.id.take_goods_quality_layout);
        screen.await(() -> false, 500);
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView<?> grades = (AdapterView<?>) popup.getContentView();
        assertTrue(screen.await(() -> grades.getAdapter() != null && grades.getAdapter().getCount() == 2));
        // Grade at position 1 sends qualityId "2" to the sample list and leaves only 30010.
        grades.performItemClick(grades.getAdapter().getView(1, null, grades), 1, 1);
        assertTrue(screen.await(() -> "2".equals(lastRequest("sample/getSampleList").get("qualityId"))));
        awaitIds(R.id.new_goods_gridView, "30010");
        screen.click(R.id.take_goods_btn_layout);
        assertEquals("大图", ((TextView) screen.find(R.id.take_goods_btn_tvs)).getText().toString());
        // The button reloads the list too: its answer is in before the filter's.
        screen.quiet();
        // The filter drawer: a main business.
        screen.click(R.id.take_list_chosetext);
        assertTrue(screen.await(() -> screen.count(R.id.presel_right_class_list) == 2));
        // Position 0 in the drawer's class list sends its name to the class-product search, whose
        // result is 30004.
        screen.tapItem(R.id.presel_right_class_list, 0);
        screen.click(R.id.presel_right_confirm);
        assertTrue(screen.await(() -> asked("goods/v41/getClassitfyProductlist", "categoryName", "上装")));
        awaitIds(R.id.new_goods_gridView, "30004");
    }

    @Test
    public void theSamplesListsTabsShowTheirWordsInTheirTabs() throws Exception {
        screen.open(TakeGoodsListActivity.class);
        awaitIds(R.id.new_goods_gridView, "30010,30007,30011");
        assertEquals("筛选", ((TextView) screen.find(R.id.take_list_chosetext)).getText().toString());
        assertEquals("品质", ((TextView) screen.find(R.id.take_goods_quality_tv)).getText().toString());
        TextView price = (TextView) screen.find(R.id.take_goods_pic_tv);
        assertEquals("价格", price.getText().toString());
        // The word takes no click of its own: a tap on it falls to the price tab around it.
        assertEquals(screen.find(R.id.take_goods_pic_click_layout), price.getParent());
    }

    @Test
    public void theGroupBuyZoneListsByStateAndCategory() throws Exception {
        screen.open(WholesaleListActivity.class);
        // The top list holds five categories. fragment2 and fragment1 each host a recycler, one
        // row each at first.
        assertTrue(screen.await(() -> screen.count(R.id.wholesale_top_list) == 5));
        WholesaleListActivity zone = (WholesaleListActivity) screen.activity;
        android.support.v7.widget.RecyclerView ongoing = zone.fragment2.getView().findViewById(R.id.recyclerView);
        android.support.v7.widget.RecyclerView upcoming = zone.fragment1.getView().findViewById(R.id.recyclerView);
        assertTrue(screen.await(() -> rows(ongoing) == 1 && rows(upcoming) == 1));
        // A category without group buys empties the list; the right one brings it back.
        tapRow(zone.recyclerView, 1);
        assertTrue(screen.await(() -> rows(ongoing) == 0));
        tapRow(zone.recyclerView, 4);
        assertTrue(screen.await(() -> rows(ongoing) == 1));
        firstRowButton(ongoing).performClick();
        Intent product = startedOf(ProductActivity.class);
        assertEquals("30006", product.getStringExtra("Good_Id"));
        assertEquals("8001", product.getStringExtra("groupBuyId"));
    }

    @Test
    public void theGroupBuyZoneShowsItsTabsRowsAndEmptyPageOnScreen() throws Exception {
        screen.open(WholesaleListActivity.class);
        android.support.v7.widget.RecyclerView ongoing = ((WholesaleListActivity) screen.activity).fragment2.getView().findViewById(R.id.recyclerView);
        assertTrue(screen.await(() -> ongoing.getChildCount() > 0));
        // A category without group buys: the upcoming page has none, and says so.
        android.support.v7.widget.RecyclerView upcoming = ((WholesaleListActivity) screen.activity).fragment1.getView().findViewById(R.id.recyclerView);
        assertTrue(screen.await(() -> rows(upcoming) == 1));
        tapRow(((WholesaleListActivity) screen.activity).recyclerView, 1);
        // The empty view appears inside fragment1's recycler once category 1's empty answer is in.
        assertTrue(screen.await(() -> upcoming.findViewById(R.id.none_text) != null));
        assertEquals("暂无相关数据", ((TextView) upcoming.findViewById(R.id.none_text)).getText().toString());
        assertEquals("进行中", ((TextView) screen.find(R.id.page1Btn)).getText().toString());
        assertEquals("即将开始", ((TextView) screen.find(R.id.page2Btn)).getText().toString());
    }

    @Test
    public void anUpcomingGroupBuyIsRemindedInTheDevicesCalendar() throws Exception {
        // Sets up the device calendar before the screen opens, since the reminder is written
        // there.
        Screen.deviceCalendar();
        screen.open(WholesaleListActivity.class);
        android.support.v7.widget.RecyclerView upcoming = ((WholesaleListActivity) screen.activity).fragment1.getView().findViewById(R.id.recyclerView);
        assertTrue(screen.await(() -> rows(upcoming) == 1));
        assertEquals("设置提醒", firstRowButton(upcoming).getText().toString());
        // Each press toggles the reminder. The row's label flips between the set and cancel texts,
        // and a toast confirms each way.
        firstRowButton(upcoming).performClick();
        assertEquals("系统将在开始前5分钟提醒您，请注意查看。", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.await(() -> "已设提醒".equals(firstRowButton(upcoming).getText().toString())));
        firstRowButton(upcoming).performClick();
        assertEquals("取消提醒成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.await(() -> "设置提醒".equals(firstRowButton(upcoming).getText().toString())));
    }

    /** The first row of the recycler as the list binds it now: its buy or reminder button. */
    private static TextView firstRowButton(android.support.v7.widget.RecyclerView list) {
        // Creates a fresh holder of row 0's view type and binds position 0 into it, so it reflects
        // the adapter's current data even when nothing is laid out. Each call builds a new holder,
        // so text read after a click shows the rebound state.
        android.support.v7.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        return row.itemView.findViewById(R.id.good_btn);
    }

    @Test
    public void thePresellZoneSortsItsGoods() throws Exception {
        screen.open(PresellPrefectureActivity.class);
        awaitIds(R.id.presellZoneGridView, "30005,30012,30013");
        // The third tab reverses the default order. Position 2 is then 30005.
        screen.click(R.id.presellZoneTab3);
        awaitIds(R.id.presellZoneGridView, "30013,30012,30005");
        screen.tapItem(R.id.presellZoneGridView, 2);
        assertEquals("30005", startedOf(ProductActivity.class).getStringExtra("Good_Id"));
    }

    @Test
    public void theOldCommodityListShowsTheRecommendedGoods() throws Exception {
        screen.open(Home_CommodityActivity.class);
        // The old list shows thirteen rows, the same count as every goods in the full activity
        // list below.
        assertTrue(screen.await(() -> screen.count(R.id.home_commodity_listview) == 13));
    }

    /** Scrolls the recycler to the row and taps it, as a user does. */
    private void tapRow(android.support.v7.widget.RecyclerView list, int position) {
        // Scrolling only asks for a layout, so the holder is awaited before its row is clicked.
        list.scrollToPosition(position);
        assertTrue(screen.await(() -> list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        screen.settle();
    }

    private static int rows(android.support.v7.widget.RecyclerView list) {
        // Counts the adapter's data rather than its laid-out children, so off-screen rows count
        // too. It works only for the app's BaseRecyclerAdapter.
        return ((qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter<?>) list.getAdapter()).getData().size();
    }

    @Test
    public void eachKindOfGoodsListShowsItsOwnGoods() throws Exception {
        // Each row holds the list kind (the Kind_IfBrand extra), its id, and the ids the grid must
        // show in order. brandId 503 and brandName "蓝" give the same three goods, and actFullId
        // C102 gives all thirteen.
        String[][] kinds = {
                {"countryId", "2", "30008"},
                {"brandId", "503", "30010,30003,30007"},
                {"brandName", "蓝", "30010,30003,30007"},
                {"IfRecommend", "2", "30005,30012,30013"},
                {"IfRecommend", "3", "30006,30009"},
                {"userTicketId", "C101", "30001,30006,30002,30004"},
                {"actFullId", "C102", "30005,30010,30003,30012,30008,30013,30007,30001,30006,30002,30004,30011,30009"}};
        for (String[] kind : kinds) {
            // A new list screen is opened for each kind, so no filter carries over between rows.
            screen.open(PresellListGoodsActivity.class, "Kind_IfBrand", kind[0], "Kind_Id", kind[1]);
            awaitIds(R.id.new_goods_gridView, kind[2]);
        }
    }

    @Test
    public void theOldColourAndSizePopupsPutTheChosenQuantitiesInTheCart() throws Exception {
        // As a seckill goods opens them: its price and quota come with the intent.
        screen.open(Product_details_SpecificationActivity.class, "goodsId", "30004", "Type", "4", "price", "29.00",
                "number", "20", "secondsStock", "20", "secondsNumber", "0");
        // The intent carries a seckill goods (Type 4) with its price and quota. The screen loads
        // one colour, two sizes, and a stock of 120 from the server.
        assertTrue(screen.await(() -> screen.count(R.id.pop_gridview_color) == 1 && screen.count(R.id.pop_gridview_size) == 2));
        assertTrue(screen.await(() -> ((Product_details_SpecificationActivity) screen.activity).stock == 120));
        android.app.Activity specification = screen.activity;
        screen.type(R.id.pop_product_number, "5");
        screen.click(R.id.pop_add_purchase);
        assertEquals("共5件", ((TextView) screen.find(R.id.pop_product_count)).getText().toString());
        screen.click(R.id.pop_shopping);
        // The shopping button opens the local-data popup with a total count of "200". Adding there
        // finishes the first popup and leaves a cart purchase for user 1001 with five of sku
        // 30004-1.
        Intent local = startedOf(Product_details_Specification_localDataActivity.class);
        assertEquals("200", local.getStringExtra("TotalCount"));
        screen.open(local);
        screen.click(R.id.pop_add_purchase);
        assertTrue(screen.await(() -> specification.isFinishing()));
        assertTrue(server.store.purchases.stream().anyMatch(pu -> pu.inCart && pu.userId.equals("1001")
                && pu.lines.stream().anyMatch(l -> l.skuId.equals("30004-1") && l.num == 5 && l.purchaseProductId.startsWith("PP9"))));
    }

    @Test
    public void aQuantityPastTheNumbersRangeKeepsTheLastOne() throws Exception {
        screen.open(Product_details_SpecificationActivity.class, "goodsId", "30004", "Type", "4", "price", "29.00",
                "number", "20", "secondsStock", "20", "secondsNumber", "0");
        assertTrue(screen.await(() -> ((Product_details_SpecificationActivity) screen.activity).stock == 120));
        screen.type(R.id.pop_product_number, "5");
        // 99999999999 is past the int range (at most 2147483647), and the count stays at the five
        // typed before it.
        screen.type(R.id.pop_product_number, "99999999999");
        screen.click(R.id.pop_add_purchase);
        assertEquals("共5件", ((TextView) screen.find(R.id.pop_product_count)).getText().toString());
    }
}
