package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

/** The product page's jobs: details, buying, sharing and collections, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    static {
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    private final Screen screen = new Screen();
    private SharedPreferences prefs;

    @Before
    public void host() {
        Screen.host();
        prefs = ImageLoaderApplication.getPreferences();
        prefs.edit().putBoolean("userLoading", true).putString("userId", "1001").putString("userType", "1")
                .putString("longToken", server.store.newToken("1001")).commit();
    }

    /** Opens a goods item as a goods list does, and waits for its details. */
    private ProductActivity product(String goodsId, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("Good_Id", goodsId);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        screen.open(intent);
        assertTrue(screen.show(), screen.await(() -> screen.activity.findViewById(R.id.buyBtn) != null));
        return (ProductActivity) screen.activity;
    }

    private String text(int id) {
        return String.valueOf(((TextView) screen.find(id)).getText());
    }

    private boolean shown(int id) {
        View v = screen.find(id);
        return v != null && v.isShown();
    }

    @Test
    public void productDetailsShowEachKind() throws Exception {
        product("30001");
        assertEquals("纯棉圆领T恤", text(R.id.nameTv));
        assertEquals("50件起订", String.valueOf(((TextView) screen.find(R.id.priceLayout2).findViewById(R.id.bookNumTv)).getText()));
        assertEquals("包邮(商家)", text(R.id.freightTv));
        assertEquals("锦华服饰厂", text(R.id.factoryNameTv));
        assertEquals("4.0", text(R.id.evaluateNumTv));
        assertTrue(shown(R.id.cartBtn) && !shown(R.id.killTopLayout) && !shown(R.id.simpleLayout));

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
    }
}
