/*
 * Drives the app's coupon and sign-in screens under Robolectric, with the app's preferences set to
 * a logged-in retailer 1401. The tests read and change the server's store directly, both to check
 * what a tap saved and to change stock while a screen is open. Each test opens screens through the
 * Screen rule, waits on conditions with await, and checks rows, toasts and the intents that were
 * started. The private helpers find a coupon page's list by its ticketType fragment argument, or
 * find a row by its name, then read its labels.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import server.Store;
import start.Screen;

/** My coupons, a coupon's details, collecting coupons and the daily sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    static {
        // Runs once when the class is loaded, before any test instance, field or rule is built.
        ApiServer.start();
    }

    /**
     * Each test reads and changes this server's store directly: coupon stock, held coupons,
     * sign-in days and points.
     */
    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();

    /** Logged in as the seeded retailer 1401, who holds coupons of each type and state. */
    @Before
    public void host() {
        // Runs before the preferences below are written, so the screens each test opens find the
        // logged-in state.
        Screen.host();
        // The account's phone is taken from the seeded user, so the stored account matches what
        // the server holds for 1401.
        Store.User user = server.store.userById("1401");
        // The token is minted by the store for 1401, so requests made with it count as that
        // user's; commit writes the preferences synchronously, before the test opens any screen.
        ImageLoaderApplication.getPreferences().edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false)
                .putBoolean("userLoading", true).putString("userId", "1401").putString("userAccount", user.phone)
                .putString("userType", "1").putString("longToken", server.store.newToken("1401")).commit();
    }

    /** The rows the coupon list shows: name and button text. */
    private static List<String> rows(RecyclerView list) {
        // Reads only the rows currently laid out as children, not the whole adapter, so a long
        // list yields just its visible part.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each entry is the name and the button text joined by one space, for example
            // "平台满300减30 立即使用".
            rows.add(((TextView) row.findViewById(R.id.name_tv)).getText() + " " + ((TextView) row.findViewById(R.id.use_btn)).getText());
        }
        return rows;
    }

    /** The list of my coupons of that type (1 coupon, 2 cash, 3 full-reduction). */
    private RecyclerView myCoupons(int type) {
        // A page is matched by the ticketType in its fragment arguments, not by its position in
        // the pager.
        for (Fragment f : ((FragmentActivity) screen.activity).getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("ticketType") == type) return (RecyclerView) f.getView().findViewById(R.id.my_coupon_recyclerView);
        }
        // Thrown when no fragment of the screen carries that ticketType.
        throw new AssertionError("no page " + type);
    }

    /** The row of the coupon list that shows that name, scrolled into view. */
    private View row(int listId, String name) {
        // Rows are recycled, so the search scrolls to each adapter position in turn and checks
        // whichever children are laid out at that point.
        RecyclerView list = (RecyclerView) screen.find(listId);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            // Lets the scroll lay out its rows before the children are read; without it the
            // children can still be the rows from before the scroll.
            screen.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (name.equals(((TextView) row.findViewById(R.id.name_tv)).getText().toString())) return row;
            }
        }
        // The failure message carries the screen's dump from show().
        throw new AssertionError("no row " + name + "\n" + screen.show());
    }

    /**
     * The text of the row's use_btn, whose wording tells the coupon's state, for example 立即领取, 去使用
     * or 已领完.
     */
    private String button(View row) {
        return ((TextView) row.findViewById(R.id.use_btn)).getText().toString();
    }

    /** Some text view of the screen shows that text. */
    private static boolean shows(View view, String text) {
        // The match is exact on the whole text, so a label that only contains the text does not
        // count.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        // Searches the view tree depth first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void toast(String text) {
        // Waits until the latest toast's text equals the given text; on failure the screen dump is
        // the message.
        assertTrue(screen.show(), screen.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void myCouponsByTypeFromTheUserTab() throws Exception {
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        // The coupon entry only appears once the user tab is shown, so the click waits for it.
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.user_cash_coupon_layout).isShown()));
        screen.click(R.id.user_cash_coupon_layout);
        screen.follow();
        // The entry the user tab calls 现金券 opens that page.
        assertEquals(0, ((android.support.v4.view.ViewPager) screen.find(R.id.my_coupon_viewpager)).getCurrentItem());
        assertEquals("现金券", ((TextView) screen.find(R.id.my_coupon_tab1_text)).getText().toString());
        // Usable first; the used and the expired ones after, greyed.
        assertTrue(screen.show(), screen.await(() -> myCoupons(1).getAdapter().getItemCount() == 3));
        // The other two pages are checked by laid-out children, each holding one coupon.
        assertTrue(screen.await(() -> myCoupons(2).getChildCount() == 1 && myCoupons(3).getChildCount() == 1));
        List<String> coupons = rows(myCoupons(1));
        assertEquals("平台满300减30 立即使用", coupons.get(0));
        assertEquals("蓝湾满100减10 已失效", coupons.get(1));
        assertEquals("[锦华现金券10元 立即使用]", rows(myCoupons(2)).toString());
        assertEquals("[平台满1000减100 立即使用]", rows(myCoupons(3)).toString());
        screen.click(R.id.my_coupon_tab3);
        // The third tab moves the pager to index 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) screen.find(R.id.my_coupon_viewpager)).getCurrentItem());
    }

    @Test
    public void aCouponsDetailsFromMyCoupons() throws Exception {
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class).putExtra(MyCouponActivity.EXTRA_TYPE, 1));
        assertTrue(screen.show(), screen.await(() -> myCoupons(2).getChildCount() == 1));
        // A tap on the row's body, not on its button, opens the coupon's details.
        myCoupons(2).getChildAt(0).findViewById(R.id.coupons_reduction_all).performClick();
        screen.follow();
        assertTrue(screen.show(), screen.await(() -> "锦华服饰厂".equals(((TextView) screen.find(R.id.name_tv)).getText().toString())));
        assertEquals("现金券详情", ((TextView) screen.find(R.id.title)).getText().toString());
        // The title bar's right button has no text on this screen, so it has to stay hidden.
        assertFalse("no wordless title button", screen.find(R.id.btn_tx_right).isShown());
        assertEquals("满0.0元可以使用", ((TextView) screen.find(R.id.explain_tv)).getText().toString());
        assertEquals("锦华服饰厂全店可用 可叠加使用", ((TextView) screen.find(R.id.note_tv)).getText().toString());

        // 去使用 on a coupon of the whole shop opens the shop.
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class).putExtra(MyCouponActivity.EXTRA_TYPE, 1));
        assertTrue(screen.await(() -> myCoupons(2).getChildCount() == 1));
        // The row's button instead starts the shop's screen, named by its companyId.
        myCoupons(2).getChildAt(0).findViewById(R.id.use_btn).performClick();
        Intent shop = screen.started();
        assertEquals(BusinessHomeActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2001", shop.getStringExtra("companyId"));

        // The other details screen, by the user's coupon, with its numbered notes.
        screen.open(CouponDetailsActivity.class, "userTicketId", "C1405");
        // The platform name is awaited first, since it shows only after the details have loaded.
        assertTrue(screen.show(), screen.await(() -> "示例商城平台优惠券".equals(((TextView) screen.find(R.id.platform_name_tv)).getText().toString())));
        assertEquals("1. 全平台可用", ((TextView) screen.find(R.id.note_tv)).getText().toString());
        assertEquals("有效限期: 2026-01-01 00:00:00 - 2030-12-31 23:59:59", ((TextView) screen.find(R.id.data_tv)).getText().toString());
        screen.click(R.id.btn_layout);
        assertEquals(MainActivity.class.getName(), screen.started().getComponent().getClassName());
    }

    @Test
    public void collectAShopsCouponThenItIsMineAndOneThatRanOutIsRefused() throws Exception {
        screen.open(BusinessHomeActivity.class, "companyId", "2001");
        // The icon shows before the shop's answer; it opens the coupons once that answer is in.
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.coupon_Imv).isShown() && screen.find(R.id.coupon_Imv).hasOnClickListeners()));
        screen.click(R.id.coupon_Imv);
        screen.follow();
        // The shop offers three coupons: one already held, one to collect and one that is about to
        // run out.
        assertTrue(screen.show(), screen.await(() -> screen.count(R.id.get_coupons_recyclerView) == 3));
        assertEquals("去使用", button(row(R.id.get_coupons_recyclerView, "锦华现金券10元")));
        View coupon = row(R.id.get_coupons_recyclerView, "锦华满200减20");
        assertEquals("立即领取", button(coupon));
        coupon.findViewById(R.id.use_btn).performClick();
        toast("领取成功");
        assertEquals("去使用", button(row(R.id.get_coupons_recyclerView, "锦华满200减20")));
        // The collected coupon is checked in the store, not only on the screen.
        assertTrue(server.store.couponsOf("1401", "2001").stream().anyMatch(c -> c.activityName.equals("锦华满200减20")));

        // Another retailer takes the last one while the list is open.
        Store.Ticket last = server.store.tickets.stream().filter(t -> t.ticketId.equals("T202")).findFirst().get();
        // Setting the taken count to the total stock empties T202 on the server while the open
        // list still offers it.
        last.alreadyGetNum = last.ticketNum;
        row(R.id.get_coupons_recyclerView, "锦华满500减60").findViewById(R.id.use_btn).performClick();
        toast("券已领完");
        assertEquals("已领完", button(row(R.id.get_coupons_recyclerView, "锦华满500减60")));
        // Two held coupons for shop 2001: the one held before and the one just collected; the
        // refused one adds nothing.
        assertEquals(2, server.store.couponsOf("1401", "2001").size());

        // Offered again, it shows as collected; it is among my coupons and the order confirmation's pickers.
        screen.open(new Intent(RuntimeEnvironment.getApplication(), GetCouponsActivity.class).putExtra("type", "2").putExtra("id", "2001"));
        assertTrue(screen.await(() -> screen.count(R.id.get_coupons_recyclerView) == 3));
        assertEquals("去使用", button(row(R.id.get_coupons_recyclerView, "锦华满200减20")));
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class).putExtra(MyCouponActivity.EXTRA_TYPE, 2));
        // Three coupons before plus the one collected make four, and the new one sits second.
        assertTrue(screen.await(() -> myCoupons(1).getAdapter().getItemCount() == 4));
        assertEquals("锦华满200减20 立即使用", rows(myCoupons(1)).get(1));
        screen.open(new Intent(RuntimeEnvironment.getApplication(), Coupon_SelectActivity.class).putExtra("kind", "coupon")
                .putExtra("total", "400.00").putExtra("Ids", "[]").putExtra("position", 1));
        // An order total of 400.00 is above the coupon's 200.00 threshold, so the picker lists it
        // with its label.
        assertTrue(screen.show(), screen.await(() -> shows(screen.activity.getWindow().getDecorView(), "优惠券 ￥20.00  满200.00元可用")));
    }

    @Test
    public void collectAProductsCouponFromTheProductPage() throws Exception {
        screen.open(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("Good_Id", "30001"));
        assertTrue(screen.show(), screen.await(() -> screen.activity.findViewById(R.id.productCouponNames) != null
                && ((TextView) screen.find(R.id.productCouponNames)).getText().length() > 0));
        // The coupon names sit two levels below the ListView whose items are clicked.
        android.widget.ListView rows = (android.widget.ListView) screen.find(R.id.productCouponNames).getParent().getParent();
        // The first row, the supplier's full-reduction campaign, and what it leads to: the supplier's shop.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The first item's intent is kept but not followed; it is opened at the end of the test.
        Intent full = screen.started();
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        screen.follow();
        assertTrue(screen.show(), screen.await(() -> screen.count(R.id.get_coupons_recyclerView) == 3));
        row(R.id.get_coupons_recyclerView, "锦华满500减60").findViewById(R.id.use_btn).performClick();
        toast("领取成功");
        assertEquals("去使用", button(row(R.id.get_coupons_recyclerView, "锦华满500减60")));

        // Opens the full-reduction screen the first item led to.
        screen.open(full);
        assertTrue(screen.show(), screen.await(() -> "锦华满减：满1000.00元减100.00元".equals(((TextView) screen.find(R.id.full_reduction_rule)).getText().toString())));
        screen.click(R.id.full_reduction_go);
        assertEquals("2001", screen.started().getStringExtra("companyId"));
    }

    @Test
    public void collectOnTheHomePagesCouponScreens() throws Exception {
        // The home page's coupon screen: the platform's coupons on offer (the one off the shelf is not).
        screen.open(HomeFragment_Discount_CouponActivity.class);
        // One coupon is counted, since the one off the shelf is not offered.
        assertTrue(screen.show(), screen.await(() -> screen.count(R.id.home_discount_coupon_listView) == 1));
        android.widget.ListView list = (android.widget.ListView) screen.find(R.id.home_discount_coupon_listView);
        // getView with a null convertView builds a fresh row each time, so the second call below
        // reflects the adapter's data after the collect.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_draw).performClick();
        toast("领取成功");
        assertEquals("已领取", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.btn_draw)).getText().toString());
        // Two each: with the one held before, the coupon centre offers no more.
        screen.open(new Intent(RuntimeEnvironment.getApplication(), GetCouponsActivity.class).putExtra("source", "4").putExtra("type", "1"));
        assertTrue(screen.show(), screen.await(() -> screen.count(R.id.get_coupons_recyclerView) == 1));
        assertEquals("去使用", button(row(R.id.get_coupons_recyclerView, "平台满300减30")));
        // The store holds two of T101 for 1401, the one held before and the one just collected.
        assertEquals(2, server.store.couponsOf("1401", "").stream().filter(c -> "T101".equals(c.ticketId)).count());
    }

    /** The older screen's list of that tab (0 cash, 1 coupons, 2 full-reduction). */
    private android.widget.ListAdapter oldCoupons(int tab) {
        for (Fragment f : ((FragmentActivity) screen.activity).getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("ticketType") == tab) {
                // The list sits inside a pull-to-refresh wrapper; the adapter comes from its inner
                // refreshable ListView.
                return ((android.widget.ListView) ((qiso.czc.customview.widget.PullToRefreshListView) f.getView()
                        .findViewById(R.id.coupon_refresh_list)).getRefreshableView()).getAdapter();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private String oldRow(android.widget.ListAdapter list, int position, int id) {
        // Builds a fresh row view for that position and reads one of its labels by id.
        return ((TextView) list.getView(position, null, null).findViewById(id)).getText().toString();
    }

    @Test
    public void theOlderMyCouponsScreenWithItsThreeTabs() throws Exception {
        screen.open(CouponActivity.class, "my_voucher", "0");
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.find(R.id.pager);
        // With my_voucher set to 0 the pager opens on index 1, the coupons tab.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(screen.show(), screen.await(() -> oldCoupons(1) != null && oldCoupons(1).getCount() == 4));
        assertEquals("平台满300减30", oldRow(oldCoupons(1), 0, R.id.coupon_remark));
        // Position 1 is a heading row for the expired coupons, not a coupon, which is why the tab
        // counts four entries.
        assertEquals("—已失效的券—", oldRow(oldCoupons(1), 1, R.id.title_three));
        screen.click(R.id.tab_cash);
        // The cash tab moves the pager to index 0.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(screen.await(() -> oldCoupons(0) != null && oldCoupons(0).getCount() == 1));
        assertEquals("锦华现金券10元", oldRow(oldCoupons(0), 0, R.id.coupon_remark));
        assertTrue(screen.await(() -> oldCoupons(2) != null && oldCoupons(2).getCount() == 1));
    }

    @Test
    public void signInOnceADayForPoints() throws Exception {
        // Signed in yesterday: today's sign-in is the second day running, worth twice the points.
        server.store.signs.put("1401", new ArrayList<>(java.util.Collections.singletonList(
                java.time.LocalDate.now().minusDays(1).toString())));
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.user_sign_in).isShown()));
        screen.click(R.id.user_sign_in);
        screen.follow();
        assertTrue(screen.show(), screen.await(() -> "立即签到".equals(((TextView) screen.find(R.id.not_sign_in)).getText().toString())));
        // The sign-in list lays out seven rows.
        assertEquals(7, screen.count(R.id.RecyclerView));
        screen.click(R.id.not_sign_in);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.sign_in_dialog_points) != null));
        assertEquals("获得10积分", ((TextView) screen.find(R.id.sign_in_dialog_points)).getText().toString());
        screen.click(R.id.sign_in_dialog_go_home);
        assertEquals(MainActivity.class.getName(), screen.started().getComponent().getClassName());
        // A second sign-in the same day is refused with a toast, and the points below stay at 10.
        screen.click(R.id.not_sign_in);
        toast("今天已经签到过了");
        // The store holds 10 points for 1401 after the one sign-in of this test.
        assertEquals(Integer.valueOf(10), server.store.points.get("1401"));
        screen.open(new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        assertTrue(screen.show(), screen.await(() -> "今日已签到".equals(((TextView) screen.find(R.id.not_sign_in)).getText().toString())));
        assertEquals("10", ((TextView) screen.find(R.id.signMoney)).getText().toString());
        screen.click(R.id.signActivityRules);
        screen.follow();
        // The rules screen's WebView is checked by the last URL it loaded.
        String rules = org.robolectric.Shadows.shadowOf((android.webkit.WebView) screen.find(R.id.webview)).getLastLoadedUrl();
        assertTrue(rules, rules.endsWith("jsp/rule/sign-rule.html"));
    }
}
