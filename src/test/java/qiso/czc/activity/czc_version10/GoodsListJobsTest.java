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
}
