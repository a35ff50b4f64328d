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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

/** Goods lists, search, activity shops, samples, group-buy and presell, as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListJobsTest {

    static {
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    private final Screen screen = new Screen();

    @Before
    public void host() {
        Screen.host();
        ImageLoaderApplication.getPreferences().edit().putBoolean("userLoading", true).putString("userId", "1001")
                .putString("userType", "1").putString("longToken", server.store.newToken("1001")).commit();
    }

    private Intent startedOf(Class<?> type) {
        Intent next = screen.started();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The goods ids the list or grid with that id shows, in order. */
    private String ids(int id) {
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

    private void awaitIds(int id, String expected) {
        assertTrue(expected + " expected, shown: " + ids(id) + " " + server.store.requests.get(server.store.requests.size() - 1), screen.await(() -> expected.equals(ids(id))));
    }

    private Map<String, String> lastRequest(String path) {
        for (int i = server.store.requests.size() - 1; i >= 0; i--) {
            if (path.equals(server.store.requests.get(i).get("path"))) return server.store.requests.get(i);
        }
        return null;
    }

    @Test
    public void aCategorysGoodsSortSwitchFilterAndPage() throws Exception {
        screen.open(PresellListGoodsActivity.class, "Kind_IfBrand", "categoryId", "Kind_Id", "2001");
        awaitIds(R.id.new_goods_gridView, "30005,30007,30001,30002,30004");
        screen.click(R.id.new_goods_sell_tv);
        awaitIds(R.id.new_goods_gridView, "30004,30001,30002,30007,30005");
        screen.click(R.id.new_goods_pic_click_layout);
        awaitIds(R.id.new_goods_gridView, "30001,30004,30002,30007,30005");
        screen.click(R.id.new_goods_pic_click_layout);
        awaitIds(R.id.new_goods_gridView, "30005,30007,30002,30004,30001");
        screen.click(R.id.new_goods_btn_layout);
        assertEquals(1, ((PresellListGoodsActivity) screen.activity).columnCount);
        assertEquals("大图", ((TextView) screen.find(R.id.new_goods_btn_tvs)).getText().toString());
        // The quality list: B grade only.
        screen.click(R.id.new_goods_quality_layout);
        awaitIds(R.id.new_goods_gridView, "30005,30007,30001,30002,30004");
        screen.tapItem(R.id.supplier_list_business, 1);
        awaitIds(R.id.new_goods_gridView, "30004");
        // Pull up: no second page.
        int before = server.store.requests.size();
        screen.pull(R.id.new_classicFrameLayout, false);
        assertTrue(server.store.requests.subList(before, server.store.requests.size()).toString(), screen.await(() -> "2".equals(lastRequest("esSearch/category").get("pageCount"))));
        screen.await(() -> false, 300);
        assertEquals("30004", ids(R.id.new_goods_gridView));
        // The filter drawer: the supplier's province and the main business.
        screen.click(R.id.goods_list_chosetext);
        assertTrue(screen.await(() -> screen.count(R.id.presel_right_class_list) == 2));
        screen.tapItem(R.id.presel_right_class_list, 1);
        screen.click(R.id.presel_right_confirm);
        assertTrue(screen.await(() -> lastRequest("goods/v41/getClassitfyProductlist") != null));
        assertEquals("下装与配饰", lastRequest("goods/v41/getClassitfyProductlist").get("categoryName"));
        assertTrue(screen.await(() -> ids(R.id.new_goods_gridView).split(",").length == 3));
    }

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
        assertTrue(screen.await(() -> ((android.view.ViewGroup) screen.find(R.id.addLayout)).getChildCount() >= 1));
        assertEquals("锦华", ((TextView) ((android.view.ViewGroup) screen.find(R.id.addLayout)).getChildAt(0).findViewById(R.id.new_goods_supplier)).getText().toString());

        screen.open(SearchActivity.class);
        android.view.ViewGroup history = (android.view.ViewGroup) screen.find(R.id.search_history_layout);
        assertTrue(screen.await(() -> history.getChildCount() == 1));
        history.getChildAt(0).performClick();
        assertEquals("锦华", startedOf(PresellListGoodsActivity.class).getStringExtra("Kind_Id"));
        screen.click(R.id.search_history_clear);
        screen.click(R.id.positive_btn);
        assertTrue(screen.await(() -> server.store.searchHistory.get("1001") == null && history.getChildCount() == 0));
    }

    @Test
    public void anActivityShopShowsItsHeaderCountdownAndSortedGoods() throws Exception {
        screen.open(Home_EventShopActivity.class, "activityId", "801");
        assertTrue(screen.await(() -> "冬季上新专场".equals(((TextView) screen.find(R.id.title)).getText().toString())));
        assertTrue(shadowOf((WebView) screen.find(R.id.webView)).getLastLoadedUrl().endsWith("h5/activity.html?activityId=801"));
        assertTrue(Integer.parseInt(((TextView) screen.find(R.id.dayTime)).getText().toString()) > 0);
        awaitIds(R.id.gridView, "30001,30002,30004");
        screen.click(R.id.sell_tv);
        awaitIds(R.id.gridView, "30004,30001,30002");
        screen.click(R.id.pic_click_layout);
        awaitIds(R.id.gridView, "30001,30004,30002");
        screen.tapItem(R.id.gridView, 1);
        Intent product = startedOf(ProductActivity.class);
        assertEquals("30004", product.getStringExtra("Good_Id"));
        assertEquals("801", product.getStringExtra("ActivitysId"));
    }

    @Test
    public void theNewerActivityShopOpensItsGoodsWithTheActivity() throws Exception {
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
        AdapterView<?> list = ((qiso.czc.customview.widget.PullToRefreshListView) screen.find(R.id.event_page_listView)).getRefreshableView();
        assertTrue(screen.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2));
        android.widget.Adapter adapter = list.getAdapter();
        adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.item_campaign_layout).performClick();
        assertEquals("802", startedOf(Home_EventShopActivity.class).getStringExtra("activityId"));
    }

    @Test
    public void theAdvertPageShowsTheGoodsOfItsKeyword() throws Exception {
        screen.open(Home_advertisementActivity.class, "name", "T恤", "Img", server.store.root + "img/ad.png");
        awaitIds(R.id.event_title_girdView, "30007,30001,30004");
        screen.tapItem(R.id.event_title_girdView, 1);
        assertEquals("30001", startedOf(ProductActivity.class).getStringExtra("Good_Id"));
    }
}
