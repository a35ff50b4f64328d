/*
 * Drives the app's order and refund screens under Robolectric, with a retailer (1001), a second
 * buyer (1002) and a supplier (2001) logged in by writing session values straight into the app's
 * shared preferences. Each test opens a screen by intent, or by tapping through from the main
 * screen, then polls with screen.await until the window shows the expected texts. It then checks
 * what the action changed in server.store, the data held by the ApiServer. Helpers flatten view
 * trees into newline-joined text, find rows and buttons by their text, and confirm dialogs. They
 * all read screen.activity, so tests reassign it when they come back to an earlier activity after
 * driving a picker or popup.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import server.Store;
import start.Screen;

/** Orders and refunds, as the retailer (1001) and the supplier (2001) run them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class OrderJobsTest {

    static {
        // Starts the server when the class loads, before any instance exists; the field below
        // calls start() again so that each instance keeps a handle to it.
        ApiServer.start();
    }

    /**
     * Gives the tests direct access to server.store, both to look up the state that UI actions
     * change and to change that state behind the screens.
     */
    private final ApiServer server = ApiServer.start();
    /**
     * The rule whose open, click, type, await and settle methods drive every test; its activity
     * field is the screen the text helpers read.
     */
    @Rule
    public final Screen screen = new Screen();
    private SharedPreferences prefs;

    /**
     * Runs before each test. Screen.host() comes first, then the preferences are fetched from the
     * application so that logIn writes to the same store the activities read.
     */
    @Before
    public void host() {
        Screen.host();
        prefs = ImageLoaderApplication.getPreferences();
    }

    /**
     * Fills the session keys directly instead of going through a login screen, including a token
     * the store issues for this user. commit() writes synchronously, so an activity opened right
     * after already sees the session. An id the store does not know makes user null and fails at
     * user.phone.
     */
    private void logIn(String userId) {
        Store.User user = server.store.userById(userId);
        prefs.edit().putBoolean("userLoading", true).putString("userId", userId).putString("userAccount", user.phone)
                .putString("userType", user.type).putString("storeName", user.storeName)
                .putString("longToken", server.store.newToken(userId)).commit();
    }

    /** From the main screen: the user tab, then "my orders". */
    private Orders_Management_NewActivity openOrders(String userId) throws Exception {
        // Takes the same path a user would, from the main screen to the user tab and then to the
        // orders entry, rather than opening the orders activity by intent.
        logIn(userId);
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        screen.click(R.id.user_order_management);
        // Waits for the orders screen before casting, so a navigation failure ends in the
        // assertion's message and not in a ClassCastException.
        reach(Orders_Management_NewActivity.class);
        return (Orders_Management_NewActivity) screen.activity;
    }

    /**
     * Polls until the activity reported by screen.followed() is of the given type. On timeout the
     * message includes screen.show() to show what was on screen instead.
     */
    private void reach(Class<?> type) {
        assertTrue("expected " + type.getSimpleName() + ", shown: " + screen.show(),
                screen.await(() -> type.isInstance(screen.followed())));
    }

    /**
     * Details, price and similar screens all read the order from the "orderId" extra, so this one
     * helper builds their intents.
     */
    private Intent intent(Class<?> type, String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderId", orderId);
    }

    /** The texts the current tab page of the order list shows. */
    private static String page(Orders_Management_NewActivity orders) {
        // The adapter's item at the pager's current index is the fragment of the tab now showing.
        // Before that fragment has a view this returns "" so the await lambdas keep polling
        // instead of throwing.
        Fragment page = orders.pagerAdapter.getItem(orders.viewPager.getCurrentItem());
        return page.getView() == null ? "" : texts(page.getView());
    }

    /**
     * Walks the tree depth-first and appends each TextView's text followed by '\n'. A row whose
     * two text views hold "A" and "B" yields "A\nB\n". That is why checks such as
     * "订单号：1812010002\n已关闭" match two adjacent views.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Substring match over the whole window of screen.activity, repeated until it appears or the
     * await gives up.
     */
    private boolean shows(String text) {
        return screen.await(() -> texts(screen.activity.getWindow().getDecorView()).contains(text));
    }

    /** Confirms the dialog the last tap opened. */
    private void confirm() {
        assertTrue(screen.await(() -> positive() != null));
        positive().performClick();
        screen.settle();
    }

    /** The confirm button of the showing dialog opened last (a loading dialog may come up after it). */
    private static View positive() {
        java.util.List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View button = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(R.id.positive_btn) : null;
            if (button != null) return button;
        }
        return null;
    }

    @Test
    public void theRetailerSeesHisOrdersByStatus() throws Exception {
        // Tab 0 lists all of the retailer's orders; each later setSign call switches tab, and the
        // checks look only at the page of that tab.
        Orders_Management_NewActivity orders = openOrders("1001");
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010001") && page(orders).contains("订单号：1812010007")));
        assertTrue(page(orders).contains("纯棉圆领T恤  黑色 M ×6"));
        // Checks the bare number, not the "订单号：" form, so the order must not appear anywhere on
        // the page.
        assertFalse("another buyer's order", page(orders).contains("1812010011"));
        // On tab 1, order 1812010009 must also show, because its presale balance is unpaid; order
        // 1812010003 must not.
        orders.setSign(1);
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010001")));
        assertTrue("the presale balance is due too", page(orders).contains("订单号：1812010009"));
        assertFalse(page(orders).contains("订单号：1812010003"));
        orders.setSign(2);
        assertTrue("the group buy waits for its group", screen.await(() -> page(orders).contains("订单号：1812010010")));
        assertFalse(page(orders).contains("订单号：1812010003"));
        // Tab 3 is the one later tests use for 1812010003, whose details show "待发货" (awaiting
        // shipment); the unpaid 1812010001 must be absent here.
        orders.setSign(3);
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010003")));
        assertFalse(page(orders).contains("订单号：1812010001"));
    }

    @Test
    public void theSupplierSeesTheOrdersHeSells() throws Exception {
        Orders_Management_NewActivity orders = openOrders("2001");
        // A supplier login puts the orders screen into the static "Suppliers" mode; the list then
        // holds orders he sells, not orders he buys.
        assertEquals("Suppliers", Orders_Management_NewActivity.managementMode);
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010011") && page(orders).contains("订单号：1812010001")));
        assertFalse("another supplier's order", page(orders).contains("1812010004"));
        orders.setSign(3);
        // On tab 3 the supplier's list holds 1812010011 but not 1812010012.
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010011") && !page(orders).contains("订单号：1812010012")));
    }

    /** Pulls the current tab page's list up, to load its next page. */
    private void pullUp(Orders_Management_NewActivity orders) {
        View page = orders.pagerAdapter.getItem(orders.viewPager.getCurrentItem()).getView();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) page.findViewById(R.id.orders_recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        screen.settle();
        View frame = page.findViewById(R.id.orders_refreshLayout);
        // Touches at the horizontal middle of the refresh layout, so the gesture lands inside it
        // whatever its width.
        float x = frame.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 400, 0));
        for (int i = 1; i <= 6; i++) {
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, 400 - i * 60, 0));
        }
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x, 40, 0));
        screen.settle();
    }

    /**
     * Counts the adapter's items, not the attached child views, so rows scrolled off screen still
     * count. It gives 0 while the page or its adapter does not exist yet.
     */
    private static int rows(Orders_Management_NewActivity orders) {
        View page = orders.pagerAdapter.getItem(orders.viewPager.getCurrentItem()).getView();
        android.support.v7.widget.RecyclerView list = page == null ? null : (android.support.v7.widget.RecyclerView) page.findViewById(R.id.orders_recyclerView);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theOrderListLoadsTwentyOrdersAPage() throws Exception {
        // Adds 25 copies of one order, which gives tab 1 more orders than fit on one page.
        Store.Order one = order("1812010002");
        for (int i = 0; i < 25; i++) {
            // The Gson round trip makes a deep copy, so setting orderId on the copy leaves the
            // original order untouched.
            Store.Order copy = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(one), Store.Order.class);
            // i runs 0..24, so ids go from "1812990010" to "1812990034"; 10 + i always has two
            // digits, which keeps every id the same length.
            copy.orderId = "18129900" + (10 + i);
            server.store.orders.add(copy);
        }
        Orders_Management_NewActivity orders = openOrders("1001");
        orders.setSign(1);
        // The first load stops at 20 rows, although more orders exist.
        assertTrue(screen.await(() -> rows(orders) == 20));
        pullUp(orders);
        assertTrue("the rest: 5 copies, and orders 9, 2 and 1 (4 lines)", screen.await(() -> rows(orders) == 31));
        pullUp(orders);
        // A third pull finds nothing more: the code answers with the "已经到底部了" (at the bottom
        // already) toast, and the count stays 31.
        assertTrue(screen.await(() -> "已经到底部了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(31, rows(orders));
    }

    /** The row of the current tab page that shows the text. */
    private View row(Orders_Management_NewActivity orders, String text) {
        assertTrue(screen.await(() -> page(orders).contains(text)));
        ViewGroup list = (ViewGroup) orders.pagerAdapter.getItem(orders.viewPager.getCurrentItem()).getView().findViewById(R.id.orders_recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private void tapRow(Orders_Management_NewActivity orders, String text) {
        row(orders, text).performClick();
        screen.settle();
    }

    /**
     * Returns the store's own order object, so a test can read what the screens changed, or set a
     * field such as state behind them.
     */
    private Store.Order order(String id) {
        return server.store.orderById(id);
    }

    @Test
    public void anOrdersDetailsShowItAndRemindTheSupplier() throws Exception {
        Orders_Management_NewActivity orders = openOrders("1001");
        orders.setSign(3);
        tapRow(orders, "订单号：1812010003");
        reach(OrdersDetailsActivity.class);
        // Opening a row reaches the details screen, which shows the order number, the "待发货" status
        // and the goods name.
        assertTrue(shows("订单号：1812010003"));
        assertTrue(shows("待发货"));
        assertTrue(shows("纯棉圆领T恤"));
        screen.click(R.id.orders_details_action);
        // The main action on an order awaiting shipment reminds the supplier. The toast confirms
        // it and the order's reminded counter goes to 1.
        assertTrue(screen.await(() -> "已提醒供应商发货".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, order("1812010003").reminded);
    }

    @Test
    public void cancellingAnUnpaidOrderClosesIt() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010002"));
        assertTrue(shows("取消订单"));
        // Reads the stock of the second SKU of goods 30002 before cancelling, so the check below
        // can compare against it.
        int stock = server.store.goodsById("30002").skus.get(1).stock;
        screen.click(R.id.orders_details_action2);
        confirm();
        reach(Orders_Management_NewActivity.class);
        // Cancelling moves the order to state "5" and returns its 3 units to stock. For a stock of
        // 40 the check expects 43.
        assertEquals("5", order("1812010002").state);
        assertEquals("the goods go back to stock", stock + 3, server.store.goodsById("30002").skus.get(1).stock);
        Orders_Management_NewActivity orders = (Orders_Management_NewActivity) screen.activity;
        // Back on the list, the order's row shows "已关闭" (closed) as the text right after its
        // number.
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010002\n已关闭")));
    }

    @Test
    public void deletingAClosedOrderTakesItOffTheList() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010008"));
        assertTrue(shows("删除订单"));
        screen.click(R.id.orders_details_action);
        confirm();
        reach(Orders_Management_NewActivity.class);
        // Deleting only sets buyerDeleted; the order stays in the store, and the buyer's list
        // leaves it out.
        assertTrue(order("1812010008").buyerDeleted);
        Orders_Management_NewActivity orders = (Orders_Management_NewActivity) screen.activity;
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010001")));
        assertFalse(page(orders).contains("1812010008"));
    }

    @Test
    public void anOrderClosedByARefundOffersItsTrackingNotDeleting() throws Exception {
        Orders_Management_NewActivity orders = openOrders("1001");
        // Both orders are closed, but the refund-closed 1812010015 gets "查看物流" (view logistics) on
        // its row where 1812010008 gets "删除订单" (delete order).
        assertEquals("删除订单", ((TextView) row(orders, "订单号：1812010008").findViewById(R.id.order_row_action)).getText().toString());
        TextView action = (TextView) row(orders, "订单号：1812010015").findViewById(R.id.order_row_action);
        assertEquals("查看物流", action.getText().toString());
        action.performClick();
        reach(Orders_Management_Logistics_InformationActivity.class);
        assertTrue(shows("物流单号: ZT1000000015"));
        // The logistics screen was the last one followed; pointing screen.activity back at the
        // list lets row() and tapRow() read it again.
        screen.activity = orders;
        tapRow(orders, "订单号：1812010015");
        reach(OrdersDetailsActivity.class);
        assertTrue(shows("查看物流"));
        assertFalse(texts(screen.activity.getWindow().getDecorView()).contains("删除订单"));
    }

    @Test
    public void confirmingReceiptLeadsToTheOrdersToEvaluate() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010004"));
        assertTrue(shows("确认收货"));
        screen.click(R.id.orders_details_action);
        confirm();
        reach(Orders_Management_NewActivity.class);
        // Confirming receipt sets state "4" and opens the list on tab index 5, where the order now
        // waits for its evaluation.
        assertEquals("4", order("1812010004").state);
        Orders_Management_NewActivity orders = (Orders_Management_NewActivity) screen.activity;
        assertEquals(5, orders.viewPager.getCurrentItem());
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010004")));
    }

    @Test
    public void payingFromTheDetailsOpensTheCashier() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010001"));
        assertTrue(shows("去付款"));
        screen.click(R.id.orders_details_action);
        confirm();
        // Robolectric records the started activity instead of launching it, and
        // getNextStartedActivity takes that intent off the queue; the test checks the extras the
        // cashier would get.
        Intent cashier = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(MyOrderpayActivity.class.getName(), cashier.getComponent().getClassName());
        // The payment source id is "P" followed by the order id; the amount equals the order's
        // total.
        assertEquals("P1812010001", cashier.getStringExtra("sourceId"));
        assertEquals(order("1812010001").total, cashier.getStringExtra("orderpay"));

        // A presale order in its balance phase shows "付尾款" (pay the balance), and the cashier gets
        // the balance of 2190.00, not the order total.
        screen.open(intent(OrdersDetailsActivity.class, "1812010009"));
        assertTrue(shows("付尾款"));
        screen.click(R.id.orders_details_action);
        confirm();
        cashier = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals("P1812010009", cashier.getStringExtra("sourceId"));
        assertEquals("2190.00", cashier.getStringExtra("orderpay"));
    }

    @Test
    public void theDetailsContactTheServiceAndShareTheGroupBuy() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010010"));
        assertTrue(shows("订单号：1812010010"));
        // Grants storage access first, so the share button goes on to its own install check
        // instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.click(R.id.orders_details_group_share);
        // The expected toast says the messaging client is not installed; the test checks that the
        // code handles the missing app itself.
        assertTrue("no WeChat here: the code's own answer", screen.await(() -> "您还未安装微信客户端，请先安装.".equals(ShadowToast.getTextOfLatestToast())));
        screen.click(R.id.orders_details_service);
        confirm();
        // The service button asks first; once confirmed it starts Customer_ServiceActivity.
        assertEquals(Customer_ServiceActivity.class.getName(), shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingTheAddressOfAnUnpaidOrderSavesIt() throws Exception {
        logIn("1002");
        screen.open(intent(OrdersDetailsActivity.class, "1812010012"));
        assertTrue(shows("订单号：1812010012")); // the details are in: the link has its click
        assertTrue(shows("修改地址"));
        screen.click(R.id.orders_details_change_address);
        // This order belongs to buyer 1002, which is why that user logs in here.
        reach(ChangeAddressDetailsActivity.class);
        screen.type(R.id.address_modify_name, "陈经理");
        screen.type(R.id.address_modify_phone, "13812345678");
        View region = screen.find(R.id.address_modify_three);
        // Sends a raw down/up pair at (1,1) rather than performClick, because performClick does
        // not dispatch touch events to the field's touch handling. The pair opens the region
        // dialog.
        region.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        region.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(screen.await(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null));
        // Confirms the region dialog's default choice without scrolling; the result expected below
        // is 浙江省 杭州市 西湖区.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        screen.settle();
        screen.type(R.id.address_modify_detailed_address, "科技园1号");
        assertEquals("保存", ((TextView) screen.find(R.id.change_address_details_save)).getText().toString());
        screen.click(R.id.change_address_details_save);
        reach(OrdersDetailsActivity.class);
        // The details join name and phone with two spaces, and put the region and street on the
        // next line. The order's address keeps only that second line.
        assertTrue(shows("陈经理  13812345678\n浙江省 杭州市 西湖区 科技园1号"));
        assertEquals("浙江省 杭州市 西湖区 科技园1号", order("1812010012").address);
    }

    @Test
    public void buyingAnOrderAgainPutsItsGoodsInANewPurchase() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010006"));
        // Remembers the count, so the new purchase is the one at this index and not whichever is
        // last.
        int purchases = server.store.purchases.size();
        tap("再来一单");
        assertTrue(screen.await(() -> server.store.purchases.size() == purchases + 1));
        Store.Purchase bought = server.store.purchases.get(purchases);
        assertEquals("2001", bought.supplierId);
        assertEquals(2, bought.lines.size());
        // The first line of the new purchase repeats the order's SKU 30001-2 with its quantity of
        // 10.
        assertEquals("30001-2", bought.lines.get(0).skuId);
        assertEquals(10, bought.lines.get(0).num);
    }

    @Test
    public void theBuyerChangesHisMessageToTheSupplier() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010003"));
        assertTrue(shows("留言："));
        screen.click(R.id.orders_details_remark);
        // The remark edit is a dialog with an edit field and positive_btn, so the plain click
        // helpers reach it.
        screen.type(R.id.dialog_edit_text, "请用纸箱包装");
        screen.click(R.id.positive_btn);
        assertTrue(shows("留言：请用纸箱包装"));
        assertEquals("请用纸箱包装", order("1812010003").remark);
    }

    @Test
    public void anActionTheOrderNoLongerAllowsIsRefused() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010007"));
        assertTrue(shows("删除订单"));
        // Changes the order's state behind the screen while the delete button it offered is still
        // showing; the action must then be refused.
        order("1812010007").state = "3";
        try {
            screen.click(R.id.orders_details_action);
            confirm();
            // The refusal toast asks for a refresh, and buyerDeleted stays false.
            assertTrue(screen.await(() -> "订单状态已改变，请刷新".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(order("1812010007").buyerDeleted);
        } finally {
            // Sets the state back to "4" even when an assertion above fails.
            order("1812010007").state = "4";
        }
    }

    /** Finds the first view under the root whose text is the given one. */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * shows() matches substrings but withText() wants the exact text. A label that only appears
     * inside a longer text passes the wait and then fails on null.
     */
    private void tap(String text) {
        assertTrue(shows(text));
        withText(screen.activity.getWindow().getDecorView(), text).performClick();
        screen.settle();
    }

    @Test
    public void theRetailerSearchesHisOrders() throws Exception {
        logIn("1001");
        // An "order_list" extra of -1 opens the search screen.
        screen.open(new Intent(RuntimeEnvironment.getApplication(), OrderListInquireActivity.class).putExtra("order_list", -1));
        // The search runs on the keyboard's search action, so the test calls onEditorAction with
        // IME_ACTION_SEARCH after typing "牛仔裤" (jeans).
        screen.type(R.id.order_search_edit, "牛仔裤");
        ((android.widget.EditText) screen.find(R.id.order_search_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows("订单号：1812010004"));
        assertFalse(texts(screen.activity.getWindow().getDecorView()).contains("订单号：1812010001"));
    }

    @Test
    public void theSupplierSearchesTheOrdersHeSells() throws Exception {
        logIn("2001");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), SupplierOrderListInquireActivity.class).putExtra("order_list", -1));
        // The supplier's search has its own screen and field id and is started the same way, with
        // a search for "针织开衫" (cardigan).
        screen.type(R.id.autoText, "针织开衫");
        ((android.widget.EditText) screen.find(R.id.autoText)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows("订单号：1812010011"));
        assertFalse("no cardigan in it", texts(screen.activity.getWindow().getDecorView()).contains("订单号：1812010003"));
    }

    @Test
    public void anOrdersGoodsListFoldsByGoods() throws Exception {
        logIn("1001");
        java.util.ArrayList<qiso.czc.model.cn.Goods_orderBean> goods = new java.util.ArrayList<>();
        String[][] rows = {{"30001", "白色 M"}, {"30001", "白色 L"}, {"30001", "黑色 M"}, {"30002", "米色 均码"}};
        for (int i = 0; i < rows.length; i++) {
            qiso.czc.model.cn.Goods_orderBean bean = new qiso.czc.model.cn.Goods_orderBean();
            bean.goodsId = rows[i][0];
            bean.goodsName = server.store.goodsById(rows[i][0]).goodsName;
            bean.specName = rows[i][1];
            bean.productPrice = "25.00";
            bean.productNumber = "10";
            // Rows 0, 1 and 3 are marked to show; row 2 carries the foot state FootClose, row 1
            // FootOpen, and rows 0 and 3 have no foot.
            bean.isShowAll = i < 2 || i == 3;
            bean.isFootShow = i == 1 ? qiso.czc.model.cn.Goods_Kind.FootOpen : i == 2 ? qiso.czc.model.cn.Goods_Kind.FootClose : qiso.czc.model.cn.Goods_Kind.NoneVisble;
            goods.add(bean);
        }
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderGoodsListActivity.class).putExtra("MyOrder_Good_LIST", goods));
        // Tapping "收起" (collapse) hides row 2 ("黑色 M") and switches the foot to "展开全部" (expand
        // all). Row 3, a different goods id, stays.
        tap("收起");
        assertTrue(shows("展开全部"));
        assertFalse(texts(screen.activity.getWindow().getDecorView()).contains("黑色 M"));
        assertTrue(texts(screen.activity.getWindow().getDecorView()).contains("米色 均码"));
        tap("展开全部");
        assertTrue(shows("黑色 M"));
    }

    @Test
    public void theBuyerTracksTheShipment() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010005"));
        // Opening logistics from the details shows the tracking number, the courier's name and its
        // phone.
        tap("查看物流");
        reach(Orders_Management_Logistics_InformationActivity.class);
        assertTrue(shows("物流单号: ZT1000000005"));
        assertTrue(shows("物流名称: 中通快递"));
        assertTrue(shows("物流电话: 95311"));
        screen.click(R.id.logistics_copy);
        // The copy button starts a web screen; the test checks the address it receives in the
        // "html" extra.
        Intent web = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals("http://m.kuaidi100.com/", web.getStringExtra("html"));
    }

    @Test
    public void theBuyerExtendsTheReceiptTimeOnce() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010005"));
        assertTrue(shows("订单号：1812010005"));
        screen.click(R.id.orders_details_delay);
        confirm();
        // The first extension succeeds and sets receiptDelayed.
        assertTrue(screen.await(() -> "延长收货时间成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(order("1812010005").receiptDelayed);
        screen.click(R.id.orders_details_delay);
        confirm();
        // The second is refused with "已延长过收货时间" (already extended).
        assertTrue(screen.await(() -> "已延长过收货时间".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theBuyerEvaluatesAnOrdersGoods() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010006"));
        tap("去评价");
        reach(Orders_Management_Evaluation_FillingActivity.class);
        assertTrue(shows("纯棉圆领T恤"));
        withText(screen.activity.getWindow().getDecorView(), "评价").performClick();
        reach(Orders_Management_Evaluation_ReportActivity.class);
        screen.click(R.id.evaluation_submit);
        // Submitting with no content is stopped by a toast at once, without a wait.
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((android.widget.RatingBar) screen.find(R.id.evaluation_rating)).setRating(4);
        screen.type(R.id.evaluation_content, "做工不错");
        screen.click(R.id.evaluation_submit);
        // A successful submit returns to the filling screen, which marks the goods as "已评价"
        // (evaluated).
        reach(Orders_Management_Evaluation_FillingActivity.class);
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        assertTrue(shows("已评价"));
        Store.Evaluation seen = null;
        // Keeps the last evaluation stored for the order; none at all leaves seen null, and the
        // next line fails.
        for (Store.Evaluation e : server.store.evaluations) {
            if ("1812010006".equals(e.orderId)) seen = e;
        }
        assertEquals("4", seen.commentLevel);
        assertEquals("做工不错", seen.commentText);
        // The goods' public evaluation list, opened by Good_Id, shows the new text.
        screen.open(new Intent(RuntimeEnvironment.getApplication(), Product_details_NewEvaluationActivity.class).putExtra("Good_Id", "30001"));
        assertTrue("the goods' evaluations show it", shows("做工不错"));
    }

    @Test
    public void anEvaluationWithNoStarsIsSentWithTheOneStarShown() throws Exception {
        logIn("1001");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), Orders_Management_Evaluation_ReportActivity.class)
                .putExtra("orderId", "1812010006").putExtra("productId", "30001"));
        android.widget.RatingBar bar = (android.widget.RatingBar) screen.find(R.id.evaluation_rating);
        float y = bar.getHeight() / 2f;
        // Presses the middle of the bar and drags to x=-20, left of its start. The bar then reads
        // 1 star, not 0.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, -20, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, -20, y, 0));
        assertEquals(1f, bar.getRating(), 0f);
        screen.type(R.id.evaluation_content, "还行");
        screen.click(R.id.evaluation_submit);
        // store.requests records each request as a map with its "path"; the test waits for the
        // evaluation call and then reads the score it carried.
        assertTrue(screen.await(() -> server.store.requests.stream().anyMatch(r -> "order/v41/addEvaluation".equals(r.get("path")))));
        java.util.Map<String, String> sent = server.store.requests.stream().filter(r -> "order/v41/addEvaluation".equals(r.get("path"))).findFirst().get();
        assertEquals("the score sent is the one star shown", "1", sent.get("score"));
    }

    /** Opens an order's details from its row in the supplier's order list. */
    private void openSold(Orders_Management_NewActivity orders, String orderId) {
        // The supplier's list is read again after the previous details screen, so screen.activity
        // is pointed back at it first.
        screen.activity = orders;
        assertTrue(screen.await(() -> page(orders).contains("订单号：" + orderId)));
        // The supplier's tab pages hold a ListView (orders_listView), not the RecyclerView of the
        // buyer's pages.
        ViewGroup list = (ViewGroup) orders.pagerAdapter.getItem(orders.viewPager.getCurrentItem()).getView().findViewById(R.id.orders_listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks every attached row that shows the number; a row scrolled off screen is not
            // clicked.
            if (texts(list.getChildAt(i)).contains("订单号：" + orderId)) list.getChildAt(i).performClick();
        }
        reach(Orders_Details_Activity.class);
        assertTrue(shows(orderId));
    }

    @Test
    public void theSupplierChangesThePriceShipsAndExtendsTheReceiptFromHisList() throws Exception {
        Orders_Management_NewActivity orders = openOrders("2001");
        openSold(orders, "1812010012");
        // Checked at once, without waiting, because the details are already shown.
        assertFalse("the buyer's buttons are not the seller's", sellerSees("去付款") || sellerSees("取消订单"));
        tap("修改价格");
        screen.type(R.id.dialog_edit_text, "700");
        screen.click(R.id.positive_btn);
        // Setting 700 in the price dialog shows "实付：￥700.00" and stores the total with two
        // decimals.
        assertTrue(shows("实付：￥700.00"));
        assertEquals("700.00", order("1812010012").total);

        openSold(orders, "1812010016");
        // The seller's details for this order lack the buyer's reminder button and offer "去发货"
        // (ship) instead.
        assertFalse(sellerSees("提醒发货"));
        tap("去发货");
        reach(Orders_Management_Deliver_GoodsActivity.class);
        android.app.Activity deliver = screen.activity;
        screen.click(R.id.deliver_goods_express);
        // The express picker is only recorded as started for a result. The test opens it itself,
        // taps its second item, and hands its result code and intent back to the delivery screen.
        Intent pick = shadowOf(deliver).getNextStartedActivityForResult().intent;
        screen.open(pick);
        assertTrue(shows("中通快递"));
        screen.tapItem(R.id.popup_window_listView, 1);
        shadowOf(deliver).receiveResult(pick, shadowOf(screen.activity).getResultCode(), shadowOf(screen.activity).getResultIntent());
        // The picker was the last screen opened; the remaining steps act on the delivery form.
        screen.activity = deliver;
        screen.type(R.id.deliver_goods_tracking_no, "ZT2000000016");
        screen.click(R.id.deliver_goods_commit);
        reach(Orders_Management_NewActivity.class);
        // Shipping sets state "3" and stores the picked courier, then lands on a supplier orders
        // list without 1812010016.
        assertEquals("3", order("1812010016").state);
        assertEquals("中通快递", order("1812010016").expressCompany);
        Orders_Management_NewActivity toShip = (Orders_Management_NewActivity) screen.activity;
        assertEquals("Suppliers", Orders_Management_NewActivity.managementMode);
        assertTrue(screen.await(() -> page(toShip).contains("订单号：1812010011") && !page(toShip).contains("订单号：1812010016")));

        openSold(orders, "1812010018");
        // Kept so the second extension can start from the same details screen after the popup.
        android.app.Activity details = screen.activity;
        assertFalse(sellerSees("确认收货"));
        tap("延长收货");
        reach(Orders_management_PopupWindowActivity.class);
        screen.click(R.id.popup_window_confirm);
        // The popup confirms; the order's receiptDelayed is set and the popup finishes.
        assertTrue(screen.await(() -> "延时收货成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(order("1812010018").receiptDelayed);
        assertTrue("the question closes over the details", screen.activity.isFinishing());
        screen.activity = details;
        tap("延长收货"); // once only: the second is refused, and the question stays
        reach(Orders_management_PopupWindowActivity.class);
        // Counting toasts tells a new toast apart from the earlier success toast with the same
        // text.
        int toasts = ShadowToast.shownToastCount();
        screen.click(R.id.popup_window_confirm);
        assertTrue(screen.await(() -> ShadowToast.shownToastCount() > toasts));
        assertFalse(ShadowToast.getTextOfLatestToast(), "延时收货成功".equals(ShadowToast.getTextOfLatestToast()) || screen.activity.isFinishing());
    }

    /**
     * Checks once, without waiting, for use in negative assertions on a screen that is already
     * shown.
     */
    private boolean sellerSees(String text) {
        return texts(screen.activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void theSellerMayNotTakeTheBuyersActions() throws Exception {
        logIn("2001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010018"));
        assertTrue(shows("确认收货"));
        screen.click(R.id.orders_details_action);
        confirm();
        // The seller may open the buyer's details screen, but the server refuses the buyer's
        // action with "只有买家可以操作" (only the buyer may do this), and the state stays "3".
        assertTrue(screen.await(() -> "只有买家可以操作".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("3", order("1812010018").state);
    }

    @Test
    public void theSupplierChangesThePriceOfAnUnpaidOrder() throws Exception {
        logIn("2001");
        screen.open(intent(Orders_Management_Change_PriceActivity.class, "1812010012"));
        assertTrue(shows("￥790.00"));
        // Focuses the price field before setting its text, as typing into it would.
        withText(screen.find(R.id.change_price_listView), "26.00").requestFocus();
        ((TextView) withText(screen.find(R.id.change_price_listView), "26.00")).setText("24.00");
        screen.type(R.id.change_price_freight_edit, "0");
        // With the unit price at 24.00 and the freight at 0, the total drops from 790.00 to
        // 720.00.
        assertTrue(shows("￥720.00"));
        screen.click(R.id.change_price_commit);
        assertTrue(screen.await(() -> "改价成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("720.00", order("1812010012").total);
    }

    @Test
    public void takingTheFreightOffShowsTheTotalInYuanAndFen() throws Exception {
        logIn("2001");
        screen.open(intent(Orders_Management_Change_PriceActivity.class, "1812010012"));
        assertTrue(shows("￥790.00"));
        screen.click(R.id.change_price_freight_toggle);
        // The toggle takes the freight off: 790.00 becomes 780.00, so this order's freight is
        // 10.00. The total keeps yuan and fen, written with two decimals.
        assertEquals("￥780.00", ((TextView) screen.find(R.id.change_price_final)).getText().toString());
    }

    /**
     * Linear search by refundId; returns null when the refund is not stored.
     */
    private Store.Refund refund(String id) {
        for (Store.Refund r : server.store.refunds) {
            if (r.refundId.equals(id)) return r;
        }
        return null;
    }

    /** The refund details screen for a refund, once its buttons show. */
    private void openRefund(String userId, String refundId, String button) throws Exception {
        logIn(userId);
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MyRefundDetailActivity.class).putExtra("refundId", refundId));
        assertTrue(shows(button));
    }

    /** Confirms the AlertDialog the last tap opened. */
    private void confirmAlert() {
        assertTrue(screen.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        screen.settle();
    }

    /** Picks a picture for the slot through the gallery; the upload stand-in stores it. */
    private void pickPicture(int slot) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.click(slot);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择现有的照片").performClick();
        screen.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen.activity).getNextStartedActivityForResult();
        java.io.File file = java.io.File.createTempFile("refund", ".png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(file));
        shadowOf(screen.activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        View image = ((qiso.czc.customview.widget.CamearPhotoView) screen.find(slot)).getImageView();
        assertTrue(screen.await(() -> image.getTag() != null));
    }

    @Test
    public void theBuyerAppliesForARefundWithAPicture() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010003"));
        assertTrue(shows("订单号：1812010003"));
        screen.click(R.id.orders_details_refund);
        reach(MyRefundSelectApplyActivity.class);
        // The money-only option leads to the apply form with the refundable amount ¥500.00.
        screen.click(R.id.refund_select_apply_money);
        reach(MyRefundApplyActivity.class);
        assertTrue(shows("¥500.00"));
        // Waits until the reasons list has loaded; tapping the reason field earlier would find no
        // choices.
        assertTrue(screen.await(() -> ((MyRefundApplyActivity) screen.activity).refundReasons != null));
        screen.click(R.id.reasonTv);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了").performClick();
        screen.type(R.id.remarkTv, "订错了颜色");
        pickPicture(R.id.uploadImage1);
        int refunds = server.store.refunds.size();
        assertEquals("提交", ((TextView) screen.find(R.id.sumbitBtn)).getText().toString());
        screen.click(R.id.sumbitBtn);
        reach(RefundApplyCompleteActivity.class);
        // The new refund is the one stored at the count taken before submitting, with applyService
        // "2" and the typed remark.
        Store.Refund r = server.store.refunds.get(refunds);
        assertEquals("1812010003", r.orderId);
        assertEquals("2", r.applyService);
        assertEquals("500.00", r.refundFee);
        assertEquals("订错了颜色", r.msgDesc);
        assertEquals(1, r.imgs.size());
        // The completion screen leads to the refund's details, which now offer "撤销申请" (withdraw).
        screen.click(R.id.refund_complete_view);
        reach(MyRefundDetailActivity.class);
        assertTrue(shows("撤销申请"));
        assertTrue(shows("退款金额：￥500.00"));
    }

    @Test
    public void theGoodsOfAReturnArePicked() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010014"));
        assertTrue(shows("订单号：1812010014"));
        screen.click(R.id.orders_details_refund);
        reach(MyRefundSelectApplyActivity.class);
        screen.click(R.id.refund_select_apply_goods);
        reach(MyRefundApplyActivity.class);
        // The return option counts all 16 pieces of the order in the goods field.
        assertTrue(shows("退款商品（16）"));
        android.app.Activity form = screen.activity;
        screen.click(R.id.goodTv);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        screen.open(pick);
        assertTrue(shows("共退 16 件"));
        ((ViewGroup) screen.find(R.id.listView)).getChildAt(1).findViewById(R.id.subtractBtn).performClick();
        assertTrue(shows("共退 15 件"));
        screen.click(R.id.commit_btn);
        shadowOf(form).receiveResult(pick, shadowOf(screen.activity).getResultCode(), shadowOf(screen.activity).getResultIntent());
        screen.activity = form;
        assertTrue(shows("退款商品（15）"));
    }

    @Test
    public void theBuyerModifiesARejectedApplication() throws Exception {
        openRefund("1001", "RF1808", "修改申请");
        tap("修改申请");
        reach(MyRefundApplyActivity.class);
        // A rejected refund reopens the apply form with its own amount, reason and goods already
        // filled in.
        assertTrue(screen.await(() -> ((MyRefundApplyActivity) screen.activity).refundReasons != null));
        assertTrue("the refund's own amount", shows("¥88.00"));
        android.app.Activity form = screen.activity;
        screen.click(R.id.goodTv);
        screen.open(shadowOf(form).getNextStartedActivityForResult().intent);
        assertTrue("the picker holds the refund's own goods", shows("共退 1 件"));
        screen.activity = form;
        screen.type(R.id.remarkTv, "线头很多");
        screen.click(R.id.sumbitBtn);
        reach(RefundApplyCompleteActivity.class);
        // Resubmitting sets state "1" and replaces the remark, while the reason id and the goods
        // lines stay as they were.
        assertEquals("1", refund("RF1808").state);
        assertEquals("its reason stays", "1", refund("RF1808").refundReasonId);
        assertEquals("线头很多", refund("RF1808").msgDesc);
        assertEquals("its own goods stay", java.util.Collections.singletonMap("30002-1", 1), refund("RF1808").lines);
    }

    @Test
    public void theRetailerSeesAndSearchesHisRefunds() throws Exception {
        logIn("1001");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        android.widget.GridView head = (android.widget.GridView) screen.find(R.id.user_gridview_toptitle);
        // The user tab's top grid has five items once loaded; the fifth, index 4, opens the refund
        // list.
        assertTrue(screen.await(() -> head.getChildCount() == 5));
        head.getChildAt(4).performClick();
        reach(MyRefundActivity.class);
        assertTrue(shows("订单号：1812010014"));
        assertTrue(shows("订单号：1812010015"));
        screen.click(R.id.refund_search_edit);
        reach(MyRefundSearchActivity.class);
        // Searching "羊毛" (wool) keeps 1812010015 and drops 1812010014.
        screen.type(R.id.refund_search_edit, "羊毛");
        ((android.widget.EditText) screen.find(R.id.refund_search_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows("订单号：1812010015"));
        assertFalse(texts(screen.activity.getWindow().getDecorView()).contains("订单号：1812010014"));
    }

    @Test
    public void theBuyerWithdrawsAnApplication() throws Exception {
        openRefund("1001", "RF1806", "撤销申请");
        tap("撤销申请");
        confirmAlert();
        assertTrue(screen.await(() -> "撤销退款成功".equals(ShadowToast.getTextOfLatestToast())));
        // Withdrawing sets state "6", the details show it as withdrawn, and the withdraw button is
        // gone.
        assertEquals("6", refund("RF1806").state);
        assertTrue(shows("退款状态：已撤销"));
        assertTrue(screen.await(() -> !texts(screen.activity.getWindow().getDecorView()).contains("撤销申请")));
    }

    @Test
    public void theSellerRejectsARefund() throws Exception {
        openRefund("2001", "RF1804", "拒绝退款");
        tap("拒绝退款");
        reach(MyRefundRejectActivity.class);
        screen.type(R.id.remarkEt, "商品已发出，不支持仅退款");
        screen.click(R.id.sumbitBtn);
        // The seller's rejection sets state "5" and stores the reason as a message with userType
        // "0". The buyer's own message in the next test gets "1".
        assertTrue(screen.await(() -> "5".equals(refund("RF1804").state)));
        assertEquals("商品已发出，不支持仅退款", refund("RF1804").messages.get(0).text);
        assertEquals("0", refund("RF1804").messages.get(0).userType);
    }

    @Test
    public void theBuyerLeavesAMessage() throws Exception {
        openRefund("1001", "RF1807", "留言");
        tap("留言");
        reach(MyRefundRemarkActivity.class);
        screen.type(R.id.remarkEt, "请尽快处理");
        screen.click(R.id.sumbitBtn);
        assertTrue(screen.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("请尽快处理", refund("RF1807").messages.get(0).text);
        assertEquals("1", refund("RF1807").messages.get(0).userType);
    }

    @Test
    public void theBuyerAsksTheServiceToArbitrate() throws Exception {
        openRefund("1001", "RF1805", "申请客服介入");
        tap("申请客服介入");
        reach(MyRefundServiceActivity.class);
        // Submitting with no text changes nothing: the state stays "5".
        screen.click(R.id.sumbitBtn);
        assertEquals("5", refund("RF1805").state);
        screen.type(R.id.remarkEt, "商品确有质量问题");
        screen.click(R.id.sumbitBtn);
        // With a reason typed, the request goes through and the state becomes "7".
        assertTrue(screen.await(() -> "7".equals(refund("RF1805").state)));
    }

    @Test
    public void theReturnIsSentBackAndTheSellerConfirmsIt() throws Exception {
        openRefund("1001", "RF1802", "填写退货物流");
        tap("填写退货物流");
        reach(MyReplenishDeliveryActivity.class);
        android.widget.Spinner spinner = (android.widget.Spinner) screen.find(R.id.spinner);
        // Waits for the courier list to load before choosing its second entry.
        assertTrue(screen.await(() -> spinner.getCount() > 2));
        spinner.setSelection(1);
        screen.type(R.id.emsNumEt, "SF3000000002");
        screen.click(R.id.sumbitBtn);
        // Sending the return sets state "3" and stores the tracking number.
        assertTrue(screen.await(() -> "3".equals(refund("RF1802").state)));
        assertEquals("SF3000000002", refund("RF1802").deliveryId);

        // Records the buyer's balance before the seller confirms, so the refund amount can be
        // checked as a difference.
        String balance = server.store.wallet("1001").money;
        openRefund("2001", "RF1802", "确认收货");
        tap("确认收货");
        confirmAlert();
        assertTrue(screen.await(() -> "4".equals(refund("RF1802").state)));
        // BigDecimal.equals compares scale as well as value, so the wallet string must have the
        // same decimal places as the sum. For example, 100.00 + 234.00 gives 334.00, which equals
        // new BigDecimal("334.00") but not "334.0".
        assertEquals(new java.math.BigDecimal(balance).add(new java.math.BigDecimal("234.00")), new java.math.BigDecimal(server.store.wallet("1001").money));
    }

    @Test
    public void theSellerChoosesTheAddressForReturnedGoods() throws Exception {
        logIn("2001");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MyRefundSelectBackGoodAddressActivity.class).putExtra("refundId", "RF1810"));
        assertTrue(shows("纯棉圆领T恤"));
        screen.click(R.id.refund_back_address_commit);
        // Committing before picking an address is stopped by a toast at once.
        assertEquals("请选择退货地址", ShadowToast.getTextOfLatestToast());
        screen.click(R.id.refund_back_address_text);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen.activity).getNextStartedActivityForResult();
        assertEquals(Address_SelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Returns the picker's result by hand with result code 1001 and the address extras; the
        // commit then stores an address that contains the street.
        shadowOf(screen.activity).receiveResult(pick.intent, 1001, new Intent().putExtra("addressId", "A2001")
                .putExtra("name", "锦华仓库").putExtra("phone", "13900000002").putExtra("address", "浙江省杭州市余杭区仓前街道100号"));
        screen.click(R.id.refund_back_address_commit);
        assertTrue(screen.await(() -> refund("RF1810").backAddress != null && refund("RF1810").backAddress.contains("仓前街道100号")));
    }

    @Test
    public void theBuyerSeesWhereTheRefundWent() throws Exception {
        openRefund("1001", "RF1803", "钱款去向");
        tap("钱款去向");
        reach(MyRefundMoneyGoActivity.class);
        // The money's destination screen shows the wallet balance as the target and the amount of
        // 352.00.
        assertTrue(shows("退回钱包余额"));
        assertTrue(shows("352.00元"));
    }

    @Test
    public void theSellerAgreesAndShipsFromTheAfterSaleList() throws Exception {
        logIn("2001");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        android.widget.GridView head = (android.widget.GridView) screen.find(R.id.user_gridview_toptitle);
        assertTrue(screen.await(() -> head.getChildCount() == 5));
        head.getChildAt(4).performClick();
        reach(RefundAfterSaleActivity.class);
        String balance = server.store.wallet("1001").money;
        assertTrue(shows("订单号：1812010014"));
        // Finds the row by goods text and order number, because a goods name alone may show in
        // several rows.
        View rowOf1801 = rowOf("纯棉圆领T恤  退款：￥250.00", "1812010014");
        rowOf1801.findViewById(R.id.refund_row_agree).performClick();
        confirmAlert();
        // Agreeing sets state "4", the row shows "退款成功" (refunded), and the buyer's wallet grows
        // by 250.00.
        assertTrue(screen.await(() -> "4".equals(refund("RF1801").state)));
        assertTrue("the list shows it", screen.await(() -> texts(rowOf("纯棉圆领T恤  退款：￥250.00", "1812010014")).contains("退款成功")));
        assertEquals(new java.math.BigDecimal(balance).add(new java.math.BigDecimal("250.00")), new java.math.BigDecimal(server.store.wallet("1001").money));

        View rowOf1809 = rowOf("羊毛混纺针织开衫  退款：￥528.00", "1812010017");
        rowOf1809.findViewById(R.id.refund_row_deliver).performClick();
        // The ship button opens a dialog rather than an activity, so the test waits for its
        // tracking field to exist.
        assertTrue(screen.await(() -> screen.find(R.id.emsNumEt) != null));
        ((android.widget.Spinner) screen.find(R.id.spinner)).setSelection(1);
        screen.settle();
        screen.type(R.id.emsNumEt, "SF4000000017");
        // The dialog's positive button submits; the order moves to state "3" and the refund to
        // "5".
        screen.click(android.R.id.button1);
        assertTrue(screen.await(() -> "3".equals(order("1812010017").state)));
        assertEquals("5", refund("RF1809").state);
    }

    /**
     * Waits until some attached row shows the goods text, then returns the first row that also
     * shows the order id. A row matching only one of the two throws.
     */
    private View rowOf(String product, String orderId) {
        ViewGroup list = (ViewGroup) screen.find(R.id.refund_listView);
        assertTrue(screen.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(product)) return true;
            }
            return false;
        }));
        for (int i = 0; i < list.getChildCount(); i++) {
            String t = texts(list.getChildAt(i));
            if (t.contains(product) && t.contains(orderId)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + product);
    }

    @Test
    public void theOldRefundOrderListLeadsToTheRefundFeeList() throws Exception {
        logIn("2001");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), RefundAfterActivity.class));
        // The older refund list for the supplier shows 1812010015 but not the ordinary order
        // 1812010001.
        assertTrue(shows("订单号：1812010015"));
        assertFalse(texts(screen.activity.getWindow().getDecorView()).contains("1812010001"));
        // "退款去向" (where the refund went) opens the refund fee screen, which shows 352.00.
        tap("退款去向");
        reach(Orders_Management_TheMoneyActivity.class);
        assertTrue(shows("352.00"));
    }
}
