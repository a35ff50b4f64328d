/*
 * Runs the purchase list, the order confirmation and cashier, the address book and the ID-card
 * screens under Robolectric, on a 360×1200 dp configuration, against ApiServer. Each test logs in
 * one seeded retailer by writing a session into the app's preferences and opens a screen through
 * the Screen rule. Helpers drive it by finding list rows by text, tapping views inside them,
 * advancing the main looper's clock and waiting for toasts or dialogs. Results are checked on
 * screen and in server.store, which the app's requests change; tests that edit store values such
 * as stock restore them in finally. Started screens are followed by taking the shadow's next
 * Intent and opening it. returnTo hands back results for startActivityForResult.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;
import java.time.Duration;

import org.junit.After;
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

/**
 * The cart, the order confirmation, delivery addresses and the ID card, as a user runs them
 * against the stand-in server. Each test works on its own seeded retailer (stubs/server/seed-cart.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CartJobsTest {

    static {
        // Runs at class load, so the server is up before any test instance or rule exists.
        ApiServer.start();
    }

    /**
     * Tests reach the seeded users, purchase lines, orders, coupons and addresses through
     * server.store on this handle.
     */
    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();

    @Before
    public void host() {
        // No session is written here; each test logs in its own retailer through logIn.
        Screen.host();
    }

    /** The confirmation keeps a presale's flags in static fields; a new process starts without them. */
    @After
    public void forgetThePresale() {
        // Static fields outlive the activity, so without this reset a presale confirmation in one
        // test would leave these flags set for later tests.
        My_orderActivity.presellSignFlag = false;
        My_orderActivity.pendingOrderFlag = false;
    }

    /** The session the login leaves for the given seeded user. */
    private void logIn(String userId) {
        // The session takes the user's seeded phone and type plus a newly issued token, the same
        // keys the main screen reads as logged in.
        Store.User user = server.store.userById(userId);
        ImageLoaderApplication.getPreferences().edit().putBoolean("userLoading", true).putString("userId", userId)
                .putString("userAccount", user.phone).putString("userType", user.type)
                .putString("longToken", server.store.newToken(userId)).commit();
    }

    /** Opens the main screen logged in as the given seeded user. */
    private void openMainAs(String userId) throws Exception {
        logIn(userId);
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Lets the host's clock run on, so that delayed tasks run. */
    private void pass(long ms) {
        // idleFor advances the paused main looper's clock by ms and runs every task due by then,
        // such as postDelayed callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits, the clock running, until the screen shows the text. */
    private void shows(String text) {
        // Each poll advances the clock 100 ms so delayed tasks keep running while waiting. The
        // failure message carries the whole screen dump.
        assertTrue("expected " + text + ", shown: " + screen.show(), screen.await(() -> {
            pass(100);
            return screen.show().contains(text);
        }));
    }

    /** Tab 3, the purchase list, once its first page has loaded. */
    private void openCartAs(String userId) throws Exception {
        openMainAs(userId);
        // show() lists view ids prefixed with #, so this waits until a cart_supplier_name view is
        // on screen.
        screen.click(R.id.menu_layout);
        shows("#cart_supplier_name");
        // Both pages load; the user acts once the list has settled.
        screen.quiet();
    }

    /** The row of a list on screen that shows the text, once it shows. */
    private View row(String text) {
        // await's result is ignored here; the assertNotNull below reports the failure with the
        // screen dump.
        screen.await(() -> findRow(screen.activity.getWindow().getDecorView(), text) != null);
        View row = findRow(screen.activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text + ": " + screen.show(), row);
        return row;
    }

    /**
     * Depth-first search. It returns the first direct child of a RecyclerView or AbsListView whose
     * subtree holds a TextView with exactly the text. Views that are not VISIBLE are skipped with
     * their subtrees, so rows inside gone layouts are not found. The row is returned rather than
     * the TextView so callers can reach its buttons by id.
     */
    private static View findRow(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A list child that shows the text is the row. Any other child is searched further, so
            // rows of nested lists are found too.
            if ((group instanceof RecyclerView || group instanceof android.widget.AbsListView) && shows(child, text)) return child;
            View found = findRow(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // Exact match, not contains: a TextView with the text inside a longer string does not
        // count. Visibility is not checked here; findRow has done that.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Lets the network's answers and the clock's tasks run for a while. */
    private void settle() {
        // The condition never holds, so this always waits the full 1000 ms, moving the clock 100
        // ms each time await polls.
        screen.await(() -> {
            pass(100);
            return false;
        }, 1000);
    }

    /** Taps a view of the row that shows the text, and lets the answer come in. */
    private void tap(String rowText, int id) {
        // The view is found by id inside the matched row only, so the same id in other rows is not
        // hit.
        View button = row(rowText).findViewById(id);
        Screen.clicksOn();
        button.performClick();
        settle();
    }

    private String text(int id) {
        // String.valueOf turns the CharSequence into a String for equals checks in the tests.
        return String.valueOf(((TextView) screen.find(id)).getText());
    }

    private boolean gone(String rowText) {
        // True once no row shows the text. The clock advances between polls, so a removal posted
        // after the server answers is seen.
        return screen.await(() -> {
            pass(100);
            return findRow(screen.activity.getWindow().getDecorView(), rowText) == null;
        });
    }

    private void toast(String text) {
        // Only the latest toast is compared; an earlier toast with the same text does not count
        // once another has followed.
        assertTrue("expected toast " + text + ", got " + ShadowToast.getTextOfLatestToast(),
                screen.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theCartListsBothPagesBySupplier() throws Exception {
        // Retailer 1003 has lines from two suppliers, and rows of both supplier groups, their
        // goods and a spec are found.
        openCartAs("1003");
        assertEquals("进货单", text(qiu.niorgai.R.id.title));
        row("锦华服饰厂");
        row("蓝湾制衣");
        row("纯棉圆领T恤");
        row("白色 M");
        row("跨境进口羊绒围巾");
        row("秒杀款加绒卫衣");
        screen.click(R.id.tab_layout2);
        // tab_layout2 moves the pager to page 1, and the total bar stays visible because the list
        // is not empty.
        assertEquals(1, ((ViewPager) screen.find(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, screen.find(R.id.totalLayout).getVisibility());

        // CartActivity.start opens the same list as its own screen, which shows a back button that
        // finishes it.
        CartActivity.start(screen.activity);
        android.app.Activity cart = screen.followed();
        assertTrue(cart instanceof CartActivity);
        shows("跨境进口羊绒围巾");
        assertEquals(View.VISIBLE, screen.find(R.id.back_btn).getVisibility());
        screen.click(R.id.back_btn);
        assertTrue(cart.isFinishing());

        // Retailer 1006 has an empty list. The stroll button shows and the total bar is gone. The
        // button starts MainActivity, and afterwards no CartMainFragment is visible.
        openMainAs("1006");
        screen.click(R.id.menu_layout);
        shows("去逛逛");
        assertEquals(View.GONE, screen.find(R.id.totalLayout).getVisibility());
        MainActivity main = (MainActivity) screen.activity;
        screen.click(R.id.carts_go_stroll);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof qiso.czc.fragment.home.CartMainFragment && shown.isVisible());
        }
    }

    @Test
    public void selectingALineASupplierOrAllSetsTheTotal() throws Exception {
        openCartAs("1003");
        Button total = (Button) screen.find(R.id.total_btn);
        // The settle button stays disabled until a line is selected.
        assertFalse(total.isEnabled());
        tap("白色 M", R.id.cart_spec_check);
        // One spec line of 10 pieces gives 250.00, and the button label counts the selected pieces
        // in parentheses.
        assertEquals("250.00", text(R.id.total_price_tv));
        assertEquals("结算\n(10)", total.getText().toString());
        assertTrue(total.isEnabled());
        tap("蓝湾制衣", R.id.cart_purchase_check);
        // Checking a supplier adds all its lines: 734.00 − 250.00 = 484.00 comes from that
        // supplier.
        assertEquals("734.00", text(R.id.total_price_tv));
        screen.click(R.id.allSelectCheckBox);
        // Select-all adds the rest, 864.00 for 20 pieces; a second tap clears every selection,
        // back to 0.00 and disabled.
        assertEquals("864.00", text(R.id.total_price_tv));
        assertEquals("结算\n(20)", total.getText().toString());
        screen.click(R.id.allSelectCheckBox);
        assertEquals("0.00", text(R.id.total_price_tv));
        assertFalse(total.isEnabled());
    }

    @Test
    public void aQuantityChangeIsKeptWithinTheMinimumAndTheStock() throws Exception {
        openCartAs("1004");
        // The store's line object is read after each tap to check what the server saved, not only
        // the number shown.
        Store.PurchaseLine jeans = server.store.purchaseLine("1004", "PP4021");
        // The line starts at 4 pieces: one plus gives 5, and two minus give 3.
        tap("浅蓝 28", R.id.cart_spec_plus);
        assertEquals("5", ((TextView) row("浅蓝 28").findViewById(R.id.cart_spec_number)).getText().toString());
        assertEquals(5, jeans.num);
        tap("浅蓝 28", R.id.cart_spec_minus);
        tap("浅蓝 28", R.id.cart_spec_minus);
        assertEquals(3, jeans.num);
        tap("浅蓝 28", R.id.cart_spec_minus);
        // Three pieces is this goods' minimum batch, so the next minus is refused with a toast and
        // neither the server nor the row changes.
        toast("高腰阔腿牛仔裤3件起批");
        assertEquals(3, jeans.num);
        assertEquals("3", ((TextView) row("浅蓝 28").findViewById(R.id.cart_spec_number)).getText().toString());

        Store.Sku shirt = server.store.goodsById("30007").skus.get(0);
        int stock = shirt.stock;
        // Stock is lowered on the shared store and restored in finally, so later tests see the
        // seeded value.
        shirt.stock = 2;
        try {
            tap("白色 S", R.id.cart_spec_plus);
            toast("库存不足，最多可买2件");
            // With stock 2 the plus is refused with a stock toast, and the server holds the line
            // at 2 pieces.
            assertEquals(2, server.store.purchaseLine("1004", "PP4022").num);
        } finally {
            shirt.stock = stock;
        }
    }

    @Test
    public void selectedLinesOrAWholeProductAreDeleted() throws Exception {
        openCartAs("1004");
        tap("白色 L", R.id.cart_spec_check);
        screen.click(R.id.titleEditBtn);
        // Edit mode shows editLayout. Its delete button removes the selected line both on screen
        // and on the server.
        assertEquals(View.VISIBLE, screen.find(R.id.editLayout).getVisibility());
        screen.click(com.netease.nim.uikit.R.id.delete_btn);
        assertTrue(gone("白色 L"));
        assertNull(server.store.purchaseLine("1004", "PP4011"));

        tap("羊毛混纺针织开衫", R.id.cart_product_delete);
        // The per-product delete asks for confirmation; positive_btn confirms and the product's
        // line goes from the server.
        screen.click(R.id.positive_btn);
        assertTrue(gone("羊毛混纺针织开衫"));
        assertNull(server.store.purchaseLine("1004", "PP4012"));
    }

    @Test
    public void selectedLinesMoveToTheFavourites() throws Exception {
        openCartAs("1004");
        screen.click(R.id.tab_layout2);
        // The line to move is on page 2; settle lets that page load before its row is searched.
        settle();
        tap("肤色 均码", R.id.cart_spec_check);
        screen.click(R.id.titleEditBtn);
        screen.click(R.id.move_btn);
        toast("已移入收藏");
        assertTrue(gone("肤色 均码"));
        // Moving stores a collect of type 1 for goods 30006 and removes the purchase line.
        assertTrue(server.store.collects.stream().anyMatch(c -> c.userId.equals("1004") && "1".equals(c.type) && c.contentId.equals("30006")));
        assertNull(server.store.purchaseLine("1004", "PP4031"));
    }

    @Test
    public void checkingOutOpensTheConfirmationForTheSelectedLines() throws Exception {
        openCartAs("1005");
        screen.click(R.id.allSelectCheckBox);
        screen.click(R.id.total_btn);
        // The Intent is only peeked while waiting, then taken once it exists.
        assertTrue(screen.await(() -> shadowOf(screen.activity).peekNextStartedActivity() != null));
        Intent confirm = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(My_orderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("Now", confirm.getStringExtra("kind"));
        String json = confirm.getStringExtra("orders_json");
        // Select-all puts every purchase id and purchase-product id of the user into orders_json,
        // with kind Now.
        for (String id : new String[]{"PU501", "PP5011", "PP5012", "PU502", "PP5021", "PP5022"}) {
            assertTrue(json, json.contains("\"" + id + "\""));
        }
    }

    @Test
    public void checkingOutRefusesALineThatLostItsStock() throws Exception {
        openCartAs("1003");
        tap("白色 M", R.id.cart_spec_check);
        Store.Sku tee = server.store.goodsById("30001").skus.get(0);
        int stock = tee.stock;
        // Stock is cut below the selected line's 10 pieces after it was selected. Checkout refuses
        // with a toast naming the goods and starts nothing.
        tee.stock = 5;
        try {
            screen.click(R.id.total_btn);
            toast("纯棉圆领T恤库存不足");
            assertNull(shadowOf(screen.activity).getNextStartedActivity());
        } finally {
            tee.stock = stock;
        }
    }

    /** The orders_json the cart's checkout builds: one purchase with its lines. */
    private static String purchase(String purchaseId, String... lineIds) {
        // Builds one JSON object per purchase, with a purchaseProductid entry for each line, an
        // empty remark and useTicket Y; the key names are kept exactly as written. For example,
        // purchase("PU1", "A", "B") gives a purchaseProudct array of two objects joined by one
        // comma.
        StringBuilder lines = new StringBuilder();
        for (String id : lineIds) {
            // The comma goes before every entry but the first, so the array has no stray comma.
            lines.append(lines.length() == 0 ? "" : ",").append("{\"purchaseProductid\":\"").append(id).append("\"}");
        }
        return "{\"purchaseid\":\"" + purchaseId + "\",\"purchaseProudct\":[" + lines + "],\"remark\":\"\",\"useTicket\":\"Y\",\"userTicketId\":\"\"}";
    }

    /** The order confirmation, opened as the cart's checkout opens it, once its summary has loaded. */
    private void openConfirmation(String userId, String... purchases) throws Exception {
        logIn(userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My_orderActivity.class);
        // The purchases are wrapped in one JSON array and the confirmation is opened directly, as
        // checkout opens it; shows then waits for the shop_money view.
        intent.putExtra("orders_json", "[" + String.join(",", purchases) + "]");
        intent.putExtra("kind", "Now");
        screen.open(intent);
        shows("#shop_money");
    }

    @Test
    public void placingTheOrderGoesToTheCashierAndTheServerPricesIt() throws Exception {
        openConfirmation("1007", purchase("PU701", "PP7011"), purchase("PU702", "PP7021"));
        // Two purchases of user 1007: goods 530.00 plus postage 20.00 minus discounts 45.00 gives
        // 505.00, for 15 pieces of 2 kinds. The phone is shown masked.
        assertEquals("陈晨", text(R.id.order_uservalue));
        assertEquals("134*****777", text(R.id.order_address_phone));
        assertEquals("¥530.00", text(R.id.shop_money));
        assertEquals("¥20.00", text(R.id.postage_money));
        assertEquals("- ¥45.00", text(R.id.amount_money));
        assertEquals("¥505.00", text(R.id.all_total_amount_all));
        assertEquals("共2种15件商品", text(R.id.total_of_several));
        assertTrue(((TextView) row("锦华服饰厂").findViewById(R.id.my_order_coupon)).getText().toString().equals("锦华满200减20"));
        ((TextView) row("锦华服饰厂").findViewById(R.id.my_order_remark)).setText("请尽快发货");

        // The remark typed into the first supplier's row must reach orderjson, together with the
        // chosen coupon C701 and the second purchase's line.
        screen.click(R.id.order_place_button);
        Intent cashier = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(MyOrderpayActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("A701", cashier.getStringExtra("addressid"));
        // totalAmount travels as a double's string, 505.0, while the screen shows 505.00.
        assertEquals("505.0", cashier.getStringExtra("totalAmount"));
        assertEquals("Y", cashier.getStringExtra("platformUseTicket"));
        String orderJson = cashier.getStringExtra("orderjson");
        assertTrue(orderJson, orderJson.contains("请尽快发货") && orderJson.contains("C701") && orderJson.contains("PP7021"));

        MyOrderpayActivity pay = (MyOrderpayActivity) screen.open(cashier);
        // createOrder is called directly with the payment name. The server then records two orders
        // for 1007, each in state 1; BigDecimal sums their totals without floating error to the
        // 505.00 priced at confirmation.
        pay.createOrder("支付宝");
        assertTrue(screen.await(() -> server.store.orders.stream().filter(o -> "1007".equals(o.buyerId)).count() == 2));
        BigDecimal total = BigDecimal.ZERO;
        List<String> placed = new java.util.ArrayList<>();
        for (Store.Order o : server.store.orders) {
            if ("1007".equals(o.buyerId)) {
                total = total.add(new BigDecimal(o.total));
                assertEquals("1", o.state);
                placed.add(o.orderId);
            }
        }
        assertEquals("505.00", total.toPlainString());
        // Ordered lines leave the purchase list and every coupon of the user is marked used.
        assertNull(server.store.purchaseLine("1007", "PP7011"));
        assertTrue(server.store.coupons.stream().filter(c -> c.userId.equals("1007")).allMatch(c -> c.used));

        Intent orders = new Intent(RuntimeEnvironment.getApplication(), Orders_Management_NewActivity.class);
        // The franchisee order list, sign 1, must list each order number just placed.
        screen.open(orders.putExtra("kind", "Franchisee").putExtra("sign", 1));
        for (String id : placed) shows("订单号：" + id);
    }

    @Test
    public void theOrderedLinesLeaveThePurchaseList() throws Exception {
        openCartAs("1007");
        // following to the confirmation and the cashier changes screen.activity, so the main
        // activity is kept and set back to check the list.
        android.app.Activity main = screen.activity;
        row("锦华服饰厂");
        screen.click(R.id.allSelectCheckBox);
        screen.click(R.id.total_btn);
        assertTrue(screen.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        screen.follow();
        shows("#shop_money");
        screen.click(R.id.order_place_button);
        ((MyOrderpayActivity) screen.follow()).createOrder("支付宝");
        assertTrue(screen.await(() -> server.store.orders.stream().anyMatch(o -> "1007".equals(o.buyerId))));
        screen.activity = main;
        // The list must drop the ordered lines of both suppliers without the tab being reopened.
        assertTrue("the ordered lines still show: " + screen.show(), gone("锦华服饰厂") && gone("蓝湾制衣"));
    }

    @Test
    public void cancellingThePlacedOrderGivesItsCouponBack() throws Exception {
        // Placing one purchase uses coupon C701. Cancelling the order from its details sets state
        // 5 and frees the coupon.
        openConfirmation("1007", purchase("PU701", "PP7011"));
        screen.click(R.id.order_place_button);
        ((MyOrderpayActivity) screen.follow()).createOrder("支付宝");
        assertTrue(screen.await(() -> server.store.orders.stream().anyMatch(o -> "1007".equals(o.buyerId))));
        Store.Coupon coupon = server.store.coupons.stream().filter(c -> c.id.equals("C701")).findFirst().get();
        assertTrue(coupon.used);
        Store.Order placed = server.store.orders.stream().filter(o -> "1007".equals(o.buyerId)).findFirst().get();
        screen.quiet(); // the cashier's payment has answered
        screen.open(new Intent(RuntimeEnvironment.getApplication(), OrdersDetailsActivity.class).putExtra("orderId", placed.orderId));
        shows("取消订单");
        screen.click(R.id.orders_details_action2);
        // The cancel asks for confirmation in a dialog.
        tapInDialog("确定");
        assertTrue(screen.await(() -> "5".equals(placed.state) && !coupon.used));
    }

    /** The confirmation of retailer 1005: two suppliers, one imported goods item, several coupons. */
    private My_orderActivity openConfirmationOf1005() throws Exception {
        openConfirmation("1005", purchase("PU501", "PP5011", "PP5012"), purchase("PU502", "PP5021", "PP5022"));
        return (My_orderActivity) screen.activity;
    }

    /** Taps the row of a list that shows the text, as AdapterView does. */
    private void pick(String rowText) {
        // performItemClick with the row, its position and id calls the list's OnItemClickListener
        // as a real tap would. The cast needs the row's parent to be an AdapterView, so rows of a
        // RecyclerView cannot be picked this way.
        View row = row(rowText);
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** The screen that the given one started, opened. */
    private android.app.Activity next(android.app.Activity from, Class<?> type) throws Exception {
        // getNextStartedActivity takes the Intent off the shadow's queue, so a second call for the
        // same start returns nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return screen.open(intent);
    }

    /** Hands the screen's result back to the screen that started it for a result. */
    private void returnTo(android.app.Activity caller, android.app.Activity done) {
        // If the caller started a screen for a result, that recorded Intent is taken and matched.
        // Otherwise the finished screen's own Intent is used. receiveResult delivers the code and
        // data to the caller's onActivityResult, and screen.activity points back at the caller.
        Intent started = shadowOf(caller).peekNextStartedActivityForResult() != null
                ? shadowOf(caller).getNextStartedActivityForResult().intent : done.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        screen.activity = caller;
        settle();
    }

    @Test
    public void anotherDeliveryAddressIsPicked() throws Exception {
        My_orderActivity confirm = openConfirmationOf1005();
        assertEquals("孙丽", text(R.id.order_uservalue));
        screen.click(R.id.order_address_layout_have);
        // The picker is started for a result with the current address id A501.
        Intent select = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        assertEquals("A501", select.getStringExtra("addressId"));
        android.app.Activity picker = screen.open(select);
        shows("周强");
        pick("周强");
        // Picking a row sets result code 1001. After returnTo the confirmation shows address A502,
        // whose id is also the deliverId of the last request to the server.
        assertEquals(1001, shadowOf(picker).getResultCode());
        returnTo(confirm, picker);
        assertEquals("周强", text(R.id.order_uservalue));
        shows("上海市上海市浦东新区世纪大道2号");
        assertEquals("A502", confirm.addressId);
        assertEquals("A502", server.store.requests.get(server.store.requests.size() - 1).get("deliverId"));
    }

    @Test
    public void aSupplierCouponIsChosenPerCompany() throws Exception {
        My_orderActivity confirm = openConfirmationOf1005();
        // 1005's supplier discounts total 120.00 and the payable total is 1292.38. Taking the
        // 30-off coupon in place of the 60-off one lowers the discount to 90.00 and raises the
        // total by 30.00 to 1322.38.
        assertEquals("- ¥120.00", text(R.id.amount_money));
        assertEquals("¥1292.38", text(R.id.all_total_amount_all));
        TextView coupon = (TextView) row("锦华服饰厂").findViewById(R.id.my_order_coupon);
        assertEquals("锦华满500减60", coupon.getText().toString());
        coupon.performClick();
        // The chooser is not started for a result; its tap finishes it, and the confirmation
        // updates without returnTo.
        android.app.Activity chooser = next(confirm, MyCouponSelectActivity.class);
        shows("锦华满300减30");
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.coupon_select_recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(chooser.isFinishing());
        screen.activity = confirm;
        shows("锦华满300减30");
        assertEquals("- ¥90.00", text(R.id.amount_money));
        assertEquals("¥1322.38", text(R.id.all_total_amount_all));
    }

    @Test
    public void thePlatformCouponIsUsedOrNot() throws Exception {
        openConfirmationOf1005();
        // The platform coupon takes 50.00 off with two available. A tap turns it off, 1292.38 +
        // 50.00 = 1342.38, and a second tap turns it back on.
        assertEquals("-¥50.00", text(R.id.order_preferential_volume));
        assertEquals("2张可用", text(R.id.cash_number));
        screen.click(R.id.order_preferential_volume_layout);
        shows("¥1342.38");
        assertEquals("-¥0.00", text(R.id.order_preferential_volume));
        screen.click(R.id.order_preferential_volume_layout);
        shows("¥1292.38");
    }

    @Test
    public void importedGoodsNeedTheIdCard() throws Exception {
        // The imported line comes first this time. The ID-card row shows with 14.38 tax, and
        // placing is refused until a card is saved.
        openConfirmation("1005", purchase("PU502", "PP5022", "PP5021"), purchase("PU501", "PP5011"));
        My_orderActivity confirm = (My_orderActivity) screen.activity;
        assertEquals(View.VISIBLE, screen.find(R.id.identityTvLayout).getVisibility());
        assertEquals("¥14.38", text(R.id.taxTv));
        screen.click(R.id.order_place_button);
        toast("请填写身份证号码");

        screen.click(R.id.identityTvLayout);
        IdentityCompileActivity card = (IdentityCompileActivity) screen.open(shadowOf(confirm).peekNextStartedActivityForResult().intent);
        // The card form checks the agreement box first, then the number's form: the same number
        // ending in A is refused, and ending in X is accepted.
        screen.type(R.id.userNameEt, "孙丽");
        screen.type(R.id.idEt, "11010519491231002X");
        screen.click(R.id.affirmTv);
        toast("请同意身份证信息协议");
        screen.click(R.id.agreeCheck);
        screen.type(R.id.idEt, "11010519491231002A");
        screen.click(R.id.affirmTv);
        toast("请输入正确的身份证号码");
        screen.type(R.id.idEt, "11010519491231002X");
        screen.click(R.id.affirmTv);
        assertTrue(screen.await(card::isFinishing));
        // Saving stores the number for 1005 and finishes the form. After returnTo the confirmation
        // shows it masked to its first four and last four characters.
        assertEquals("11010519491231002X", server.store.identityOf("1005").identityCard);
        returnTo(confirm, card);
        assertEquals("1101**********002X", text(R.id.identityTv));

        screen.click(R.id.order_place_button);
        // With the card saved, placing starts the cashier.
        assertEquals(MyOrderpayActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    /** The address book of retailer 1006, reached as the confirmation's address picker's 管理 reaches it. */
    private Address_ManageActivity openAddressBook() throws Exception {
        logIn("1006");
        // The picker gets an empty address id and links to the manage screen. shows then waits for
        // the first address item.
        Intent select = new Intent(RuntimeEnvironment.getApplication(), Address_SelectActivity.class);
        select.putExtra("addressId", "");
        android.app.Activity picker = screen.open(select);
        screen.click(R.id.address_select_administration_text);
        Address_ManageActivity book = (Address_ManageActivity) next(picker, Address_ManageActivity.class);
        shows("#address_item_name");
        return book;
    }

    /** Taps the text in the newest dialog on screen that shows it (a loading dialog may come up after it). */
    private void tapInDialog(String text) {
        // inDialog is called again after the wait, because a newer dialog can have come up since;
        // the newest shown dialog with the text wins.
        assertTrue(screen.await(() -> inDialog(text) != null));
        inDialog(text).performClick();
        settle();
    }

    private static View inDialog(String text) {
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searched from the newest dialog back. Dismissed dialogs stay in getShownDialogs, so
        // isShowing filters them out.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).isShowing() ? findText(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static View findText(View view, String text) {
        // Depth-first, with no visibility check: returns the first TextView with exactly this
        // text, or null.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theAddressBookListsSetsTheDefaultAndDeletes() throws Exception {
        openAddressBook();
        // Rows are matched by their name-and-phone text. After a default is set, exactly one
        // address of 1006 has sign 1 on the server, and another row shows the set-default label.
        row("郑伟  13500005555").findViewById(R.id.address_item_default).performClick();
        assertTrue(screen.await(() -> {
            pass(100);
            return "默认地址".equals(((TextView) row("郑伟  13500005555").findViewById(R.id.address_item_default)).getText().toString());
        }));
        assertEquals(1, server.store.addressesOf("1006").stream().filter(a -> "1".equals(a.sign)).count());
        assertEquals("设为默认", ((TextView) row("吴芳  13500004444").findViewById(R.id.address_item_default)).getText().toString());

        ((View) findText(row("冯雪  13500006666"), "删除").getParent()).performClick();
        assertTrue(gone("冯雪  13500006666"));
        assertTrue(server.store.addressesOf("1006").stream().noneMatch(a -> a.id.equals("A603")));
    }

    @Test
    public void anAddressIsAddedAndABadOneRefused() throws Exception {
        Address_ManageActivity book = openAddressBook();
        assertEquals("新增地址", text(R.id.address_manage_add));
        // Saving with the region empty is refused first.
        screen.click(R.id.address_manage_add);
        Address_IncreasedActivity form = (Address_IncreasedActivity) next(book, Address_IncreasedActivity.class);
        screen.type(R.id.address_modify_name, "蒋华");
        screen.type(R.id.address_modify_phone, "1350000");
        screen.type(R.id.address_modify_detailed_address, "学院路9号");
        screen.click(R.id.address_modify_save);
        toast("填写信息不能为空");

        View region = screen.find(R.id.address_modify_three);
        // A DOWN then UP touch opens the region dialog. Its confirm keeps the region it shows,
        // checked below.
        region.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        region.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        tapInDialog("确定");
        assertEquals("浙江省 杭州市 西湖区", text(R.id.address_modify_three));
        screen.click(R.id.address_modify_save);
        // A seven-digit phone fails the format check. A number starting with 2 gets the add-failed
        // toast, and the form stays open.
        toast("你输入的号码不正确");
        screen.type(R.id.address_modify_phone, "23500007777");
        screen.click(R.id.address_modify_save);
        toast("添加地址失败");
        assertFalse(form.isFinishing());

        screen.type(R.id.address_modify_phone, "13500007777");
        screen.click(R.id.address_modify_save);
        // With a valid phone the form finishes, and the server stores the address with the chosen
        // area.
        assertTrue(screen.await(form::isFinishing));
        Store.Address added = server.store.addressesOf("1006").stream().filter(a -> a.consignee.equals("蒋华")).findFirst().get();
        assertEquals("西湖区", added.area);
        screen.activity = book;
        shows("蒋华  13500007777");
    }

    @Test
    public void anAddressIsViewedAndModified() throws Exception {
        Address_ManageActivity book = openAddressBook();
        // The content opens the view screen, and its modify button opens the form filled with the
        // address.
        row("韩梅  13500008888").findViewById(R.id.address_item_content).performClick();
        Address_EditActivity view = (Address_EditActivity) next(book, Address_EditActivity.class);
        shows("药行街8号");
        assertEquals("韩梅", text(R.id.address_edit_username));
        screen.click(R.id.address_edit_modify);
        Address_ModifyActivity modify = (Address_ModifyActivity) next(view, Address_ModifyActivity.class);
        assertEquals("韩梅", text(R.id.address_modify_name));
        screen.type(R.id.address_modify_name, "韩梅梅");
        screen.type(R.id.address_modify_detailed_address, "药行街88号");
        screen.click(R.id.address_modify_save);
        // Saving updates consignee and detail and keeps the city.
        assertTrue(screen.await(modify::isFinishing));
        Store.Address changed = server.store.addressesOf("1006").stream().filter(a -> a.id.equals("A604")).findFirst().get();
        assertEquals("韩梅梅", changed.consignee);
        assertEquals("药行街88号", changed.addressdetail);
        assertEquals("宁波市", changed.city);
        screen.activity = view;
        shows("药行街88号");
        // Back on the view screen, the sign button sets the address as default and finishes.
        screen.click(R.id.address_edit_sign);
        assertTrue(screen.await(view::isFinishing));
        assertEquals("1", changed.sign);
    }

    @Test
    public void buyingAtOnceConfirmsJustThoseSizes() throws Exception {
        logIn("1003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductFeatureSelectionActivity.class);
        intent.putExtra("Good_Id", "30001");
        intent.putExtra("supplierId", "2001");
        intent.putExtra("supplierName", "锦华服饰厂");
        intent.putExtra("Type", "1");
        ProductFeatureSelectionActivity skus = (ProductFeatureSelectionActivity) screen.open(intent);
        assertTrue(screen.await(() -> skus.skuAdapter.getCount() > 0));
        // getView builds a row outside the list's layout; its plus button still changes the counts
        // that the buy button uses.
        View white = skus.skuAdapter.getView(0, null, (android.widget.ListView) screen.find(R.id.featureSkuList));
        for (int n = 0; n < 5; n++) white.findViewById(R.id.featureSkuPlus).performClick();
        screen.click(R.id.featureBuyBtn);
        assertTrue(screen.await(() -> shadowOf(skus).peekNextStartedActivity() != null));
        My_orderActivity confirm = (My_orderActivity) next(skus, My_orderActivity.class);
        // Five pieces at 25.00 give 125.00, and the total is 10.00 more. Only one company shows,
        // and the user's three cart lines are untouched.
        shows("纯棉圆领T恤 白色 M  ￥25.00 ×5");
        assertEquals("¥125.00", text(R.id.shop_money));
        assertEquals("¥135.00", text(R.id.all_total_amount_all));
        assertEquals(1, confirm.companyInfoList.size());
        assertEquals(3, server.store.purchases.stream().filter(p -> p.userId.equals("1003") && p.inCart).count());

        // The same Intent, changed to goods 30005 of type 2, opens a presale. Two pieces give the
        // deposit line and the order total checked below.
        intent.putExtra("Good_Id", "30005").putExtra("supplierId", "2002").putExtra("Type", "2");
        ProductFeatureSelectionActivity presell = (ProductFeatureSelectionActivity) screen.open(intent);
        assertTrue(screen.await(() -> presell.skuAdapter.getCount() > 0));
        View black = presell.skuAdapter.getView(0, null, (android.widget.ListView) screen.find(R.id.featureSkuList));
        for (int n = 0; n < 2; n++) black.findViewById(R.id.featureSkuPlus).performClick();
        screen.click(R.id.featureBuyBtn);
        assertTrue(screen.await(() -> shadowOf(presell).peekNextStartedActivity() != null));
        next(presell, My_orderActivity.class);
        shows("定金: ¥160.8");
        assertEquals("订单合计: ¥546.0", text(R.id.order_price_presell_));
    }

    @Test
    public void theIdCardIsEnteredWithItsPictures() throws Exception {
        logIn("1003");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted on the shadow application so the photo choice can go ahead.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // An 8×8 PNG in the app's files directory is the picture the gallery result returns.
        java.io.File photo = new java.io.File(app.getFilesDir(), "id-front.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        IdentityCompileActivity card = (IdentityCompileActivity) screen.open(new Intent(app, IdentityCompileActivity.class));
        settle();
        screen.click(R.id.uploadImage1);
        tapInDialog("选择现有的照片");
        // The gallery request is ACTION_GET_CONTENT, and its result is delivered by hand with the
        // file's Uri.
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(card).receiveResult(gallery.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        screen.click(R.id.uploadBtn);
        toast("图片上传成功");
        assertEquals("身份证号码", ((android.widget.EditText) screen.find(R.id.idEt)).getHint().toString());
        screen.type(R.id.userNameEt, "赵敏");
        screen.type(R.id.idEt, "330102199001011234");
        screen.click(R.id.agreeCheck);
        screen.click(R.id.affirmTv);
        assertTrue(screen.await(card::isFinishing));
        Store.Identity saved = server.store.identityOf("1003");
        assertEquals("赵敏", saved.name);
        // The stored face image is a URL starting with http and ending in .jpg.
        assertTrue(saved.identityImgFace, saved.identityImgFace.startsWith("http") && saved.identityImgFace.endsWith(".jpg"));

        // Reopening the form reads the saved number and name back from the server.
        screen.open(new Intent(app, IdentityCompileActivity.class));
        assertTrue(screen.await(() -> "330102199001011234".equals(text(R.id.idEt))));
        assertEquals("赵敏", text(R.id.userNameEt));
    }

    @Test
    public void theIdCardOfAnOrderIsShown() throws Exception {
        logIn("1005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdInformationActivity.class);
        // The ID card of order O16001 shows its number, holder, review state and expiry.
        intent.putExtra("orderIdS", "O16001");
        screen.open(intent);
        shows("440106198801010027");
        assertEquals("孙丽", text(R.id.id_information_text));
        assertEquals("审核通过", text(R.id.examine));
        assertEquals("2038-1-1", text(R.id.the_end_of_time));
    }

    /** The last broadcast the app sent with the given action. */
    private Intent broadcast(String action) {
        // Newest first: returns the latest broadcast with the action, or null if none was sent.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) return sent.get(i);
        }
        return null;
    }

    @Test
    public void theOlderCouponPickersSendTheirChoice() throws Exception {
        logIn("1005");
        Intent cash = new Intent(RuntimeEnvironment.getApplication(), Coupon_SelectActivity.class).putExtra("kind", "cash");
        // Cash mode allows several picks: 50.00 + 15.00 = 65.00 and a count of 2 are broadcast.
        screen.open(cash);
        shows("现金券 ￥50.00");
        pick("现金券 ￥50.00");
        pick("现金券 ￥15.00");
        screen.click(R.id.coupon_select_btn);
        Intent chosen = broadcast("update_MyOrder_activity");
        assertEquals("65.00", chosen.getStringExtra("allCash"));
        assertEquals(2, chosen.getIntExtra("Count", 0));

        Intent coupon = new Intent(RuntimeEnvironment.getApplication(), Coupon_SelectActivity.class).putExtra("kind", "coupon")
                .putExtra("total", "400.00").putExtra("Ids", "[]").putExtra("position", 1);
        // For a 400.00 total in coupon mode, the coupon that needs 500.00 is not listed, and the
        // 300.00 one broadcasts C501.
        screen.open(coupon);
        shows("优惠券 ￥30.00  满300.00元可用");
        assertNull(findRow(screen.activity.getWindow().getDecorView(), "优惠券 ￥60.00  满500.00元可用"));
        pick("优惠券 ￥30.00  满300.00元可用");
        screen.click(R.id.coupon_select_btn);
        assertEquals("C501", broadcast("update_MyOrder_activity").getStringExtra("Id"));

        Intent supplier = new Intent(RuntimeEnvironment.getApplication(), Coupon_SelectActivity_v2New.class).putExtra("kind", "gys_cash")
                .putExtra("supplierId", "2002").putExtra("purchaseJson", "[{\"purchaseProductid\":\"PP5021\"}]");
        // The v2 picker for supplier 2002 lists one coupon for line PP5021. Tapping it broadcasts
        // C503 and finishes the screen at once.
        android.app.Activity v2 = screen.open(supplier);
        // The adapter is set only once the answer has come, so the wait is on the adapter, not a
        // count.
        assertTrue(screen.await(() -> ((android.widget.ListView) v2.findViewById(R.id.list)).getAdapter() != null));
        android.widget.ListView list = (android.widget.ListView) v2.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("C503", broadcast("update_MyOrder_activity").getStringExtra("Id"));
        assertTrue(v2.isFinishing());
    }

    @Test
    public void placingIsRefusedWithoutAPhoneOrAnAddress() throws Exception {
        openConfirmation("1004", purchase("PU402", "PP4021"));
        // 1004 has no address, so the no-address layout shows. Placing checks the phone first,
        // then the address, and starts nothing.
        assertEquals(View.VISIBLE, screen.find(R.id.order_address_layout_no).getVisibility());
        assertEquals(View.GONE, screen.find(R.id.order_address_layout_have).getVisibility());
        screen.click(R.id.order_place_button);
        toast("请输入有效的电话号码");
        screen.type(R.id.my_order_payment_phone, "13500009999");
        screen.click(R.id.order_place_button);
        toast("收货地址不能为空");
        assertNull(shadowOf(screen.activity).getNextStartedActivity());
    }
}
