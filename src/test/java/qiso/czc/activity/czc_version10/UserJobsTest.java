package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import server.Store;
import start.Screen;

/** The user tab (tab 4), its menu and shortcuts, settings, help, feedback and messages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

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
    }

    /** Opens the main screen logged in as the seeded user and taps tab 4; waits for the header's counts. */
    private void openUserTab(String userId) throws Exception {
        Store.User user = server.store.userById(userId);
        prefs.edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false).putBoolean("userLoading", true)
                .putString("userId", userId).putString("userAccount", user.phone).putString("userType", user.type)
                .putString("storeName", user.storeName).putString("longToken", server.store.newToken(userId)).commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        assertTrue(screen.show(), screen.await(() -> cells().getChildCount() == 5));
    }

    private ViewGroup cells() {
        return (ViewGroup) screen.find(R.id.user_gridview_toptitle);
    }

    private String cell(int i, int id) {
        View text = cells().getChildAt(i).findViewById(id);
        return text.getVisibility() == View.VISIBLE ? ((TextView) text).getText().toString() : "";
    }

    private String text(int id) {
        return ((TextView) screen.find(id)).getText().toString();
    }

    /** The screen the last tap started, not opened: the screens of other parts are opened by their own tests. */
    private Intent started() {
        Intent next = shadowOf(screen.activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    private Intent tapMenu(int row) {
        ((ViewGroup) screen.find(R.id.user_gridview_modular_grid)).getChildAt(row).performClick();
        screen.settle();
        return started();
    }

    private Store.Order order(String buyer, String supplier, String state) {
        Store.Order o = new Store.Order();
        o.orderId = "u21-" + server.store.orders.size();
        o.buyerId = buyer;
        o.supplierId = supplier;
        o.state = state;
        server.store.orders.add(o);
        return o;
    }

    @Test
    public void theAccountSummaryShowsTheCountsAsRetailerAndAsSupplier() throws Exception {
        List<Store.Order> added = new ArrayList<>();
        added.add(order("1001", "2002", "1"));
        added.add(order("1001", "2002", "1"));
        added.add(order("1001", "2002", "3"));
        added.add(order("1001", "2002", "4"));
        try {
            prefs.edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false).commit();
            screen.open(new Intent(RuntimeEnvironment.getApplication(), App_StartActivity.class));
            assertTrue(screen.await(() -> screen.followed() instanceof NewMember_Login_Activity));
            screen.type(R.id.user_name_et, "13800000001");
            screen.type(R.id.psd_et, "abc123");
            screen.click(R.id.login_btn);
            assertTrue(screen.await(() -> screen.followed() instanceof MainActivity));
            screen.click(R.id.mine_layout);
            assertTrue(screen.show(), screen.await(() -> cells().getChildCount() == 5));

            int unpaid = 0, shipped = 0, done = 0;
            for (Store.Order o : server.store.orders) {
                if (!o.buyerId.equals("1001")) continue;
                if (o.state.equals("1")) unpaid++;
                if (o.state.equals("3")) shipped++;
                if (o.state.equals("4")) done++;
            }
            assertEquals("衣橱小店", text(R.id.text_welcome));
            assertEquals("待付款", cell(0, R.id.user_text));
            assertEquals(String.valueOf(unpaid), cell(0, R.id.user_number));
            assertEquals(String.valueOf(shipped), cell(2, R.id.user_number));
            assertEquals(String.valueOf(done), cell(3, R.id.user_number));
            assertEquals("退款/售后", cell(4, R.id.user_text));
            assertEquals(View.VISIBLE, screen.find(R.id.my_preferential).getVisibility());
            assertEquals("0.00", text(R.id.user_my_wallet));
            assertEquals(View.GONE, screen.find(R.id.user_mylive).getVisibility());
        } finally {
            server.store.orders.removeAll(added);
        }

        added.clear();
        added.add(order("1001", "2002", "2"));
        try {
            openUserTab("2002");
            assertEquals("未发货", cell(1, R.id.user_text));
            assertEquals("1", cell(1, R.id.user_number));
            assertEquals("", cell(0, R.id.user_number));
            assertEquals(View.GONE, screen.find(R.id.my_preferential).getVisibility());
            assertEquals(View.VISIBLE, screen.find(R.id.user_mylive).getVisibility());
            assertEquals("切换至终端商", text(R.id.head_text));
        } finally {
            server.store.orders.removeAll(added);
        }
    }

    @Test
    public void switchingTheRoleRebuildsTheMenuAndTheCounts() throws Exception {
        openUserTab("1001");
        assertEquals(6, ((ViewGroup) screen.find(R.id.user_gridview_modular_grid)).getChildCount());
        int asked = server.store.requests.size();
        screen.click(R.id.head_text);
        assertEquals("0", prefs.getString("userType", ""));
        assertEquals("切换至终端商", text(R.id.head_text));
        assertTrue(screen.await(() -> "未付款".equals(cell(0, R.id.user_text))));
        assertEquals("order/getSupplierOrderMess", server.store.requests.get(server.store.requests.size() - 1).get("path"));
        assertTrue(server.store.requests.size() > asked);
        ViewGroup menu = (ViewGroup) screen.find(R.id.user_gridview_modular_grid);
        assertEquals(5, menu.getChildCount());
        assertEquals("商品管理", ((TextView) menu.getChildAt(0).findViewById(R.id.home_gridview_text_lonada)).getText().toString());

        screen.click(R.id.head_text);
        assertEquals("1", prefs.getString("userType", ""));
        assertTrue(screen.await(() -> "待付款".equals(cell(0, R.id.user_text))));
        assertEquals(6, menu.getChildCount());
    }

    @Test
    public void eachMenuItemOpensItsScreen() throws Exception {
        openUserTab("1001");
        assertEquals(UserCollectionActivity.class.getName(), tapMenu(0).getComponent().getClassName());
        assertEquals(Address_ManageActivity.class.getName(), tapMenu(1).getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        assertEquals(Customer_ServiceActivity.class.getName(), tapMenu(2).getComponent().getClassName());
        ((ViewGroup) screen.find(R.id.user_gridview_modular_grid)).getChildAt(3).performClick();
        assertEquals("是否要拨打热线电话：0000-00000000", text(R.id.content_text));
        screen.click(R.id.positive_btn);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-00000000", call.getDataString());
        assertEquals(SignInActivity.class.getName(), tapMenu(4).getComponent().getClassName());
        assertEquals(User_helper_centerActivity.class.getName(), tapMenu(5).getComponent().getClassName());

        screen.click(R.id.head_text);
        assertEquals(Commodity_ManagementActivity.class.getName(), tapMenu(0).getComponent().getClassName());
        assertEquals(Income_Expenditure_Query_Transaction_RecordsActivity.class.getName(), tapMenu(1).getComponent().getClassName());
        assertEquals(User_helper_centerActivity.class.getName(), tapMenu(4).getComponent().getClassName());
        screen.click(R.id.head_text);

        prefs.edit().putBoolean("userLoading", false).commit();
        assertEquals(NewMember_Login_Activity.class.getName(), tapMenu(0).getComponent().getClassName());
    }

    private Intent tapCell(int i) {
        cells().getChildAt(i).performClick();
        return started();
    }

    @Test
    public void theOrderCellsAndTheShortcutsOpenTheirScreens() throws Exception {
        openUserTab("1001");
        int[] retailerSigns = {1, 2, 4, 5};
        for (int i = 0; i < 4; i++) {
            Intent orders = tapCell(i);
            assertEquals(Orders_Management_NewActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals("Franchisee", orders.getStringExtra("kind"));
            assertEquals(retailerSigns[i], orders.getIntExtra("sign", -1));
        }
        Intent refunds = tapCell(4);
        assertEquals(MyRefundActivity.class.getName(), refunds.getComponent().getClassName());
        assertEquals(4, refunds.getIntExtra("sign", -1));

        screen.click(R.id.user_order_management);
        Intent all = started();
        assertEquals("Franchisee", all.getStringExtra("kind"));
        assertEquals(0, all.getIntExtra("sign", -1));
        screen.click(R.id.user_cash_coupon_layout);
        assertEquals(1, started().getIntExtra(MyCouponActivity.EXTRA_TYPE, -1));
        screen.click(R.id.user_coupons_layout);
        Intent coupons = started();
        assertEquals(MyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(2, coupons.getIntExtra(MyCouponActivity.EXTRA_TYPE, -1));
        screen.click(R.id.user_sign_in);
        assertEquals(SignInActivity.class.getName(), started().getComponent().getClassName());
        screen.click(R.id.user_collection);
        assertEquals(UserCollectionActivity.class.getName(), started().getComponent().getClassName());
        screen.click(R.id.user_set);
        assertEquals(User_SetActivity.class.getName(), started().getComponent().getClassName());

        screen.click(R.id.head_text);
        assertTrue(screen.await(() -> "未付款".equals(cell(0, R.id.user_text))));
        int[] supplierSigns = {1, 3, 4, 6};
        for (int i = 0; i < 4; i++) {
            Intent orders = tapCell(i);
            assertEquals("Suppliers", orders.getStringExtra("kind"));
            assertEquals(supplierSigns[i], orders.getIntExtra("sign", -1));
        }
        assertEquals(RefundAfterSaleActivity.class.getName(), tapCell(4).getComponent().getClassName());
        screen.click(R.id.user_live_times);
        Intent times = started();
        assertEquals(TimesBuyActivity.class.getName(), times.getComponent().getClassName());
        assertEquals("0", times.getStringExtra("buyStatus"));
        screen.click(R.id.head_text);
    }
}
