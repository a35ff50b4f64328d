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

    private void logIn(String userId) {
        Store.User user = server.store.userById(userId);
        prefs.edit().putBoolean("userLoading", true).putString("userId", userId).putString("userAccount", user.phone)
                .putString("userType", user.type).putString("storeName", user.storeName)
                .putString("longToken", server.store.newToken(userId)).commit();
    }

    /** From the main screen: the user tab, then "my orders". */
    private Orders_Management_NewActivity openOrders(String userId) throws Exception {
        logIn(userId);
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        screen.click(R.id.user_order_management);
        reach(Orders_Management_NewActivity.class);
        return (Orders_Management_NewActivity) screen.activity;
    }

    private void reach(Class<?> type) {
        assertTrue("expected " + type.getSimpleName() + ", shown: " + screen.show(),
                screen.await(() -> type.isInstance(screen.followed())));
    }

    private Intent intent(Class<?> type, String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderId", orderId);
    }

    /** The texts the current tab page of the order list shows. */
    private static String page(Orders_Management_NewActivity orders) {
        Fragment page = orders.pagerAdapter.getItem(orders.viewPager.getCurrentItem());
        return page.getView() == null ? "" : texts(page.getView());
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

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
        Orders_Management_NewActivity orders = openOrders("1001");
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010001") && page(orders).contains("订单号：1812010007")));
        assertFalse("another buyer's order", page(orders).contains("1812010011"));
        orders.setSign(1);
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010001")));
        assertTrue("the presale balance is due too", page(orders).contains("订单号：1812010009"));
        assertFalse(page(orders).contains("订单号：1812010003"));
        orders.setSign(2);
        assertTrue("the group buy waits for its group", screen.await(() -> page(orders).contains("订单号：1812010010")));
        assertFalse(page(orders).contains("订单号：1812010003"));
        orders.setSign(3);
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010003")));
        assertFalse(page(orders).contains("订单号：1812010001"));
    }

    @Test
    public void theSupplierSeesTheOrdersHeSells() throws Exception {
        Orders_Management_NewActivity orders = openOrders("2001");
        assertEquals("Suppliers", Orders_Management_NewActivity.managementMode);
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010011") && page(orders).contains("订单号：1812010001")));
        assertFalse("another supplier's order", page(orders).contains("1812010004"));
        orders.setSign(3);
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010011") && !page(orders).contains("订单号：1812010012")));
    }

    /** Taps the row of the current tab page that shows the text. */
    private void tapRow(Orders_Management_NewActivity orders, String text) {
        assertTrue(screen.await(() -> page(orders).contains(text)));
        ViewGroup list = (ViewGroup) orders.pagerAdapter.getItem(orders.viewPager.getCurrentItem()).getView().findViewById(R.id.orders_recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                screen.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private Store.Order order(String id) {
        return server.store.orderById(id);
    }

    @Test
    public void anOrdersDetailsShowItAndRemindTheSupplier() throws Exception {
        Orders_Management_NewActivity orders = openOrders("1001");
        orders.setSign(3);
        tapRow(orders, "订单号：1812010003");
        reach(OrdersDetailsActivity.class);
        assertTrue(shows("订单号：1812010003"));
        assertTrue(shows("待发货"));
        assertTrue(shows("纯棉圆领T恤"));
        screen.click(R.id.orders_details_action);
        assertTrue(screen.await(() -> "已提醒供应商发货".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, order("1812010003").reminded);
    }

    @Test
    public void cancellingAnUnpaidOrderClosesIt() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010002"));
        assertTrue(shows("取消订单"));
        int stock = server.store.goodsById("30002").skus.get(1).stock;
        screen.click(R.id.orders_details_action2);
        confirm();
        reach(Orders_Management_NewActivity.class);
        assertEquals("5", order("1812010002").state);
        assertEquals("the goods go back to stock", stock + 3, server.store.goodsById("30002").skus.get(1).stock);
        Orders_Management_NewActivity orders = (Orders_Management_NewActivity) screen.activity;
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
        assertTrue(order("1812010008").buyerDeleted);
        Orders_Management_NewActivity orders = (Orders_Management_NewActivity) screen.activity;
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010001")));
        assertFalse(page(orders).contains("1812010008"));
    }

    @Test
    public void confirmingReceiptLeadsToTheOrdersToEvaluate() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010004"));
        assertTrue(shows("确认收货"));
        screen.click(R.id.orders_details_action);
        confirm();
        reach(Orders_Management_NewActivity.class);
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
        Intent cashier = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(MyOrderpayActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("P1812010001", cashier.getStringExtra("sourceId"));
        assertEquals(order("1812010001").total, cashier.getStringExtra("orderpay"));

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
        assertTrue(shows("邀请好友拼团"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.click(R.id.orders_details_group_share);
        assertTrue("no WeChat here: the code's own answer", screen.await(() -> "您还未安装微信客户端，请先安装.".equals(ShadowToast.getTextOfLatestToast())));
        screen.click(R.id.orders_details_service);
        confirm();
        assertEquals(Customer_ServiceActivity.class.getName(), shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingTheAddressOfAnUnpaidOrderSavesIt() throws Exception {
        logIn("1002");
        screen.open(intent(ChangeAddressDetailsActivity.class, "1812010012").putExtra("ChangeAddressDetailsActivity", "2"));
        screen.type(R.id.address_modify_name, "陈经理");
        screen.type(R.id.address_modify_phone, "13812345678");
        screen.type(R.id.address_modify_three, "广东省 深圳市 南山区");
        de.greenrobot.event.EventBus.getDefault().post(new qiso.czc.model.cn.AddressIdEditEvent("440000", "440300", "440305"));
        screen.type(R.id.address_modify_detailed_address, "科技园1号");
        screen.click(R.id.change_address_details_save);
        reach(OrdersDetailsActivity.class);
        assertTrue(shows("陈经理  13812345678"));
        assertEquals("科技园1号", order("1812010012").address);
    }

    @Test
    public void anActionTheOrderNoLongerAllowsIsRefused() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010007"));
        assertTrue(shows("删除订单"));
        order("1812010007").state = "3";
        try {
            screen.click(R.id.orders_details_action);
            confirm();
            assertTrue(screen.await(() -> "订单状态已改变，请刷新".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(order("1812010007").buyerDeleted);
        } finally {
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

    private void tap(String text) {
        assertTrue(shows(text));
        withText(screen.activity.getWindow().getDecorView(), text).performClick();
        screen.settle();
    }

    @Test
    public void theRetailerSearchesHisOrders() throws Exception {
        logIn("1001");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), OrderListInquireActivity.class).putExtra("order_list", -1));
        screen.type(R.id.order_search_edit, "牛仔裤");
        ((android.widget.EditText) screen.find(R.id.order_search_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows("订单号：1812010004"));
        assertFalse(texts(screen.activity.getWindow().getDecorView()).contains("订单号：1812010001"));
    }

    @Test
    public void theSupplierSearchesTheOrdersHeSells() throws Exception {
        logIn("2001");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), SupplierOrderListInquireActivity.class).putExtra("order_list", -1));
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
            bean.isShowAll = i < 2 || i == 3;
            bean.isFootShow = i == 1 ? qiso.czc.model.cn.Goods_Kind.FootOpen : i == 2 ? qiso.czc.model.cn.Goods_Kind.FootClose : qiso.czc.model.cn.Goods_Kind.NoneVisble;
            goods.add(bean);
        }
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderGoodsListActivity.class).putExtra("MyOrder_Good_LIST", goods));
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
        tap("查看物流");
        reach(Orders_Management_Logistics_InformationActivity.class);
        assertTrue(shows("物流单号: ZT1000000005"));
        assertTrue(shows("物流名称: 中通快递"));
        screen.click(R.id.logistics_copy);
        Intent web = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals("http://m.kuaidi100.com/", web.getStringExtra("html"));
    }

    @Test
    public void theBuyerExtendsTheReceiptTimeOnce() throws Exception {
        logIn("1001");
        screen.open(intent(OrdersDetailsActivity.class, "1812010005"));
        assertTrue(shows("延长收货"));
        screen.click(R.id.orders_details_delay);
        confirm();
        assertTrue(screen.await(() -> "延长收货时间成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(order("1812010005").receiptDelayed);
        screen.click(R.id.orders_details_delay);
        confirm();
        assertTrue(screen.await(() -> "已延长过收货时间".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theSupplierExtendsTheReceiptTime() throws Exception {
        logIn("2001");
        screen.open(intent(Orders_management_PopupWindowActivity.class, "1812010014"));
        screen.click(R.id.popup_window_confirm);
        assertTrue(screen.await(() -> "延时收货成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(order("1812010014").receiptDelayed);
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
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((android.widget.RatingBar) screen.find(R.id.evaluation_rating)).setRating(4);
        screen.type(R.id.evaluation_content, "做工不错");
        screen.click(R.id.evaluation_submit);
        reach(Orders_Management_Evaluation_FillingActivity.class);
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        assertTrue(shows("已评价"));
        Store.Evaluation seen = null;
        for (Store.Evaluation e : server.store.evaluations) {
            if ("1812010006".equals(e.orderId)) seen = e;
        }
        assertEquals("4", seen.commentLevel);
        assertEquals("做工不错", seen.commentText);
    }

    @Test
    public void theSupplierShipsAnOrder() throws Exception {
        Orders_Management_NewActivity orders = openOrders("2001");
        orders.setSign(3);
        assertTrue(screen.await(() -> page(orders).contains("订单号：1812010016")));
        ViewGroup list = (ViewGroup) orders.pagerAdapter.getItem(3).getView().findViewById(R.id.orders_listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("订单号：1812010016")) list.getChildAt(i).performClick();
        }
        reach(Order_Detail_gysActivity.class);
        assertTrue(shows("待发货"));
        screen.click(R.id.gys_detail_deliver);
        assertTrue(screen.await(() -> screen.find(R.id.emsNumEt) != null));
        ((android.widget.Spinner) screen.find(R.id.spinner)).setSelection(2);
        screen.settle();
        screen.type(R.id.emsNumEt, "ZT2000000016");
        screen.click(android.R.id.button1);
        assertTrue(screen.await(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("3", order("1812010016").state);
        assertEquals("中通快递", order("1812010016").expressCompany);
        assertTrue(shows("待收货"));
    }

    @Test
    public void theSupplierChangesThePriceOfAnUnpaidOrder() throws Exception {
        logIn("2001");
        screen.open(intent(Orders_Management_Change_PriceActivity.class, "1812010012"));
        assertTrue(shows("￥790.00"));
        withText(screen.find(R.id.change_price_listView), "26.00").requestFocus();
        ((TextView) withText(screen.find(R.id.change_price_listView), "26.00")).setText("24.00");
        screen.type(R.id.change_price_freight_edit, "0");
        assertTrue(shows("￥720.00"));
        screen.click(R.id.change_price_commit);
        assertTrue(screen.await(() -> "改价成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("720.00", order("1812010012").total);
    }

    @Test
    public void theRefundFeeListShowsWhereTheMoneyWent() throws Exception {
        logIn("2001");
        screen.open(intent(Orders_Management_TheMoneyActivity.class, "1812010015"));
        assertTrue(shows("352.00"));
    }
}
