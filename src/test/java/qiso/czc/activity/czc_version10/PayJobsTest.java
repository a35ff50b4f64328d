/*
 * Runs the app's payment and wallet screens under Robolectric the way a user would, against an
 * in-process ApiServer whose Store holds users, orders, wallets and recharges and records every
 * request it gets. Each test first logs a user in by writing the preferences, then opens a screen
 * through the Screen rule. It taps views and waits with screen.await for the asynchronous server
 * answers, then checks both what the screen shows and the Store's state. The PayTask and
 * UPPayAssistEx test flags decide whether Alipay and UnionPay report a payment; they are reset
 * after every test. Screens started for a result are run by hand through returnResult.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unionpay.UPPayAssistEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qiso.czc.activity.czc_version10.webhtml.Web_SafeBank_BindingCardActivity;
import qiso.czc.activity.czc_version10.wxapi.WXPayEntryActivity;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import server.Store;
import start.Screen;

/** The payment and wallet jobs, as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    static {
        // Runs ApiServer.start() once when the class loads, before any test instance or rule
        // exists.
        ApiServer.start();
    }

    /**
     * Tests read the Store through this reference and sometimes change it directly, for example to
     * mark an order paid before the app pays it.
     */
    private final ApiServer server = ApiServer.start();
    /**
     * The rule keeps the current activity in screen.activity, and find, click, type and await act
     * on it. Tests reassign it whenever a different activity must be driven.
     */
    @Rule
    public final Screen screen = new Screen();

    @Before
    public void host() {
        Screen.host();
    }

    @After
    public void unpaid() {
        // Both flags go back to unpaid so that a test that switched them on cannot make the next
        // test's Alipay or UnionPay payment succeed.
        PayTask.setPaidForTest(false);
        UPPayAssistEx.setPaidForTest(false);
    }

    /** Logs the given seeded user in, as the login screen leaves the preferences. */
    private void as(String userId) {
        // Only known ids work here: an unknown id gives a null user, and the next line then throws
        // when it reads user.phone.
        Store.User user = server.store.userById(userId);
        // commit() writes synchronously, so the login keys, including a fresh token from the
        // server, are in place before the next screen opens and sends its first request.
        ImageLoaderApplication.getPreferences().edit().putBoolean("userLoading", true).putString("userId", userId)
                .putString("longToken", server.store.newToken(userId)).putString("userAccount", user.phone)
                .putString("userType", user.type).putString("storeName", user.storeName).commit();
    }

    /**
     * Extras come as name and value pairs. For example, open(X, "sourceId", "P9006", "kind",
     * "Franchisee") puts two string extras. An odd count throws at extras[i + 1].
     */
    private Activity open(Class<?> type, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return screen.open(intent);
    }

    private void reach(Class<?> type) {
        // On failure the message names the expected class and includes screen.show(), so the
        // assertion says which screen was reached instead.
        assertTrue("expected " + type.getSimpleName() + ", shown: " + screen.show(),
                screen.await(() -> type.isInstance(screen.followed())));
    }

    private boolean toast(String text) {
        // Polls until ShadowToast reports that a toast with exactly this text was shown.
        return screen.await(() -> ShadowToast.showedToast(text));
    }

    private String text(int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return String.valueOf(((TextView) screen.find(id)).getText());
    }

    /** The cashier: waits for the pay modes, taps the named one (its row, then its button) and pays. */
    private void payAtCashier(String modeName) {
        // payModes() has already waited until at least one row is laid out.
        RecyclerView modes = payModes();
        boolean found = false;
        // getChildCount() counts only the rows the RecyclerView has laid out, not all adapter
        // items, so a mode scrolled out of view is not found. The loop does not stop at the first
        // match, so every row with the name is tapped.
        for (int i = 0; i < modes.getChildCount(); i++) {
            View row = modes.getChildAt(i);
            if (modeName.equals(((TextView) row.findViewById(R.id.order_pay_mode_tv)).getText().toString())) {
                // The row is tapped first and then its own button, which is how a user selects a
                // mode before paying.
                row.performClick();
                row.findViewById(R.id.order_pay_mode_bt).performClick();
                found = true;
            }
        }
        // The mode name is the failure message, so a missing mode is reported by name.
        assertTrue(modeName, found);
        // Pays with whichever mode was selected last.
        screen.click(R.id.order_payBtn);
    }

    /** The cashier's pay modes, once the server's answer shows them. */
    private RecyclerView payModes() {
        RecyclerView modes = (RecyclerView) screen.find(R.id.order_activity_pay_RecyclerView);
        // The list only gets an adapter and rows once the server's answer has arrived. Requiring
        // both keeps callers from reading an empty list.
        assertTrue(screen.await(() -> modes.getAdapter() != null && modes.getChildCount() > 0));
        return modes;
    }

    /** Whether the app asked the server for the path (with that sourceId, if given) since the given request. */
    private boolean sent(int from, String path, String sourceId) {
        // The server thread appends to requests while the app runs, so the list is read under the
        // store's lock. subList(from, size) looks only at requests made after the mark taken by
        // the caller. A null sourceId matches any request to the path.
        synchronized (server.store) {
            return server.store.requests.subList(from, server.store.requests.size()).stream()
                    .anyMatch(r -> path.equals(r.get("path")) && (sourceId == null || sourceId.equals(r.get("sourceId"))));
        }
    }

    private int sign() {
        // Returns -1 when the order list was started without the "sign" extra, so such a start
        // fails every check against 1, 2 or 3.
        return screen.activity.getIntent().getIntExtra("sign", -1);
    }

    /** The texts the order list's current tab page shows. */
    private static String page(Orders_Management_NewActivity orders) {
        // Reads the fragment of the tab currently selected in the pager. A page whose view is not
        // yet created gives "", so an await on it keeps polling.
        android.support.v4.app.Fragment page = orders.pagerAdapter.getItem(orders.viewPager.getCurrentItem());
        return page.getView() == null ? "" : texts(page.getView());
    }

    /**
     * Walks the view tree depth first and puts each TextView's text on its own line. Buttons are
     * TextViews, so their labels are included.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void aNewOrderGoesToTheCashierAndTheBalancePaysIt() throws Exception {
        // The user's session is written before the first screen opens, since the confirm screen
        // reads it for its requests.
        as("1301");
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), My_orderActivity.class);
        confirm.putExtra("orders_json", "[{\"purchaseid\":\"PU1301\",\"purchaseProudct\":[{\"purchaseProductid\":\"PP13011\"}],"
                + "\"remark\":\"\",\"useTicket\":\"Y\",\"userTicketId\":\"\"}]");
        confirm.putExtra("kind", "Now");
        screen.open(confirm);
        // The confirm screen shows its total only after the server answers, so the test waits for
        // 150.00 before placing the order.
        assertTrue(screen.await(() -> text(R.id.shop_money).contains("150.00")));
        // New orders are appended to the store, so the order this click creates will be at index
        // before.
        int before = server.store.orders.size();
        screen.click(R.id.order_place_button);
        reach(MyOrderpayActivity.class);
        // UnionPay is not paid by default, so the order stays unpaid, and the order list opens on
        // its unpaid tab, sign 1.
        payAtCashier("银联支付");
        reach(NewUnionpayActivity.class);
        Store.Order order = server.store.orders.get(before);
        assertEquals("1", order.state);
        returnResult();
        reach(Orders_Management_NewActivity.class);
        assertEquals(1, sign());
        Orders_Management_NewActivity unpaid = (Orders_Management_NewActivity) screen.activity;
        assertTrue(screen.await(() -> page(unpaid).contains(order.orderId)));

        Store.Wallet wallet = server.store.wallet("1301");
        // Computed before the balance payment changes wallet.money. setScale(2) without a rounding
        // mode throws if either amount has more than two decimals.
        String balance = new java.math.BigDecimal(wallet.money).subtract(new java.math.BigDecimal(order.total)).setScale(2).toPlainString();
        open(MyMoneyBag_Orderpay_Activity.class, "sourceId", order.payOrderId);
        screen.click(R.id.orderpay_commit);
        // After a correct password the order moves to state "2" and the list opens on sign 3. The
        // wallet screen must then show the old balance minus the order total.
        enterPassword("135790");
        reach(Orders_Management_NewActivity.class);
        assertEquals(3, sign());
        assertEquals("2", order.state);
        Orders_Management_NewActivity toShip = (Orders_Management_NewActivity) screen.activity;
        assertTrue(screen.await(() -> page(toShip).contains(order.orderId)));
        open(MyWalletProperty_Activity.class);
        assertTrue(screen.await(() -> balance.equals(text(R.id.property_money))));
    }

    @Test
    public void aCashierPaymentByAlipayLandsOnTheOrderList() throws Exception {
        as("1301");
        // The sourceId carries a "P" before the order id, so "P9006" refers to Store order "9006".
        open(MyOrderpayActivity.class, "sourceId", "P9006", "orderpay", "50.00", "kind", "Franchisee");
        assertTrue(screen.await(() -> text(R.id.orderpay_money).contains("50.00")));
        payAtCashier("支付宝");
        reach(Orders_Management_NewActivity.class);
        // Without the Alipay flag the cashier reports failure, lands on the unpaid tab (sign 1)
        // and leaves the order in state "1".
        assertTrue(toast("支付失败"));
        assertEquals(1, sign());
        assertEquals("1", server.store.orderById("9006").state);

        // With the flag set, the same order is paid: success toast, sign 3 and state "2".
        PayTask.setPaidForTest(true);
        open(MyOrderpayActivity.class, "sourceId", "P9006", "orderpay", "50.00", "kind", "Franchisee");
        payAtCashier("支付宝");
        reach(Orders_Management_NewActivity.class);
        assertTrue(toast("支付成功"));
        assertEquals(3, sign());
        assertEquals("2", server.store.orderById("9006").state);
    }

    /** The host's part for a screen started for a result: runs it and hands its result back. */
    private void returnResult() throws Exception {
        // Requires that the current activity has just started one for a result; otherwise
        // getNextStartedActivityForResult() returns null and .intent throws.
        Activity caller = screen.activity;
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        // Runs the started screen, such as the UnionPay control, as a real activity so that it
        // sets its own result.
        Activity called = screen.open(started);
        // Hands the called screen's result code and data back to the caller's onActivityResult,
        // which is the step the system would otherwise take.
        shadowOf(caller).receiveResult(started, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        // screen.open made the called screen current, so the caller is restored before settling
        // its reaction.
        screen.activity = caller;
        screen.settle();
    }

    @Test
    public void aPaidGroupBuyShowsItsGroupAndGoesBackToTheOrders() throws Exception {
        as("1301");
        PayTask.setPaidForTest(true);
        // kind "wholeSale" sends a paid order to the group-buy result screen instead of the order
        // list.
        open(MyOrderpayActivity.class, "sourceId", "P9005", "orderpay", "225.00", "kind", "wholeSale");
        payAtCashier("支付宝");
        reach(SinglePaymentSuccessfulActivity.class);
        // The result screen gets the same sourceId the cashier was given.
        assertEquals("P9005", screen.activity.getIntent().getStringExtra("sourceId"));
        assertTrue(screen.await(() -> "拼单款保暖内衣套装".equals(text(R.id.single_payment_successful_title_textView))));
        assertEquals("钱多多", text(R.id.single_payment_successful_consignee));
        assertEquals("拼团中，还差1人", text(R.id.single_payment_successful_progress));
        assertTrue(text(R.id.single_payment_successful_middle_textView).contains("还差1人拼团成功"));
        // This button starts the order details for the underlying order id, without the "P".
        screen.click(R.id.single_payment_successful_middle_spell2);
        Intent details = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(OrdersDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("9005", details.getStringExtra("orderId"));
        // Going back from the group result lands on the order list at sign 2, not on the cashier.
        screen.activity.onBackPressed();
        reach(Orders_Management_NewActivity.class);
        assertEquals(2, sign());
    }

    @Test
    public void theSeededGroupBuyOrderShowsItsGroup() throws Exception {
        as("1001");
        // Opens the result screen directly for an order that belongs to user 1001, with no payment
        // step.
        open(SinglePaymentSuccessfulActivity.class, "sourceId", "P1812010010");
        assertTrue(screen.show(), screen.await(() -> "拼单款保暖内衣套装".equals(text(R.id.single_payment_successful_title_textView))));
        assertEquals("王小丽", text(R.id.single_payment_successful_consignee));
        assertEquals("the buyer's paid order counts in the group", "拼团中，还差1人", text(R.id.single_payment_successful_progress));
        // The second avatar view gets a tag only when a second member's image is set. A non-null
        // tag shows that both members were loaded.
        assertTrue("both avatars", ((SinglePaymentSuccessfulActivity) screen.activity).titleImage2.getTag() != null);
    }

    @Test
    public void anOrderPaidMeanwhileIsNotPaidTwice() throws Exception {
        as("1301");
        open(MyOrderpayActivity.class, "sourceId", "P9006", "orderpay", "50.00", "kind", "Franchisee");
        // Waits until the cashier has loaded its modes, so the change below happens after the
        // screen has read the order.
        payModes();
        // Marks the order paid on the server between loading and paying, so the pay request finds
        // it already paid and the app lands on sign 3 with the already-paid toast.
        server.store.orderById("9006").state = "2";
        payAtCashier("支付宝");
        reach(Orders_Management_NewActivity.class);
        assertTrue(toast("订单已支付"));
        assertEquals(3, sign());
    }

    @Test
    public void aCashierPaymentByUnionPayRunsTheControl() throws Exception {
        as("1301");
        open(MyOrderpayActivity.class, "sourceId", "P9006", "orderpay", "50.00", "kind", "Franchisee");
        payAtCashier("银联支付");
        reach(NewUnionpayActivity.class);
        // The expected tn is "tn", the pay id, then the amount times 100: 50.00 gives 5000. Later
        // tests use 100000 for 1000 and 300000 for 3000.
        assertEquals("tnP9006" + "5000", screen.activity.getIntent().getStringExtra("Unionpay"));
        // With the flag off, the UnionPay control reports a cancel, so the app toasts the cancel
        // and opens sign 1.
        returnResult();
        reach(Orders_Management_NewActivity.class);
        assertTrue(toast("你已取消支付"));
        assertEquals(1, sign());

        // With the flag on, the same path reports success, sign 3, and the order becomes state
        // "2".
        UPPayAssistEx.setPaidForTest(true);
        open(MyOrderpayActivity.class, "sourceId", "P9006", "orderpay", "50.00", "kind", "Franchisee");
        payAtCashier("银联支付");
        reach(NewUnionpayActivity.class);
        returnResult();
        reach(Orders_Management_NewActivity.class);
        assertTrue(toast("支付成功"));
        assertEquals(3, sign());
        assertEquals("2", server.store.orderById("9006").state);
    }

    @Test
    public void weChatPaysOnlyThroughTheWeChatApp() throws Exception {
        as("1301");
        open(MyOrderpayActivity.class, "sourceId", "P9006", "orderpay", "50.00", "kind", "Franchisee");
        int asked;
        // The mark is read under the store's lock, so sent() below counts only the requests made
        // by tapping WeChat.
        synchronized (server.store) {
            asked = server.store.requests.size();
        }
        payAtCashier("微信支付");
        // Answered once the request's loading dialog is gone.
        assertTrue(screen.await(() -> sent(asked, "weixinpay/payment", null) && !ShadowDialog.getLatestDialog().isShowing()));
        // Robolectric has no WeChat app installed, so after asking the server the cashier does not
        // move on and the order stays unpaid.
        assertTrue("no WeChat app: the cashier stays", screen.followed() instanceof MyOrderpayActivity);
        assertEquals("1", server.store.orderById("9006").state);

        // WeChat's answer, sent as the WeChat app sends it, reaches the pay result screen.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_OK}) {
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            Bundle bundle = new Bundle();
            // The PayResp is written into the bundle the way the WeChat SDK reads it back, and the
            // token key is added next to it.
            resp.toBundle(bundle);
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
            args.targetClassName = WXPayEntryActivity.class.getName();
            args.bundle = bundle;
            // Delivers the bundle to WXPayEntryActivity as an intent from the SDK's messaging
            // channel.
            MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
            // The cashier is dropped from screen before waiting, so reach below looks for the
            // activity the message starts.
            screen.activity = null;
            reach(WXPayEntryActivity.class);
            // The entry activity finishes itself once it has passed the answer on.
            assertTrue(screen.activity.isFinishing());
            reach(Orders_Management_NewActivity.class);
            // ERR_OK is 0 in the SDK, so success must land on sign 3 and the cancel on sign 1.
            assertEquals(errCode == 0 ? 3 : 1, sign());
            assertTrue(toast(errCode == 0 ? "支付成功" : "你已取消支付"));
        }
    }

    @Test
    public void theWalletOpensFromTheUserTab() throws Exception {
        as("1301");
        open(MainActivity.class);
        screen.click(R.id.mine_layout);
        // The user tab's wallet view exists only after the tab is shown and shows the Store's
        // balance once the server answers, so both conditions are polled together.
        assertTrue(screen.await(() -> screen.activity.findViewById(R.id.user_my_wallet) != null
                && server.store.wallet("1301").money.equals(text(R.id.user_my_wallet))));
        screen.click(R.id.user_my_wallet);
        reach(MyWalletProperty_Activity.class);
        assertTrue(screen.await(() -> server.store.wallet("1301").money.equals(text(R.id.property_money))));
        // This user's wallet shows 0 in the tick field.
        assertEquals("0", text(R.id.property_tick));
        Activity wallet = screen.activity;
        // entries[i] must start targets[i]; the two arrays are paired by index.
        int[] entries = {R.id.property_money, R.id.momey_imagebutton_state, R.id.moneybutton_recharge, R.id.mymoney_bystages, R.id.mymoney_balance};
        Class<?>[] targets = {MyMoneyStatistics_Activity.class, MoneyBagActivity.class, MyMoneyBag_NewTopup_Activity.class,
                MyMoneyBag_Deal_Activity.class, MyMoneyBag_Bystages_Activity.class};
        for (int i = 0; i < entries.length; i++) {
            // Set back before each click so every click acts on the wallet screen, whose started
            // intents are read one at a time from its shadow.
            screen.activity = wallet;
            screen.click(entries[i]);
            assertEquals(targets[i].getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutAPayPasswordTheWalletAsksToSetOne() throws Exception {
        // User 1302 has no pay password, so the wallet's records entry asks for one first.
        as("1302");
        open(MyWalletProperty_Activity.class);
        assertTrue(screen.await(() -> "0.00".equals(text(R.id.property_money))));
        Activity wallet = screen.activity;
        screen.click(R.id.mymoney_bystages);
        // The confirm dialog must exist before its positive button can be clicked.
        assertTrue(screen.find(R.id.positive_btn) != null);
        screen.click(R.id.positive_btn);
        reach(MyMoney_Ps_Activity.class);
        screen.type(R.id.money_password1, "246801");
        screen.type(R.id.money_password2, "246801");
        screen.click(R.id.moneyps_button);
        // The password screen finishes itself after a successful save.
        assertTrue(screen.await(() -> screen.activity.isFinishing()));
        // The wallet learns that the password is set, and opens the records now.
        screen.activity = wallet;
        // The same entry that showed the dialog now starts the records screen directly.
        screen.click(R.id.mymoney_bystages);
        assertEquals(MyMoneyBag_Deal_Activity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTopUpFromTheWalletIsPaidByUnionPayAndCredited() throws Exception {
        as("1301");
        open(MyWalletProperty_Activity.class);
        assertTrue(screen.await(() -> text(R.id.property_money).length() > 0));
        screen.click(R.id.moneybutton_recharge);
        reach(MyMoneyBag_NewTopup_Activity.class);
        assertTrue(text(R.id.topup_balance).startsWith("当前余额：￥"));
        AdapterView<?> amounts = (AdapterView<?>) screen.find(R.id.topup_amounts);
        // Selects the third amount, which the commit button must then show as 1000.
        amounts.performItemClick(null, 2, 2);
        assertTrue(screen.await(() -> "充值 ￥1000".equals(text(R.id.topup_commit))));
        // The top-up click appends a recharge, so the new one will be at index before.
        int before = server.store.recharges.size();
        // The screen learns from the server that a pay password is set before it lets the top-up go.
        assertTrue(screen.await(() -> ((MyMoneyBag_NewTopup_Activity) screen.activity).enabled));
        screen.click(R.id.topup_commit);
        reach(Orders_management_PayKindActivity.class);
        // The pay-kind screen shows the amount, and the server holds a recharge of 1000.00 with
        // 150.00 given, unpaid as state "0".
        assertEquals("￥1000", text(R.id.pay_kind_money));
        Store.Recharge recharge = server.store.recharges.get(before);
        assertEquals("1000.00", recharge.money);
        assertEquals("150.00", recharge.giveMoney);
        assertEquals("0", recharge.state);
        // The expected balance is the old balance plus 1000 and the first of three equal parts of
        // the 150 gift, 50, which makes 1050. For example, 1000.00 would become 2050.00.
        String balance = new java.math.BigDecimal(server.store.wallet("1301").money).add(new java.math.BigDecimal("1050")).setScale(2).toPlainString();
        UPPayAssistEx.setPaidForTest(true);
        // The top-up screen's own request for a result was followed above.
        while (shadowOf(screen.activity).getNextStartedActivityForResult() != null) continue;
        AdapterView<?> kinds = (AdapterView<?>) screen.find(R.id.pay_kind_list);
        // Position 0 of the pay kinds is UnionPay. A real row view is passed because the list's
        // click handler may read it.
        kinds.performItemClick(kinds.getAdapter().getView(0, null, kinds), 0, 0);
        assertTrue(screen.await(() -> shadowOf(screen.activity).peekNextStartedActivityForResult() != null));
        assertEquals("tn" + recharge.payId + "100000",
                shadowOf(screen.activity).peekNextStartedActivityForResult().intent.getStringExtra(UPPayAssistEx.EXTRA_TN));
        returnResult();
        reach(WalletSucceedActivity.class);
        // Paid: the top-up and the first of its gift's three instalments are in the wallet.
        assertEquals("1", recharge.state);
        open(MyWalletProperty_Activity.class);
        assertTrue(screen.await(() -> balance.equals(text(R.id.property_money))));
    }

    @Test
    public void aTopUpOfALoneDotIsRefusedAsNoAmount() throws Exception {
        as("1301");
        // The "Money" extra is the balance passed in by the wallet. The test waits until the
        // screen has learned that a pay password exists.
        open(MyMoneyBag_NewTopup_Activity.class, "Money", "1000");
        assertTrue(screen.await(() -> ((MyMoneyBag_NewTopup_Activity) screen.activity).enabled));
        int before = server.store.recharges.size();
        // A lone dot parses as no amount, so the screen toasts and stays. No recharge reaches the
        // server.
        screen.type(R.id.topup_amount_edit, ".");
        screen.click(R.id.topup_commit);
        assertTrue(toast("请输入充值金额"));
        assertTrue(screen.followed() instanceof MyMoneyBag_NewTopup_Activity);
        assertEquals(before, server.store.recharges.size());
    }

    @Test
    public void anotherUsersTopUpIsNotPaid() throws Exception {
        // User 1302 tries to pay recharge R1301, with EXTRA_TYPE 3.
        as("1302");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_management_PayKindActivity.class);
        intent.putExtra(Orders_management_PayKindActivity.EXTRA_TYPE, 3);
        intent.putExtra("PAYPAYID", "R1301");
        screen.open(intent);
        AdapterView<?> kinds = (AdapterView<?>) screen.find(R.id.pay_kind_list);
        kinds.performItemClick(kinds.getAdapter().getView(0, null, kinds), 0, 0);
        // The server refuses the payment, the failure screen opens, and the first recharge stays
        // unpaid.
        reach(WalletDefeatedActivity.class);
        assertEquals("0", server.store.recharges.get(0).state);
    }

    @Test
    public void aTopUpOfferIsPaidByUnionPay() throws Exception {
        as("1301");
        open(MyMoneyBag_Topup_Activity.class);
        // The offer screen starts with the first offer's gift text and changes it when the third
        // offer is chosen.
        assertTrue(screen.await(() -> "送 50元, 可得 ".equals(text(R.id.topup_money_tv2))));
        AdapterView<?> offers = (AdapterView<?>) screen.find(R.id.topup_money_grid);
        offers.performItemClick(null, 2, 2);
        assertTrue(screen.await(() -> "送 600元, 可得 ".equals(text(R.id.topup_money_tv2))));
        int before = server.store.recharges.size();
        screen.click(R.id.topup_commit_btn);
        reach(Orders_management_PayKindActivity.class);
        // The third offer creates a recharge of 3000.00 with 600.00 given.
        Store.Recharge recharge = server.store.recharges.get(before);
        assertEquals("3000.00", recharge.money);
        assertEquals("600.00", recharge.giveMoney);
        AdapterView<?> kinds = (AdapterView<?>) screen.find(R.id.pay_kind_list);
        // WeChat is handed back to the caller as the chosen kind; UnionPay starts the control.
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        // A WeChat choice returns result code 1011 with the chosen kind in "chose_value", instead
        // of paying.
        assertEquals(1011, shadowOf(screen.activity).getResultCode());
        assertEquals("微信", shadowOf(screen.activity).getResultIntent().getStringExtra("chose_value"));
        kinds.performItemClick(kinds.getAdapter().getView(0, null, kinds), 0, 0);
        // The wait requires the UnionPay start intent to carry a tn, so an earlier start without
        // one is not taken for it.
        assertTrue(screen.await(() -> shadowOf(screen.activity).peekNextStartedActivityForResult() != null
                && shadowOf(screen.activity).peekNextStartedActivityForResult().intent.hasExtra(UPPayAssistEx.EXTRA_TN)));
        assertEquals("tn" + recharge.payId + "300000",
                shadowOf(screen.activity).peekNextStartedActivityForResult().intent.getStringExtra(UPPayAssistEx.EXTRA_TN));
        // UnionPay is not paid by default, so after the control returns the recharge stays state
        // "0".
        returnResult();
        assertEquals("0", recharge.state);
    }

    @Test
    public void theWalletsRecordsShowByKindWithTheirInstalments() throws Exception {
        as("1301");
        Store.Wallet wallet = server.store.wallet("1301");
        open(MyMoneyBag_Deal_Activity.class);
        RecyclerView rows = (RecyclerView) screen.find(R.id.deal_recyclerView);
        // With no tab chosen, every wallet item is listed. The test waits for at least one row to
        // be laid out.
        assertTrue(screen.await(() -> rows.getAdapter().getItemCount() == wallet.items.size() && rows.getChildCount() > 0));
        screen.click(R.id.deal_tab_income);
        java.util.List<Store.WalletItem> incomes = new java.util.ArrayList<>();
        // Items with incexpType 0 are the income kind, so this list is what the income tab must
        // show.
        for (Store.WalletItem item : wallet.items) if (item.incexpType == 0) incomes.add(item);
        assertTrue(screen.await(() -> rows.getAdapter().getItemCount() == incomes.size()));
        // This wait is not asserted; it only lets all income rows lay out before one is looked up
        // by index.
        screen.await(() -> rows.getChildCount() == incomes.size());
        // The row index equals the item's index in incomes, which holds only if the tab keeps the
        // Store's order.
        int recharge = incomes.indexOf(incomes.stream().filter(i -> "W1301-1".equals(i.walletItemId)).findFirst().get());
        assertEquals("+1000元", ((TextView) rows.getChildAt(recharge).findViewById(R.id.my_money_waste)).getText().toString());
        rows.getChildAt(recharge).performClick();
        reach(MyMoneyBag_Income2_Activity.class);
        RecyclerView gives = (RecyclerView) screen.find(R.id.income2_recyclerView);
        // A recharge with a gift opens its income page with the gift's three instalments.
        assertTrue(screen.await(() -> gives.getAdapter() != null && gives.getAdapter().getItemCount() == 3));
        assertEquals("收入", text(R.id.income2_type));

        open(MyMoneyBag_Bystages_Activity.class);
        // The instalments screen shows 150.00 in total and 50.00 for one part.
        assertTrue(screen.await(() -> "¥150.00".equals(text(R.id.bystages_money1))));
        assertEquals("¥50.00", text(R.id.bystages_money2));
        open(MyMoneyBag_Amortize_Activity.class, "walletItemId", "W1301-1");
        assertTrue(screen.await(() -> "充1000送150".equals(text(R.id.amortize_tv1))));
        RecyclerView parts = (RecyclerView) screen.find(R.id.amortize_recyclerView);
        assertEquals(3, parts.getAdapter().getItemCount());

        // More than a page of records (20): the totals take every page.
        for (int i = 0; i < 20; i++) {
            Store.WalletItem item = new Store.WalletItem();
            item.walletItemId = "W1301-p" + i;
            item.money = "1";
            wallet.items.add(item);
        }
        open(MyMoneyStatistics_Activity.class);
        assertTrue(screen.await(() -> text(R.id.statistics_income).equals("收入：￥1070")));
    }

    @Test
    public void theSuppliersIncomeQueryListsItsMonthsByYear() throws Exception {
        // User 1305 has records in two years.
        as("1305");
        open(Income_Expenditure_Query_Transaction_RecordsActivity.class);
        android.widget.ExpandableListView list = (android.widget.ExpandableListView) screen.find(R.id.income_expandable_list);
        assertTrue(screen.await(() -> list.getExpandableListAdapter() != null));
        // Group 0 holds the newer year. Its months are listed newest first, and group 1 is shown
        // already expanded.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("2026", list.getExpandableListAdapter().getGroup(0));
        assertEquals(java.util.Arrays.asList("2", "1"), java.util.Arrays.asList(
                list.getExpandableListAdapter().getChild(0, 0), list.getExpandableListAdapter().getChild(0, 1)));
        assertEquals("12", list.getExpandableListAdapter().getChild(1, 0));
        assertTrue(list.isGroupExpanded(1));
        assertEquals(View.GONE, screen.find(R.id.income_empty).getVisibility());

        // A user with no records gets the empty view instead of the list.
        as("1302");
        open(Income_Expenditure_Query_Transaction_RecordsActivity.class);
        assertTrue(screen.await(() -> screen.find(R.id.income_empty).getVisibility() == View.VISIBLE));
    }

    /** What the WebView gets for the URL, sent as GET or, with a form, as POST. */
    private static String fetch(String url, String form) throws Exception {
        // HttpURLConnection sends a GET by default. setDoOutput(true) turns it into a POST whose
        // body is the form in UTF-8.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        // The \A delimiter makes Scanner return the whole body as one token. A status that is not
        // a success makes getInputStream() throw, and an empty body makes next() throw.
        try (java.io.InputStream in = c.getInputStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void aBankCardIsBoundThroughItsWebPage() throws Exception {
        as("1301");
        Store.Wallet wallet = server.store.wallet("1301");
        int cards = wallet.cards.size();
        open(User_BankManagerActivity.class);
        // The count text is built from the Store's card list as it was before binding.
        assertTrue(screen.await(() -> ("已绑定" + cards + "张银行卡").equals(text(R.id.bank_manager_count))));
        RecyclerView list = (RecyclerView) screen.find(R.id.bank_manager_recyclerView);
        // The list has one more child than there are cards, because child 0 is the bind entry and
        // the cards follow from child 1.
        assertTrue(screen.await(() -> list.getChildCount() == cards + 1));
        assertEquals("中国农业银行  6228480012345678", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(0).performClick();
        reach(Web_SafeBank_BindingCardActivity.class);
        String url = shadowOf((android.webkit.WebView) screen.find(R.id.webview)).getLastLoadedUrl();
        // The page's address carries the user id as uid.
        assertTrue(url, url.endsWith("bankpay/bindCard?uid=1301"));
        assertTrue(fetch(url, null).contains("<form"));
        // A card number of only 2 digits is refused with the rule message.
        assertTrue(fetch(url, "bankName=%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&cardNo=12").contains("请填写开户银行和16-19位卡号"));
        // A 19-digit number is accepted, and the answer page calls back into the app.
        assertTrue(fetch(url, "bankName=%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&cardNo=6222020200112233445")
                .contains("Web_SafeBank_BindingCardActivity.bindingCardSuccess()"));
        // The page's script calls the app, which closes the page.
        ((Web_SafeBank_BindingCardActivity) screen.activity).bindingCardSuccess();
        assertTrue(screen.activity.isFinishing());
        open(User_BankManagerActivity.class);
        // A fresh list must now count one more card.
        assertTrue(screen.await(() -> ("已绑定" + (cards + 1) + "张银行卡").equals(text(R.id.bank_manager_count))));
    }

    @Test
    public void theWeChatH5PayPageShowsTheTopUp() throws Exception {
        as("1301");
        // TreeMap keeps its keys sorted, so payId comes before total_fee, the same order the
        // expected query string has.
        java.util.TreeMap<String, String> map = new java.util.TreeMap<>();
        map.put("payId", "R1301");
        map.put("total_fee", "500.00");
        qiso.czc.model.cn.SerializableMap extra = new qiso.czc.model.cn.SerializableMap();
        extra.setMap(map);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), qiso.czc.activity.czc_version10.webhtml.Web_WX_PayActivity.class);
        intent.putExtra("map", extra);
        screen.open(intent);
        String url = shadowOf((android.webkit.WebView) screen.find(R.id.webview)).getLastLoadedUrl();
        // The map's entries become the query parameters of the H5 page that is loaded.
        assertTrue(url, url.endsWith("bankpay/wxpayh5?payId=R1301&total_fee=500.00"));
        assertTrue(fetch(url, null).contains("充值 ￥500.00"));
    }

    @Test
    public void aPayPasswordSetFromTheTopUpLetsItGoOnReturn() throws Exception {
        as("1302");
        // User 1302 has a zero balance and no pay password.
        Activity topup = open(MyMoneyBag_NewTopup_Activity.class, "Money", "0.00");
        ((AdapterView<?>) screen.find(R.id.topup_amounts)).performItemClick(null, 0, 0);
        // Without a pay password the commit shows the dialog that leads to setting one.
        screen.click(R.id.topup_commit);
        screen.click(R.id.positive_btn);
        reach(MyMoney_Ps_Activity.class);
        screen.type(R.id.money_password1, "246801");
        screen.type(R.id.money_password2, "246801");
        screen.click(R.id.moneyps_button);
        assertTrue(toast("支付密码设置成功"));
        screen.activity = topup;
        // Pausing and resuming the top-up screen makes it check again for the new password.
        // quiet() then lets that check finish.
        new android.app.Instrumentation().callActivityOnPause(topup);
        new android.app.Instrumentation().callActivityOnResume(topup);
        screen.quiet();
        // The same commit now goes through to the pay-kind screen.
        screen.click(R.id.topup_commit);
        reach(Orders_management_PayKindActivity.class);
        assertEquals("￥100", text(R.id.pay_kind_money));
    }

    @Test
    public void theRechargeCampaignLeadsToTheTopUp() throws Exception {
        as("1301");
        open(RechargeActivityNameActivity.class);
        assertTrue(screen.await(() -> "充值有礼".equals(text(R.id.custom_title))));
        String page = shadowOf((android.webkit.WebView) screen.find(R.id.recharge_activity_img)).getLastLoadedUrl();
        // The campaign page loads the server's recharge rule page, whose HTML holds the offer
        // text.
        assertTrue(page, page.endsWith("controller/app/wallet/rechargeRule"));
        assertTrue(fetch(page, null).contains("充1000送150，赠送金额分3期返还"));
        String balance = server.store.wallet("1301").money;
        // The button below acts only after the screen has received its url, so the test waits for
        // that field first.
        assertTrue(screen.await(() -> ((RechargeActivityNameActivity) screen.activity).url != null));
        screen.click(R.id.recharge_activity_img1);
        reach(MyMoneyBag_NewTopup_Activity.class);
        assertEquals("当前余额：￥" + balance, text(R.id.topup_balance));
    }

    @Test
    public void thePayKindScreenPaysAnOrderByBankCard() throws Exception {
        as("1301");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Orders_management_PayKindActivity.class);
        // With EXTRA_PAY_TYPE 2 the screen pays order P9006. The amount text is shown just as it
        // is passed in.
        intent.putExtra(Orders_management_PayKindActivity.EXTRA_PAY_TYPE, 2);
        intent.putExtra("PAYPAYID", "P9006");
        intent.putExtra("PAYPAYIDMONEY", "￥50.00");
        screen.open(intent);
        assertEquals("￥50.00", text(R.id.pay_kind_money));
        AdapterView<?> kinds = (AdapterView<?>) screen.find(R.id.pay_kind_list);
        kinds.performItemClick(kinds.getAdapter().getView(0, null, kinds), 0, 0);
        assertTrue(screen.await(() -> shadowOf(screen.activity).peekNextStartedActivityForResult() != null));
        assertEquals("tnP90065000", shadowOf(screen.activity).peekNextStartedActivityForResult().intent.getStringExtra(UPPayAssistEx.EXTRA_TN));
        returnResult();
        // UnionPay is not paid by default, so the order stays state "1".
        assertEquals("1", server.store.orderById("9006").state);
    }

    @Test
    public void liveSessionsAreOrderedAtTheCashier() throws Exception {
        as("1301");
        open(qiso.czc.activity.czc_version10.live.TimesBuyActivity.class, "buyStatus", "0", "buyTypeJump", "0");
        // Both sessions must be laid out before the loop below taps them by child index.
        assertTrue(screen.await(() -> screen.find(R.id.fragMenTimesBuyRecyclerView) != null
                && ((RecyclerView) screen.find(R.id.fragMenTimesBuyRecyclerView)).getChildCount() == 2));
        RecyclerView rows = (RecyclerView) screen.find(R.id.fragMenTimesBuyRecyclerView);
        for (int i = 0; i < 2; i++) {
            // Each row is tapped and then its select mark, which adds the session to the total.
            rows.getChildAt(i).performClick();
            rows.getChildAt(i).findViewById(R.id.timesBuySelectedImg).performClick();
        }
        // The two selected sessions add up to 228.00.
        assertTrue(screen.await(() -> "￥228.00".equals(text(R.id.immediatePaymentPriceTv))));
        screen.click(R.id.immediatePaymentPriceRl);
        reach(MyOrderpayActivity.class);
        assertTrue(text(R.id.orderpay_money).contains("228.00"));
        Activity cashier = screen.activity;
        PayTask.setPaidForTest(true);
        payAtCashier("支付宝");
        // After a paid Alipay result the cashier finishes, and the server holds a new live-session
        // order.
        assertTrue(screen.await(() -> !server.store.liveSessionOrders.isEmpty() && cashier.isFinishing()));
        Store.LiveSessionOrder order = server.store.liveSessionOrders.get(0);
        assertEquals("228.00", order.total);
        assertEquals(java.util.Arrays.asList("LS01", "LS02"), order.ids);
        // The Alipay request carries the live-session order's id as sourceId. sent(0, ...)
        // searches all requests of this test's store.
        assertTrue(sent(0, "alipay/v3/payment", order.liveSessionOrderId));
        assertEquals("2", order.state);

        // A session bought is not sold again.
        open(qiso.czc.activity.czc_version10.live.TimesBuyActivity.class, "buyStatus", "0", "buyTypeJump", "0");
        // Goes straight to the cashier with session LS01, which is now already bought.
        open(MyOrderpayActivity.class, "kind", "TimesBuy", "idsString", "LS01", "orderpay", "99");
        int orders = server.store.liveSessionOrders.size();
        payAtCashier("支付宝");
        // The server refuses the repeat purchase with a toast and creates no new live-session
        // order.
        assertTrue(toast("场次不存在或已购买"));
        assertEquals(orders, server.store.liveSessionOrders.size());
    }

    @Test
    public void theMoneyBagShowsTheBalanceAndOpensTopUpAndRecords() throws Exception {
        as("1301");
        open(MoneyBagActivity.class, "MoneyBag", "1");
        // The money bag shows the Store's balance formatted without decimals.
        assertTrue(screen.await(() -> "￥1000".equals(text(R.id.money_bag_money))));
        screen.click(R.id.money_bag_topup);
        Intent topup = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(MyMoneyBag_NewTopup_Activity.class.getName(), topup.getComponent().getClassName());
        // The top-up is started with the balance as its "Money" extra.
        assertEquals("1000", topup.getStringExtra("Money"));
        screen.click(R.id.money_bag_deal);
        assertEquals(MyMoneyBag_Deal_Activity.class.getName(), shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());

        // User 1302, without a pay password, gets the dialog on top-up that leads to setting one.
        as("1302");
        open(MyMoneyBag2_Activity.class);
        assertTrue(screen.await(() -> "0.00".equals(text(R.id.money_bag2_money))));
        screen.click(R.id.money_bag2_topup);
        assertTrue(screen.find(R.id.positive_btn) != null);
        screen.click(R.id.positive_btn);
        reach(MyMoney_Ps_Activity.class);
    }

    /** The older records list (nothing opens it: its intent hands the records in) shows them once the pay password is set. */
    @Test
    public void theOlderRecordsListNeedsThePayPasswordAndOpensARecord() throws Exception {
        // Converts the Store's wallet items into the app's Moneybag.Item type with a Gson round
        // trip, which matches fields by name, so the screen gets the records in its own model.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        java.util.ArrayList<qiso.czc.model.cn.Moneybag.Item> records = gson.fromJson(gson.toJson(server.store.wallet("1301").items),
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<qiso.czc.model.cn.Moneybag.Item>>() {}.getType());
        as("1302");
        // The mark is taken before opening, so sent() finds the password check this screen sends.
        int from = server.store.requests.size();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MyMoneyBag_Activity.class).putExtra("Moneybag.Items", records));
        // The check's answer is in once its loading dialog is gone.
        assertTrue(screen.await(() -> sent(from, "wallet/checkPayPass", null) && !ShadowDialog.getLatestDialog().isShowing()));
        // With no pay password the list stays empty, and the set-password entry leads to the
        // dialog.
        assertEquals("no password, no records", 0, screen.count(R.id.money_bag_recyclerView));
        screen.click(R.id.money_bag_set_password);
        screen.click(R.id.positive_btn);
        reach(MyMoney_Ps_Activity.class);

        as("1301");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MyMoneyBag_Activity.class).putExtra("Moneybag.Items", records));
        RecyclerView list = (RecyclerView) screen.find(R.id.money_bag_recyclerView);
        assertTrue(screen.await(() -> list.getChildCount() == 3));
        // Child 0 is the first record, an order payment of 50.00, and its detail shows the balance
        // after it.
        list.getChildAt(0).performClick();
        reach(MyMoneyBag_Income_Activity.class);
        assertEquals("订单支付", text(R.id.income_type));
        assertEquals("-50.00", text(R.id.income_money));
        assertEquals("余额 1000.00", text(R.id.income_current_money));
    }

    @Test
    public void aBalancePaymentChecksThePasswordAndTakesTheBalance() throws Exception {
        as("1301");
        Store.Wallet wallet = server.store.wallet("1301");
        String before = wallet.money;
        open(MyMoneyBag_Orderpay_Activity.class, "sourceId", "P9002");
        // The screen loads the order's amount from the server before paying.
        assertTrue(screen.await(() -> text(R.id.orderpay_money).equals("￥288.00元")));

        screen.click(R.id.orderpay_commit);
        // A wrong password is refused by a toast and the balance stays unchanged.
        enterPassword("111111");
        assertTrue(toast("支付密码错误"));
        assertEquals(before, wallet.money);

        screen.click(R.id.orderpay_commit);
        // The right password pays the order. The balance drops by exactly 288.00.
        enterPassword("135790");
        assertTrue(toast("支付成功"));
        reach(Orders_Management_NewActivity.class);
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("288.00")).toPlainString(), wallet.money);
        assertEquals("2", server.store.orderById("9002").state);
        // Order 9003 is paid together with 9002, so both are in state "2".
        assertEquals("2", server.store.orderById("9003").state);
        // The new record is at index 0, so records are kept newest first.
        assertEquals("订单支付", wallet.items.get(0).expTypeStr);
    }

    @Test
    public void aBalancePaymentIsRefusedBeyondTheBalance() throws Exception {
        as("1301");
        open(MyMoneyBag_Orderpay_Activity.class, "sourceId", "P9004");
        // The order's 2680.00 is more than the balance, so after the password the payment is
        // refused and the order stays state "1".
        assertTrue(screen.await(() -> text(R.id.orderpay_money).equals("￥2680.00元")));
        screen.click(R.id.orderpay_commit);
        enterPassword("135790");
        assertTrue(toast("余额不足"));
        assertEquals("1", server.store.orderById("9004").state);
    }

    /**
     * Remembers the pad used last, so the next entry waits for a newly shown pad instead of typing
     * on one that is already closed.
     */
    private android.widget.PopupWindow lastPad;

    /** Waits for a new pay password pad and types the digits on it. */
    private void enterPassword(String digits) {
        // Polls until a popup is showing that differs from the previous pad.
        assertTrue(screen.await(() -> {
            android.widget.PopupWindow pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pad != null && pad != lastPad && pad.isShowing();
        }));
        lastPad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The keys are the first AdapterView inside the popup; a popup without one makes the loop
        // below throw.
        AdapterView<?> keys = findKeyboard(lastPad.getContentView());
        for (char c : digits.toCharArray()) {
            // Keys 1 to 9 are at positions 0 to 8, and 0 is at position 10; position 9 is never
            // typed. For example, "135790" taps 0, 2, 4, 6, 8 and 10.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        // Settles after the last digit so the payment request the pad sends is answered before the
        // caller checks.
        screen.settle();
    }

    private static AdapterView<?> findKeyboard(View view) {
        // Searches depth first and returns the first match, or null when there is none.
        if (view instanceof AdapterView) return (AdapterView<?>) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdapterView<?> found = findKeyboard(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settingThePayPasswordChecksTheScreensRules() throws Exception {
        // User 1304 starts without a pay password.
        as("1304");
        open(MyMoney_Ps_Activity.class);
        // Each row is first password, confirmation and expected toast. They cover too short,
        // mismatched, six repeated digits and consecutive digits.
        String[][] refused = {{"12345", "12345", "请输入6位支付密码"}, {"135790", "135791", "两次输入密码不一致,请重新输入"},
                {"888888", "888888", "请勿设置六位重复密码"}, {"123456", "123456", "请勿设置连续密码"}};
        for (String[] r : refused) {
            screen.type(R.id.money_password1, r[0]);
            screen.type(R.id.money_password2, r[1]);
            screen.click(R.id.moneyps_button);
            // Reads only the latest toast, so each refusal must come from this click.
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused passwords reached the server.
        assertEquals("", server.store.wallet("1304").payPass);
        screen.type(R.id.money_password1, "246801");
        screen.type(R.id.money_password2, "246801");
        screen.click(R.id.moneyps_button);
        assertTrue(toast("支付密码设置成功"));
        assertTrue(screen.activity.isFinishing());
        // The stored value is not the plain password; it is compared with a fixed string.
        assertEquals("e9230e2d3073570ad26394159dd065b1", server.store.wallet("1304").payPass);
    }

    @Test
    public void changingThePayPasswordNeedsTheOldOne() throws Exception {
        as("1303");
        open(Password_Handling2_New_Activity.class);
        screen.click(R.id.password_manage_pay_change);
        reach(User_Set_PayPassword_Security_EditActivity.class);
        // A wrong old password is refused first. Then only the old field is corrected and the new
        // pair is kept.
        screen.type(R.id.user_password1, "000000");
        screen.type(R.id.user_password2, "246801");
        screen.type(R.id.user_password3, "246801");
        screen.click(R.id.pay_password_button);
        assertTrue(toast("原支付密码错误"));
        screen.type(R.id.user_password1, "135790");
        screen.click(R.id.pay_password_button);
        assertTrue(toast("支付密码修改成功"));
        // Both tests set 246801, so the stored value equals the one expected in the test above.
        assertEquals("e9230e2d3073570ad26394159dd065b1", server.store.wallet("1303").payPass);
    }
}
