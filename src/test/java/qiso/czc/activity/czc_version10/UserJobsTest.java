/*
 * Drives the user tab of MainActivity and the screens it leads to (menu, order cells, shortcuts,
 * settings, help, feedback, about, customer service, share settings, messages and the picture
 * viewer) through Robolectric against the ApiServer. openUserTab and logIn copy a seeded user's
 * phone, type and store name from the store into the preferences the app reads, along with a fresh
 * token. openUserTab then opens MainActivity, taps the user tab and waits for its five header
 * cells. Screens a tap starts are read back as intents, and only opened by passing the intent to
 * screen.open when the test goes on into them. Tests that add orders or change share settings undo
 * those changes in finally blocks.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.model.cn.MessageItem;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import server.Store;
import start.Screen;

/** The user tab (tab 4), its menu and shortcuts, settings, help, feedback and messages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    static {
        // Runs when the class loads, so the server is up before the test instance and the field
        // below are built.
        ApiServer.start();
    }

    /**
     * Calls start again to get the running server and its store.
     */
    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();
    private SharedPreferences prefs;

    @Before
    public void host() {
        Screen.host();
        // Tests that switch roles or toggle settings write to and read back from these same
        // preferences.
        prefs = ImageLoaderApplication.getPreferences();
    }

    /** Opens the main screen logged in as the seeded user and taps tab 4; waits for the header's counts. */
    private void openUserTab(String userId) throws Exception {
        // The user must exist in the store. Its phone, type and store name become the session
        // values the app shows and sends.
        Store.User user = server.store.userById(userId);
        prefs.edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false).putBoolean("userLoading", true)
                .putString("userId", userId).putString("userAccount", user.phone).putString("userType", user.type)
                .putString("storeName", user.storeName).putString("longToken", server.store.newToken(userId)).commit();
        // Opens the main screen directly. The protocol and first-open flags were set, so the start
        // screen is not involved.
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        // The header cells are built once the counts arrive, so a count of five means the tab has
        // loaded.
        assertTrue(screen.show(), screen.await(() -> cells().getChildCount() == 5));
    }

    private ViewGroup cells() {
        return (ViewGroup) screen.find(R.id.user_gridview_toptitle);
    }

    private String cell(int i, int id) {
        View text = cells().getChildAt(i).findViewById(id);
        // A hidden label reads as "", so a cell with no count gives an empty string instead of
        // stale text.
        return text.getVisibility() == View.VISIBLE ? ((TextView) text).getText().toString() : "";
    }

    private String text(int id) {
        return ((TextView) screen.find(id)).getText().toString();
    }

    /** The screen the last tap started, not opened: the screens of other parts are opened by their own tests. */
    private Intent started() {
        // The shadow hands out started intents in order and removes each one it returns. Each call
        // therefore sees the next start, and a missing start fails with "nothing started".
        Intent next = shadowOf(screen.activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    private Intent tapMenu(int row) {
        ((ViewGroup) screen.find(R.id.user_gridview_modular_grid)).getChildAt(row).performClick();
        // Lets the click's work run before the started intent is read.
        screen.settle();
        return started();
    }

    private Store.Order order(String buyer, String supplier, String state) {
        Store.Order o = new Store.Order();
        // The id is built from the current number of orders. The orders are appended and the test
        // removes them again in finally.
        o.orderId = "u21-" + server.store.orders.size();
        o.buyerId = buyer;
        o.supplierId = supplier;
        o.state = state;
        server.store.orders.add(o);
        return o;
    }

    private int number(int i) {
        String n = cell(i, R.id.user_number);
        // An empty cell reads as 0, so the arithmetic in the tests also works from a zero count.
        return n.isEmpty() ? 0 : Integer.parseInt(n);
    }

    /** Leaves tab 4 and comes back to it: the header is asked for again. */
    private void reloadUserTab(int cell, int expected) {
        // Going to the home tab and back makes the user tab ask for its header again. The wait
        // then needs the given cell to reach the expected count.
        screen.click(R.id.home_layout);
        screen.click(R.id.mine_layout);
        assertTrue(screen.show(), screen.await(() -> number(cell) == expected));
    }

    @Test
    public void theAccountSummaryShowsTheCountsAsRetailerAndAsSupplier() throws Exception {
        // Only the first-run flags are set and no session is stored, so the start screen moves on
        // to the login screen.
        prefs.edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false).commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), App_StartActivity.class));
        assertTrue(screen.await(() -> screen.followed() instanceof NewMember_Login_Activity));
        screen.type(R.id.user_name_et, "13800000001");
        screen.type(R.id.psd_et, "abc123");
        screen.click(R.id.login_btn);
        assertTrue(screen.await(() -> screen.followed() instanceof MainActivity));
        screen.click(R.id.mine_layout);
        assertTrue(screen.show(), screen.await(() -> cells().getChildCount() == 5));
        assertEquals("衣橱小店", text(R.id.text_welcome));
        // The message carries the store's member level for 1001, so a failure shows which level
        // produced another badge.
        assertEquals("member level " + server.store.memberLevels.get("1001"), R.mipmap.my_member_03,
                shadowOf(screen.find(R.id.user_name_member_grade).getBackground()).getCreatedFromResId());
        assertEquals("待付款", cell(0, R.id.user_text));
        assertEquals("退款/售后", cell(4, R.id.user_text));
        assertEquals(View.VISIBLE, screen.find(R.id.my_preferential).getVisibility());
        // The wallet text must equal the store's money value exactly as stored.
        assertEquals(server.store.wallet("1001").money, text(R.id.user_my_wallet));
        assertEquals(View.GONE, screen.find(R.id.user_mylive).getVisibility());

        // The counts are read first, so the checks below compare against whatever the seed already
        // holds.
        int unpaid = number(0), shipped = number(2);
        List<Store.Order> added = new ArrayList<>();
        try {
            // Two orders in state "1" raise cell 0 by two, and the one in state "3" raises cell 2
            // by one. For example, with a seed of 3 unpaid, cell 0 must read 5.
            added.add(order("1001", "2002", "1"));
            added.add(order("1001", "2002", "1"));
            added.add(order("1001", "2002", "3"));
            reloadUserTab(0, unpaid + 2);
            assertEquals(shipped + 1, number(2));
            // An order deleted by the buyer is left out of the count, so cell 0 drops by one.
            added.get(0).buyerDeleted = true;
            reloadUserTab(0, unpaid + 1);
            added.get(1).buyerDeleted = true; // back from another screen
            // Pausing and resuming the same activity stands in for coming back from another
            // screen, and that alone must reload the header.
            new android.app.Instrumentation().callActivityOnPause(screen.activity);
            new android.app.Instrumentation().callActivityOnResume(screen.activity);
            assertTrue(screen.show(), screen.await(() -> number(0) == unpaid));

            // As user 2002 the tab shows the supplier layout: no preferential block, the live
            // entry shown, and the switch label offering the retailer side.
            openUserTab("2002");
            assertEquals("未发货", cell(1, R.id.user_text));
            assertEquals(View.GONE, screen.find(R.id.my_preferential).getVisibility());
            assertEquals(View.VISIBLE, screen.find(R.id.user_mylive).getVisibility());
            assertEquals("切换至终端商", text(R.id.head_text));
            int toShip = number(1);
            // An order in state "2" sold by 2002 raises that supplier's cell 1 by one.
            added.add(order("1001", "2002", "2"));
            reloadUserTab(1, toShip + 1);
        } finally {
            // Removes only the orders this test added, even when an assertion fails partway.
            server.store.orders.removeAll(added);
        }
    }

    @Test
    public void theCashCouponsAndTheCouponsAreCountedByTheirType() throws Exception {
        // Seeded user 1401 holds one cash coupon and one coupon, each counted by its type.
        openUserTab("1401");
        assertTrue(screen.show(), screen.await(() -> "1".equals(text(R.id.user_cash_coupon))));
        assertEquals("1", text(R.id.user_coupons));
    }

    @Test
    public void switchingTheRoleRebuildsTheMenuAndTheCounts() throws Exception {
        openUserTab("1001");
        // The retailer menu has six items.
        assertEquals(6, ((ViewGroup) screen.find(R.id.user_gridview_modular_grid)).getChildCount());
        int asked = server.store.requests.size();
        screen.click(R.id.head_text);
        // The switch writes type "0" at once. The header then reloads from the supplier order
        // request, which carries the account's phone as loginphone.
        assertEquals("0", prefs.getString("userType", ""));
        assertEquals("切换至终端商", text(R.id.head_text));
        assertTrue(screen.await(() -> "未付款".equals(cell(0, R.id.user_text))));
        assertTrue(server.store.requests.subList(asked, server.store.requests.size()).stream()
                .anyMatch(r -> "order/getSupplierOrderMess".equals(r.get("path")) && "13800000001".equals(r.get("loginphone"))));
        ViewGroup menu = (ViewGroup) screen.find(R.id.user_gridview_modular_grid);
        // The supplier menu has five items, and goods management comes first.
        assertEquals(5, menu.getChildCount());
        assertEquals("商品管理", ((TextView) menu.getChildAt(0).findViewById(R.id.home_gridview_text_lonada)).getText().toString());

        screen.click(R.id.head_text);
        // A second tap writes "1" back and restores the six-item retailer menu.
        assertEquals("1", prefs.getString("userType", ""));
        assertTrue(screen.await(() -> "待付款".equals(cell(0, R.id.user_text))));
        assertEquals(6, menu.getChildCount());
    }

    @Test
    public void eachMenuItemOpensItsScreen() throws Exception {
        openUserTab("1001");
        assertEquals(UserCollectionActivity.class.getName(), tapMenu(0).getComponent().getClassName());
        assertEquals(Address_ManageActivity.class.getName(), tapMenu(1).getComponent().getClassName());
        // Granted before item 2 is tapped, so the start of its screen can be checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        assertEquals(Customer_ServiceActivity.class.getName(), tapMenu(2).getComponent().getClassName());
        ((ViewGroup) screen.find(R.id.user_gridview_modular_grid)).getChildAt(3).performClick();
        // Item 3 starts nothing by itself. It shows a dialog with the hotline, and only its
        // positive button starts the ACTION_CALL intent.
        assertEquals("是否要拨打热线电话：0000-00000000", text(R.id.content_text));
        screen.click(R.id.positive_btn);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-00000000", call.getDataString());
        assertEquals(SignInActivity.class.getName(), tapMenu(4).getComponent().getClassName());
        assertEquals(User_helper_centerActivity.class.getName(), tapMenu(5).getComponent().getClassName());

        screen.click(R.id.head_text);
        // In supplier mode the menu has other screens at the same positions.
        assertEquals(Commodity_ManagementActivity.class.getName(), tapMenu(0).getComponent().getClassName());
        assertEquals(Income_Expenditure_Query_Transaction_RecordsActivity.class.getName(), tapMenu(1).getComponent().getClassName());
        assertEquals(User_helper_centerActivity.class.getName(), tapMenu(4).getComponent().getClassName());
        // Switches back to the retailer role.
        screen.click(R.id.head_text);

        prefs.edit().putBoolean("userLoading", false).commit();
        // With userLoading false, the first menu item opens the login screen instead of its own.
        assertEquals(NewMember_Login_Activity.class.getName(), tapMenu(0).getComponent().getClassName());
    }

    private Intent tapCell(int i) {
        cells().getChildAt(i).performClick();
        return started();
    }

    @Test
    public void theOrderCellsAndTheShortcutsOpenTheirScreens() throws Exception {
        openUserTab("1001");
        // The sign extra each retailer order cell sends, by cell index 0 to 3. The refund cell
        // sends 4 to another screen.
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
        // The cash coupon shortcut opens MyCouponActivity with type 1, and the coupon shortcut
        // with type 2.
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
        // The first cell's label changes once the supplier header has loaded, and only then are
        // its cells tapped.
        assertTrue(screen.await(() -> "未付款".equals(cell(0, R.id.user_text))));
        // The supplier cells send kind Suppliers with these signs, and cell 4 opens another refund
        // screen.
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
        // Switches back to the retailer role.
        screen.click(R.id.head_text);
    }

    /** Logged in as the seeded user, without opening a screen. */
    private void logIn(String userId) {
        Store.User user = server.store.userById(userId);
        // Sets a session without opening any screen, for tests that open their screen directly.
        prefs.edit().putBoolean("userLoading", true).putString("userId", userId).putString("userAccount", user.phone)
                .putString("userType", user.type).putString("longToken", server.store.newToken(userId)).commit();
    }

    /** Row i of a list, scrolled into view. */
    private View row(int listId, int i) {
        ListView list = (ListView) screen.find(listId);
        // setSelection scrolls the row into view, and settle lets the list lay out before its
        // children are read.
        list.setSelection(i);
        screen.settle();
        // A ListView's children cover only the visible rows, so the index is the position minus
        // the first visible position.
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    @Test
    public void theSettingsListClearsTheCacheAndOpensItsItems() throws Exception {
        openUserTab("1001");
        // A 4096-byte file in the cache directory makes the cache size shown differ from "0K"
        // before clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "u21-page.bin");
        Files.write(cached.toPath(), new byte[4096]);
        screen.click(R.id.user_set);
        screen.follow();
        assertEquals("清除缓存", text(row(R.id.user_set_listview, 3), R.id.user_set_item_label));
        assertNotEquals("0K", text(row(R.id.user_set_listview, 3), R.id.user_set_item_value));
        // Row 4 shows the version value "1.0".
        assertEquals("1.0", text(row(R.id.user_set_listview, 4), R.id.user_set_item_value));

        row(R.id.user_set_listview, 3).performClick();
        assertEquals("确定要清除缓存么？", text(R.id.content_text));
        screen.click(R.id.positive_btn);
        // Confirming deletes the file, sets the size label to "0K" and stores a non-empty
        // firstTime value.
        assertFalse(cached.exists());
        assertEquals("0K", text(row(R.id.user_set_listview, 3), R.id.user_set_item_value));
        assertFalse(prefs.getString("firstTime", "").isEmpty());

        // Kept so the test can come back to the settings list after opening the message settings
        // screen.
        Activity settings = screen.activity;
        row(R.id.user_set_listview, 0).performClick();
        screen.open(started());
        screen.click(R.id.user_set_message_switch);
        // Each tap on the switch flips isClose in the preferences.
        assertTrue(prefs.getBoolean("isClose", false));
        screen.click(R.id.user_set_message_switch);
        assertFalse(prefs.getBoolean("isClose", true));
        // Makes settings the current activity again, so row() finds its list.
        screen.activity = settings;
        row(R.id.user_set_listview, 1).performClick();
        assertEquals(User_Set_Store_newInformationActivity.class.getName(), started().getComponent().getClassName());
        row(R.id.user_set_listview, 2).performClick();
        assertEquals(Password_Handling2_New_Activity.class.getName(), started().getComponent().getClassName());
        row(R.id.user_set_listview, 5).performClick();
        // Rows 5 and 6 start the same kind of page and differ only in the PresellRuleActivity
        // extra.
        assertEquals("serviceAgreement", started().getStringExtra("PresellRuleActivity"));
        row(R.id.user_set_listview, 6).performClick();
        assertEquals("privacyAgreement", started().getStringExtra("PresellRuleActivity"));
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theHelpCentreOpensATopicAndItsPages() throws Exception {
        openUserTab("1001");
        screen.open(tapMenu(5));
        ListView topics = (ListView) screen.find(R.id.helper_center_listview);
        // The topic list must hold one row per help type in the store.
        assertTrue(screen.await(() -> topics.getCount() == server.store.helpTypes.size()));
        // The item click passes position 1, whose topic carries HelperID "2".
        topics.performItemClick(topics.getChildAt(1), 1, 1);
        Intent topic = started();
        assertEquals("2", topic.getStringExtra("HelperID"));
        screen.open(topic);
        ListView pages = (ListView) screen.find(R.id.helper_center_listview);
        assertTrue(screen.await(() -> pages.getCount() == 2));
        assertEquals("支持哪些支付方式", text(pages.getChildAt(0), R.id.helper_center_item_title));
        pages.performItemClick(pages.getChildAt(1), 1, 1);
        // The second page has no link, so its click starts nothing and the shadow has no intent to
        // return.
        assertNull("a page without a link opens nothing", shadowOf(screen.activity).getNextStartedActivity());
        pages.performItemClick(pages.getChildAt(0), 0, 0);
        Intent page = started();
        assertEquals("2", page.getStringExtra("sign"));
        screen.open(page);
        // The page URL is the czc.apiBaseUrl property plus the help path for page 21, and fetching
        // it proves the server serves that text.
        String url = shadowOf((WebView) screen.find(R.id.webview)).getLastLoadedUrl();
        assertEquals(System.getProperty("czc.apiBaseUrl") + "help/page?helpId=21", url);
        assertTrue(fetch(url).contains("支持钱包、支付宝、微信和银联支付。"));
    }

    private static String fetch(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // With \A as the delimiter the whole stream is one token, so next returns the full
            // body.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void feedbackIsCappedAt500AndAnEmptyOneIsRefused() throws Exception {
        logIn("1001");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), User_Set_FeedbackActivity.class));
        int sent = server.store.feedback.size();
        // An empty submit only shows a toast.
        screen.click(R.id.feedback_submit);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        // The condition never holds, so this is a timed wait whose result is ignored. It gives a
        // request, if one were sent, time to reach the store before the count is checked.
        screen.await(() -> false, 300);
        assertEquals(sent, server.store.feedback.size());

        StringBuilder longText = new StringBuilder();
        // 501 characters are typed, but the field keeps 500, and the counter shows "500/500字".
        for (int i = 0; i < 501; i++) longText.append('字');
        screen.type(R.id.feedback_content, longText.toString());
        assertEquals(500, text(R.id.feedback_content).length());
        assertEquals("500/500字", text(R.id.feedback_count));

        screen.type(R.id.feedback_content, "希望增加童装品类");
        screen.click(R.id.feedback_submit);
        // A sent feedback closes the screen. The store's last entry holds the text and the user id
        // 1001.
        assertTrue(screen.await(() -> screen.activity.isFinishing()));
        assertEquals("感谢您宝贵的意见", ShadowToast.getTextOfLatestToast());
        Map<String, String> last = server.store.feedback.get(server.store.feedback.size() - 1);
        assertEquals("希望增加童装品类", last.get("content"));
        assertEquals("1001", last.get("uid"));
    }

    @Test
    public void aboutShowsThePageFromTheDrawer() throws Exception {
        openUserTab("1001");
        // The about entry sits in the drawer and opens User_AboutActivity, which loads the about
        // page from the API base URL.
        screen.click(R.id.sideSlip_about_ll);
        assertTrue(screen.followed() instanceof User_AboutActivity);
        String url = shadowOf((WebView) screen.find(R.id.user_about_webview)).getLastLoadedUrl();
        assertEquals(System.getProperty("czc.apiBaseUrl") + "aboutUs/getAboutUs", url);
        assertTrue(fetch(url).contains("关于我们"));
        assertEquals("返回", text(R.id.user_set_message_back));
        screen.click(R.id.user_set_message_back);
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void customerServiceOpensTheWebChat() throws Exception {
        openUserTab("1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.open(tapMenu(2));
        Intent chat = started();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat opens as a VIEW intent whose address carries an access id.
        assertTrue(chat.getDataString().startsWith("http://webchat.7moor.com/wapchat.html?accessId="));
        screen.click(R.id.custom_back);
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void theShareSettingsAreLoadedAndEachChoiceIsSaved() throws Exception {
        logIn("1001");
        Store.ShareSetting saved = null;
        // The last share setting of 1001 in the store is kept. The tests read its fields to see
        // what each choice saved.
        for (Store.ShareSetting s : server.store.shareSettings) if (s.userId.equals("1001")) saved = s;
        screen.open(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("Good_Id", "30001"));
        // Waits until the product screen's layout, with its buy button, is in place.
        assertTrue(screen.await(() -> screen.activity.findViewById(R.id.buyBtn) != null));
        screen.click(R.id.sharing_settings1);
        Intent settings = started();
        // The share settings screen is started for the good being viewed.
        assertEquals("30001", settings.getStringExtra("goodsId"));
        screen.open(settings);
        assertTrue(screen.await(() -> "合成图(多图组合+商品描述)".equals(text(R.id.sharing_settings_default))));
        assertEquals("分享", text(R.id.sharing_settings_sizes));
        assertEquals("不加价", text(R.id.sharing_settings_price));
        try {
            screen.click(R.id.share_image_default);
            screen.click(R.id.share_single_figure_rl);
            // The single-picture choice saves share type "2".
            assertTrue(screen.await(() -> "单张图（商品主图+商品描述）".equals(text(R.id.sharing_settings_default))));
            assertEquals("2", saved.shareType);

            screen.click(R.id.share_stock_sizes);
            // In the sizes choice the four-picture option is hidden, and picking the first entry
            // saves ifShare "0".
            assertEquals(View.GONE, screen.find(R.id.share_four_picture).getVisibility());
            screen.click(R.id.share_single_figure_rl);
            assertTrue(screen.await(() -> "不分享".equals(text(R.id.sharing_settings_sizes))));
            assertEquals("0", saved.ifShare);

            screen.click(R.id.share_price);
            screen.click(R.id.custom_amount);
            screen.click(R.id.custom_amount_sure_btn);
            // An empty amount is refused with a toast, and the dialog stays up for the next try.
            assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
            Dialog amount = ShadowDialog.getLatestDialog();
            ((TextView) amount.findViewById(R.id.custom_amount_num_tx)).setText("8.888");
            amount.findViewById(R.id.custom_amount_sure_btn).performClick();
            // Timed wait, its result ignored, before checking that the three-decimal amount
            // changed nothing on screen or in the store.
            screen.await(() -> false, 500);
            assertTrue("a refused amount keeps the dialog", amount.isShowing());
            assertEquals("不加价", text(R.id.sharing_settings_price));
            assertEquals("0", saved.increasePrice);
            ((TextView) amount.findViewById(R.id.custom_amount_num_tx)).setText("8");
            amount.findViewById(R.id.custom_amount_sure_btn).performClick();
            // A whole amount of 8 is saved as "8", shown as "加价8元", and the dialog closes.
            assertTrue(screen.await(() -> "加价8元".equals(text(R.id.sharing_settings_price))));
            assertEquals("8", saved.increasePrice);
            assertFalse(amount.isShowing());
        } finally {
            // Puts back the values the other checks expect: share type "1", sharing on, no price
            // increase.
            saved.shareType = "1";
            saved.ifShare = "1";
            saved.increasePrice = "0";
        }
    }

    @Test
    public void theMessageCategoriesOpenTheirMessages() throws Exception {
        openUserTab("1001");
        screen.click(R.id.home_message_btn);
        screen.follow();
        // The shopping entry of the message screen opens the trading reminders.
        screen.click(R.id.czc_message_shopping);
        assertEquals(Message_Trading_ReminderActivity.class.getName(), started().getComponent().getClassName());

        screen.open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        // The categories are the PullToRefreshListView's inner list. Row 0 is system notices and
        // row 2 is trading reminders.
        ListView categories = ((PullToRefreshListView) screen.find(R.id.message_pull_refresh_list)).getRefreshableView();
        assertEquals("系统通知", text(categories.getChildAt(0), R.id.message_title));
        assertEquals("交易提醒", text(categories.getChildAt(2), R.id.message_title));
        // Kept so each category can be opened from the same list screen.
        Activity list = screen.activity;

        categories.getChildAt(0).performClick();
        screen.open(started());
        ListView notices = (ListView) screen.find(R.id.message_notice_list);
        // The first page holds ten notices, and the newest, a member level notice, comes first.
        assertTrue(screen.await(() -> notices.getCount() == 10));
        assertEquals("会员等级提升", text(notices.getChildAt(0), R.id.message_notice_title));
        // Scrolling to the last row loads the next page, which brings the total to 13.
        notices.setSelection(9);
        assertTrue("the next page at the end of the list", screen.await(() -> notices.getCount() == 13));
        // At row 12 the timed wait leaves room for another load, and the count stays 13, so there
        // is no further page.
        notices.setSelection(12);
        screen.await(() -> false, 500);
        assertEquals(13, notices.getCount());
        assertEquals("每周上新 第1期", ((MessageItem) notices.getAdapter().getItem(12)).title);

        screen.activity = list;
        categories.getChildAt(1).performClick();
        screen.open(started());
        // The activity category has no messages, so the empty text is shown.
        assertEquals("暂无活动咨询!", text(R.id.none_text));

        screen.activity = list;
        categories.getChildAt(2).performClick();
        screen.open(started());
        ListView reminders = (ListView) screen.find(R.id.message_notice_list);
        assertTrue(screen.await(() -> reminders.getCount() == 1));
        assertEquals("订单已发货", text(reminders.getChildAt(0), R.id.message_notice_title));
        // One trading reminder is listed, and the empty view stays hidden.
        assertEquals(View.GONE, screen.find(R.id.message_notice_empty).getVisibility());
    }

    @Test
    public void aPictureIsShownFullScreenAndSaved() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        // Three image URLs under the server root, passed as the list to show.
        for (String name : new String[]{"a", "b", "c"}) images.add(server.root() + "img/u21-" + name + ".png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class);
        intent.putExtra("list_img", images);
        intent.putExtra("list_pos", 1);
        screen.open(intent);
        // list_pos 1 shows as "2" of "/3", since the counter is one-based.
        assertEquals("2", text(R.id.num1_tx));
        assertEquals("/3", text(R.id.num2_tx));
        ((ViewPager) screen.find(R.id.view_pager)).setCurrentItem(2);
        assertEquals("3", text(R.id.num1_tx));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Counts the public pictures folder before saving, as 0 if the folder does not exist yet.
        int before = pictures.exists() ? pictures.list().length : 0;
        screen.click(R.id.btn_save);
        screen.await(() -> pictures.exists() && pictures.list().length == before + 1);
        // The save must add exactly one file to the pictures folder.
        assertTrue(screen.await(() -> pictures.exists() && pictures.list().length == before + 1));
        // Runs the main looper on for 500 milliseconds, so the toast posted after the save has
        // been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        screen.click(R.id.btn_back);
        assertTrue(screen.activity.isFinishing());
    }
}
