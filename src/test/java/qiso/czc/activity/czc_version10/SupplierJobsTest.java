/*
 * Drives supplier shop screens, the recommended-supplier list and a supplier's own tools (retailer
 * applications, goods management, activity sign-up, order search) through Robolectric against the
 * ApiServer. Each test logs in by writing the preference keys the app reads, with a token minted
 * by the store, then opens a screen through the Screen rule and waits with await until the views
 * or the store's recorded requests reach the expected state. Before a tap, the size of the request
 * list is kept so that only requests sent after that point are inspected. Several tests change the
 * seeded store, such as collects, goods status, deleted goods and activity goods, and leave those
 * changes in place.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

/** The supplier shops and the supplier side, as a retailer or a supplier runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SupplierJobsTest {

    static {
        // Runs when the class loads, so the server is started before any test instance or its
        // field below is built.
        ApiServer.start();
    }

    /**
     * Calls start again to get the instance whose store the tests read and change: requests,
     * collects, goods, activities and tokens.
     */
    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();

    @Before
    public void host() {
        Screen.host();
        // Every test starts as user 1001 with type "1". Tests that act as a supplier log in again
        // with type "0" before opening their first screen.
        logIn("1001", "1");
    }

    private void logIn(String userId, String type) {
        // These are the keys the app reads for a session. The token comes from the store for this
        // user, so calls made under it match the stored token. commit writes the values at once,
        // so the next screen opens with them already in place.
        ImageLoaderApplication.getPreferences().edit().putBoolean("userLoading", true).putString("userId", userId)
                .putString("userType", type).putString("longToken", server.store.newToken(userId)).commit();
    }

    private Intent startedOf(Class<?> type) {
        // Takes the intent the last action started and fails unless its component is the given
        // class. The intent is returned so its extras can be checked or so it can be opened next.
        Intent next = screen.started();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private String text(int id) {
        return ((TextView) screen.find(id)).getText().toString();
    }

    private String firstGoods(int id) {
        // Reads position 0 from the grid's adapter, not from a drawn child, so it gives the data
        // order even before the grid has laid out any rows.
        return ((Goods) ((GridView) screen.find(id)).getAdapter().getItem(0)).goodsId;
    }

    @Test
    public void aSupplierShopShowsItsHeaderGoodsAndCollects() throws Exception {
        // Removes any collect of shop 2001 (type "3") by user 1001 left by an earlier test, so the
        // tap on collection_tv below adds a new record and the header count read later includes
        // it.
        server.store.collects.removeIf(c -> "1001".equals(c.userId) && "3".equals(c.type) && "2001".equals(c.contentId));
        screen.open(BusinessHomeActivity.class, "companyId", "2001");
        // The screen dump is the failure message, printed only if the wait runs out. Four goods in
        // the grid matches the all_num_tv count checked two lines down.
        assertTrue(screen.show(), screen.await(() -> screen.count(R.id.gridView) == 4));
        assertEquals("锦华服饰厂", text(R.id.nameTv));
        assertEquals("4", text(R.id.all_num_tv));
        assertEquals("全店满200减20", text(R.id.business_full_reduction_tv));
        assertEquals(View.VISIBLE, screen.find(R.id.all_bus_announcement).getVisibility());
        assertEquals("30001", firstGoods(R.id.gridView));
        screen.tapItem(R.id.gridView, 0);
        assertEquals("30001", startedOf(ProductActivity.class).getStringExtra("Good_Id"));
        // Price down (the second tap), then sales.
        int before = server.store.requests.size();
        // before marks the end of the request list, so the wait below looks only at requests this
        // tap sent and needs one with sortType "2".
        screen.click(R.id.pic_click_layout);
        // Each load appends to the grid: the second tap waits for the first one's answer.
        assertTrue(screen.await(() -> server.store.requests.subList(before, server.store.requests.size()).stream().anyMatch(r -> "2".equals(r.get("sortType")))
                && screen.count(R.id.gridView) == 4));
        // This is the second tap on the same header. After its answer, 30002 heads the grid.
        screen.click(R.id.pic_click_layout);
        assertTrue(screen.await(() -> screen.count(R.id.gridView) == 4 && "30002".equals(firstGoods(R.id.gridView))));
        // Sorting by sales reorders the same four goods so that 30004 comes first.
        screen.click(R.id.sell_tv);
        assertTrue(screen.await(() -> screen.count(R.id.gridView) == 4 && "30004".equals(firstGoods(R.id.gridView))));
        screen.click(R.id.change_btn_layout);
        // The layout switch changes the column count at once, and the grid then reloads its four
        // goods.
        assertEquals(1, ((GridView) screen.find(R.id.gridView)).getNumColumns());
        assertTrue(screen.await(() -> screen.count(R.id.gridView) == 4));
        int asked = server.store.requests.size();
        screen.click(R.id.new_bus_layout);
        // The new-goods view sends its own esSearch/companyNew request. The wait needs that
        // request and a full grid of four.
        assertTrue(screen.await(() -> server.store.requests.subList(asked, server.store.requests.size()).stream()
                .anyMatch(r -> "esSearch/companyNew".equals(r.get("path"))) && screen.count(R.id.gridView) == 4));
        screen.click(R.id.search_btn);
        startedOf(SearchActivity.class);
        screen.click(R.id.scanBtn);
        startedOf(Scan_QR_CodeActivity.class);
        // The brand button opens a popup, and its search entry starts SearchActivity like the
        // search button above.
        screen.click(R.id.find_brand_scan);
        screen.click(R.id.brand_pop_search);
        startedOf(SearchActivity.class);
        // Collecting shows in the header's count the next time the shop opens.
        screen.click(R.id.collection_tv);
        // The store records a collect as user id, type "3" and content id 2001, and the wait polls
        // for that record.
        assertTrue(screen.await(() -> server.store.collects.stream().anyMatch(c -> "1001".equals(c.userId) && "3".equals(c.type) && "2001".equals(c.contentId))));
        screen.click(R.id.coupon_Imv);
        assertEquals("2001", startedOf(GetCouponsActivity.class).getStringExtra("id"));
        screen.click(R.id.summary_layout);
        // The profile intent is kept and opened only after the shop has been reopened to check the
        // header.
        Intent profile = startedOf(BusinessHome_Company_ProfileActivity.class);
        screen.open(BusinessHomeActivity.class, "companyId", "2001");
        // The expected count is read from the store after the collect, so it includes every
        // collector of 2001, not just 1001. With two stored collects the header must read "2人已收藏".
        long collectors = server.store.collects.stream().filter(c -> "3".equals(c.type) && "2001".equals(c.contentId)).count();
        assertTrue(screen.await(() -> (collectors + "人已收藏").equals(text(R.id.people_collect)) && "已收藏".equals(text(R.id.collection_tv))));
        // J25: the profile and its store picture.
        screen.open(profile);
        assertEquals("浙江省杭州市余杭区临平服装园8号", text(R.id.appellationtv));
        assertEquals("2个", text(R.id.judge_number));
        screen.click(R.id.company_profile_store_up);
        // The picture extra is the server's root plus the store image path built from the shop id
        // 2001.
        assertEquals(server.store.root + "img/store-2001.png", startedOf(Company_Profile_Store_UpActivity.class).getStringExtra("Img"));
    }

    @Test
    public void aShopsGoodsNarrowToAQualityGrade() throws Exception {
        screen.open(BusinessHomeActivity.class, "companyId", "2001");
        // The two entries of supplier_list_business are the grades offered for this shop.
        assertTrue(screen.await(() -> screen.count(R.id.gridView) == 4 && screen.count(R.id.supplier_list_business) == 2));
        // Each tap reloads the grid: the next one waits for its answer. The second tap shows the grades.
        for (int tap = 1; tap <= 2; tap++) {
            // asked marks where this tap's requests begin. shown copies the loop counter so the
            // lambda gets an effectively final value.
            int asked = server.store.requests.size(), shown = tap;
            screen.click(R.id.qualityLayout);
            // Each tap must send exactly one esSearch/company request with sortType "5" and refill
            // the grid with four. The inequality requires the grade list to be hidden after tap 1
            // and visible after tap 2.
            assertTrue(screen.await(() -> server.store.requests.subList(asked, server.store.requests.size()).stream()
                    .filter(r -> "esSearch/company".equals(r.get("path")) && "5".equals(r.get("sortType"))).count() == 1
                    && screen.count(R.id.gridView) == 4 && (shown == 1) != (screen.find(R.id.supplier_list_business).getVisibility() == View.VISIBLE)));
        }
        // Picks the second grade, which reloads the grid with two goods, 30006 first and 30004
        // second.
        screen.tapItem(R.id.supplier_list_business, 1);
        // The shop's B grade goods.
        assertTrue(screen.show(), screen.await(() -> screen.count(R.id.gridView) == 2 && "30006".equals(firstGoods(R.id.gridView))
                && "30004".equals(((Goods) ((GridView) screen.find(R.id.gridView)).getAdapter().getItem(1)).goodsId)));
    }

    @Test
    public void aRetailerChatsWithTheShopsSupplier() throws Exception {
        // Logged in from the start, which logs in to the chat too.
        ImageLoaderApplication.getPreferences().edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false)
                .putString("userAccount", "13800000001").putString("userPassword", "abc123").commit();
        // With the protocol agreed, first run done and an account with a password stored, the
        // start screen logs in by itself and moves on to MainActivity.
        screen.open(App_StartActivity.class);
        assertTrue(screen.await(() -> screen.followed() instanceof MainActivity));
        // The chat login finishes after the main screen appears, so this waits for the chat
        // account "kiso-" plus the user id.
        assertTrue(screen.await(() -> "kiso-1001".equals(com.netease.nimlib.sdk.ImStore.getInstance().getAccount())));
        screen.open(BusinessHomeActivity.class, "companyId", "2001");
        assertTrue(screen.await(() -> "锦华服饰厂".equals(text(R.id.nameTv))));
        screen.click(R.id.service_message);
        assertTrue(screen.await(() -> screen.followed() instanceof com.netease.nim.uikit.session.activity.SessionActivity));
        // The chat session is opened for the shop's chat account, built the same way from 2001.
        assertEquals("kiso-2001", screen.activity.getIntent().getStringExtra("account"));
    }

    @Test
    public void aBrandCompanyProfileLeadsToItsBrandPictureAndShop() throws Exception {
        // The extras are passed as key/value pairs: Kind_IfBrand set to "brandCompanyId" and
        // Kind_Id set to "502".
        screen.open(Company_ProfileActivity.class, "Kind_IfBrand", "brandCompanyId", "Kind_Id", "502");
        assertTrue(screen.show(), screen.await(() -> "锦华服饰厂".equals(text(R.id.company_nametv))));
        assertEquals("浙江省杭州市余杭区临平服装园8号", text(R.id.appellationtv));
        screen.click(R.id.brandReLayout);
        assertEquals("502", startedOf(BrandShowActivity.class).getStringExtra("Kind_Id"));
        screen.click(R.id.company_profile_store_up);
        startedOf(Company_Profile_Store_UpActivity.class);
        screen.click(R.id.company_ll);
        // The company row leads to the shop, passing the company id 2001.
        assertEquals("2001", startedOf(BusinessHomeActivity.class).getStringExtra("companyId"));
    }

    /** The retailer list of the applications tab with that status (0 all, 1 pending, 2 approved, 3 rejected). */
    private RecyclerView applications(int status) {
        for (Fragment f : ((FragmentActivity) screen.activity).getSupportFragmentManager().getFragments()) {
            // Matches the tab by the status in its fragment arguments and returns that fragment's
            // retailer list.
            if (f.getArguments().getInt("status") == status) return (RecyclerView) f.getView().findViewById(R.id.retailerRecyclerView);
        }
        // No tab with that status: the screen dump becomes the failure message.
        throw new AssertionError(screen.show());
    }

    @Test
    public void aSupplierSeesTheRetailerApplicationsByState() throws Exception {
        logIn("2001", "0");
        screen.open(RetailerManagementActivity.class);
        // The expected counts are indexed by status: four in all, two pending, one approved, one
        // rejected, so the three single-status tabs add up to the first.
        int[] expected = {4, 2, 1, 1};
        for (int status = 0; status < 4; status++) {
            // s copies the loop counter so the lambda can capture it.
            int s = status;
            assertTrue(screen.show(), screen.await(() -> applications(s).getAdapter().getItemCount() == expected[s]));
        }
        RecyclerView pending = applications(1);
        // The list has not been laid out in the test, so measuring and then laying it out in a
        // 1000 by 1000 box turns its first rows into child views that can be read and clicked.
        pending.measure(0, 0);
        pending.layout(0, 0, 1000, 1000);
        TextView name = (TextView) pending.getChildAt(0).findViewById(R.id.retailerStoreName);
        assertEquals("衣橱二店", name.getText().toString());
        pending.getChildAt(0).performClick();
        // Clicking the first pending row opens the details screen with that application's id,
        // A301.
        assertEquals("A301", startedOf(SupplierForDetailsActivity.class).getStringExtra("SupplierForDetailsAid"));
    }

    @Test
    public void aSupplierAnswersAnApplicationOnce() throws Exception {
        logIn("2002", "0");
        // Supplier 2002 opens application A305 straight from its id, without going through the
        // list.
        screen.open(SupplierForDetailsActivity.class, "SupplierForDetailsAid", "A305");
        assertTrue(screen.show(), screen.await(() -> "衣橱六店".equals(text(R.id.supplier_for_details_desing))));
        assertEquals("申请信任付款", text(R.id.supplier_for_details_tv));
        screen.click(R.id.supplier_for_details_bt);
        // The answer dialog's title includes the applicant's store name.
        assertEquals("同意衣橱六店的申请", text(R.id.supplierApplyTitle));
        screen.type(R.id.supplierApplyRemark, "欢迎合作");
        screen.click(R.id.supplierApplyConfirm);
        assertTrue(screen.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));
        // Answered once: a second answer is refused, and the application now stands as approved.
        screen.click(R.id.supplier_for_details_isbt);
        screen.click(R.id.supplierApplyConfirm);
        assertTrue(screen.await(() -> "该申请已处理".equals(ShadowToast.getTextOfLatestToast())));
        screen.open(RetailerManagementActivity.class);
        // The supplier's lists are loaded again: the answered application now counts as approved,
        // and none are left pending.
        assertTrue(screen.await(() -> applications(2).getAdapter().getItemCount() == 1 && applications(1).getAdapter().getItemCount() == 0));
    }

    /** The goods list of the goods management tab (0 on sale, 1 to be listed, 2 in review). */
    private android.widget.ListView goodsTab(int tab) {
        for (Fragment f : ((FragmentActivity) screen.activity).getSupportFragmentManager().getFragments()) {
            // Fragments with no arguments are skipped. The tab's root view is the goods ListView
            // itself.
            if (f.getArguments() != null && f.getArguments().getInt("position") == tab) return (android.widget.ListView) f.getView();
        }
        throw new AssertionError(screen.show());
    }

    private org.robolectric.android.controller.ActivityController<Commodity_ManagementActivity> goodsScreen() {
        // setup drives create, start and resume. Making the result the screen's current activity
        // lets find, click and goodsTab act on it.
        org.robolectric.android.controller.ActivityController<Commodity_ManagementActivity> controller =
                org.robolectric.Robolectric.buildActivity(Commodity_ManagementActivity.class).setup();
        screen.activity = controller.get();
        return controller;
    }

    private void tapRowButton(android.widget.ListView list, int row, int id) {
        screen.quiet(); // a tab shown again reloads: its answer is in before the row is tapped
        // A fresh row view is built from the adapter instead of a laid-out child, so any row
        // position can be reached, and its button is clicked.
        list.getAdapter().getView(row, null, list).findViewById(id).performClick();
        // Lets the click's work run before the caller starts waiting on the result.
        screen.settle();
    }

    @Test
    public void aSupplierTakesGoodsOffPutsThemBackAndDeletesThem() throws Exception {
        ImageLoaderApplication.getPreferences().edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false)
                .putString("userAccount", "13900000002").commit();
        logIn("2001", "0");
        screen.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        android.view.ViewGroup menu = (android.view.ViewGroup) screen.find(R.id.user_gridview_modular_grid);
        // The supplier menu has five cells, and cell 0 starts goods management.
        assertTrue(screen.show(), screen.await(() -> menu.getChildCount() == 5));
        menu.getChildAt(0).performClick();
        startedOf(Commodity_ManagementActivity.class);
        // The started intent is only checked. The activity the rest of the test uses is built
        // here.
        goodsScreen();
        // At the start, four goods are on sale and none are waiting to be listed.
        assertTrue(screen.show(), screen.await(() -> goodsTab(0).getCount() == 4 && goodsTab(1).getCount() == 0));
        // Taking 30002 off sale moves it to the to-be-listed tab, and the retailer's shop no longer shows it.
        int row = 0;
        while (!"30002".equals(((Goods) goodsTab(0).getAdapter().getItem(row)).goodsId)) row++;
        // row is the on-sale position of 30002, found by scanning the adapter, since its place
        // follows the server's order.
        tapRowButton(goodsTab(0), row, R.id.commodityStatusBtn);
        assertTrue(screen.await(() -> goodsTab(0).getCount() == 3));
        // The store marks goods taken off sale with status "0". Putting them back sets "1", as
        // checked below.
        assertEquals("0", server.store.goodsById("30002").status);
        // The tab it moved to shows it, and the on-sale tab shows it again once it is put back.
        screen.click(R.id.title2);
        assertTrue(screen.await(() -> goodsTab(1).getCount() == 1));
        tapRowButton(goodsTab(1), 0, R.id.commodityStatusBtn);
        assertTrue(screen.await(() -> goodsTab(1).getCount() == 0 && "1".equals(server.store.goodsById("30002").status)));
        screen.click(R.id.title1);
        assertTrue(screen.await(() -> goodsTab(0).getCount() == 4));
        // Row 0 of the on-sale tab is 30001 at this point. Deleting it removes it from the store,
        // so goodsById returns null.
        tapRowButton(goodsTab(0), 0, R.id.commodityDeleteBtn);
        assertTrue(screen.await(() -> goodsTab(0).getCount() == 3 && server.store.goodsById("30001") == null));
        // The goods sent for review.
        screen.click(R.id.title3);
        // The review tab holds one good, 30014.
        assertTrue(screen.await(() -> goodsTab(2).getCount() == 1 && "30014".equals(((Goods) goodsTab(2).getAdapter().getItem(0)).goodsId)));
        logIn("1001", "1");
        screen.open(BusinessHomeActivity.class, "companyId", "2001");
        // Back as the retailer, the shop shows three goods: 30002 is on sale again and 30001 is
        // gone.
        assertTrue(screen.await(() -> screen.count(R.id.gridView) == 3));
    }

    /** The list of the sign-up tab (0 open, 1 signed). */
    private android.widget.ListView campaigns(int tab) {
        // Every fragment of this activity is cast to Enrolment_Name_Fragment, and the first whose
        // position field equals tab is taken. get throws if that tab has no fragment yet.
        Enrolment_NameActivity.Enrolment_Name_Fragment f = (Enrolment_NameActivity.Enrolment_Name_Fragment)
                ((Enrolment_NameActivity) screen.activity).getSupportFragmentManager().getFragments().stream()
                .filter(x -> ((Enrolment_NameActivity.Enrolment_Name_Fragment) x).position == tab).findFirst().get();
        return f.listView;
    }

    @Test
    public void aSupplierSignsGoodsUpForAnActivity() throws Exception {
        logIn("2001", "0");
        screen.open(Enrolment_NameActivity.class);
        assertTrue(screen.show(), screen.await(() -> campaigns(0).getAdapter() != null && campaigns(0).getAdapter().getCount() == 2));
        // Each tab's loading dialog goes once its list is in (the second tab loads on its own).
        assertTrue(screen.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing)));
        // Row 1 is built from the adapter, so its category line and sign-up button can be used
        // before layout.
        View row = campaigns(0).getAdapter().getView(1, null, campaigns(0));
        assertEquals("参与品类: 上装", ((TextView) row.findViewById(R.id.enrolment_name_listItem_kind)).getText().toString());
        row.findViewById(R.id.enrolment_name_listItem_btn).performClick();
        Intent details = startedOf(Enrolment_DetailsActivity.class);
        // The sign-up button of row 1 opens the details of activity 802.
        assertEquals("802", details.getStringExtra("activityId"));
        screen.open(details);
        screen.click(R.id.enrolment_details_btn);
        // The details button starts the supplier's goods picker, which is opened at once.
        screen.open(startedOf(Supplier_CommodityActivity.class));
        // 802 takes tops: the supplier's three tops on sale.
        assertTrue(screen.show(), screen.await(() -> "(3)".equals(text(R.id.favorites_sizeText))));
        // A row's swipe menu, beside it, is 90dp wide.
        android.view.ViewGroup swiped = (android.view.ViewGroup) ((android.widget.ListView) screen.find(R.id.favorites_listView)).getChildAt(0);
        // The swipe menu is the row's second child. dp2px scales 90dp by the display density, so
        // the check holds on any density.
        assertEquals(((ActivityBase) screen.activity).dp2px(90), swiped.getChildAt(1).getMeasuredWidth());
        screen.click(R.id.favorites_btn);
        // Confirming with nothing chosen only shows a toast and sends nothing.
        assertEquals("没有选中商品！", ShadowToast.getTextOfLatestToast());
        screen.click(R.id.favorites_editText);
        screen.click(R.id.favorites_choseView);
        // With the two taps above, the confirm sends goods 30001, 30002 and 30004, as the store
        // check below confirms.
        screen.click(R.id.favorites_btn);
        assertTrue(screen.await(() -> "加入活动成功！".equals(ShadowToast.getTextOfLatestToast())));
        // The store's second activity is checked as the one joined, and its goods list must now
        // hold all three tops.
        assertTrue(server.store.activities.get(1).goodsIds.containsAll(java.util.Arrays.asList("30001", "30002", "30004")));
        // The activity now counts among those signed, and its shop shows the goods to retailers.
        screen.open(Enrolment_NameActivity.class);
        ((android.support.v4.view.ViewPager) screen.find(R.id.enrolment_pager)).setCurrentItem(1);
        // The second tab is loaded by switching the pager to it, and it must list two signed
        // activities.
        assertTrue(screen.show(), screen.await(() -> campaigns(1).getAdapter() != null && campaigns(1).getAdapter().getCount() == 2));
        logIn("1001", "1");
        screen.open(Home_EventShopActivity.class, "activityId", "802");
        // As the retailer, the event shop for 802 shows six goods, including the ones just added.
        assertTrue(screen.show(), screen.await(() -> screen.count(R.id.gridView) == 6));
    }

    @Test
    public void aSupplierSearchesItsUnpaidOrdersByText() throws Exception {
        logIn("2001", "0");
        ImageLoaderApplication.getPreferences().edit().putString("userAccount", "13900000002").commit();
        // The order_list extra 0 selects the unpaid list this test searches.
        screen.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SupplierOrderListInquireActivity.class).putExtra("order_list", 0));
        screen.type(R.id.autoText, "针织开衫");
        ((android.widget.EditText) screen.find(R.id.autoText)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search is sent from the keyboard action. Matches are read from the screen dump by
        // their order numbers.
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("订单号：1812010002")));
        assertTrue(screen.show().contains("订单号：1812010001"));
        // Order 1812010011 also matches the text but is paid, so it must not be listed.
        assertFalse("a paid order is not unpaid", screen.show().contains("订单号：1812010011"));
    }

    @Test
    public void recommendedSuppliersFilterAndSort() throws Exception {
        screen.open(SupplierListActivity.class);
        SupplierListActivity list = (SupplierListActivity) screen.activity;
        // supplierList is the activity's own field, read directly to see what the last request
        // loaded.
        assertTrue(screen.show(), screen.await(() -> list.supplierList.size() == 2));
        assertEquals("锦华服饰厂", list.supplierList.get(0).companyName);
        screen.click(R.id.supplier_sorts_rl);
        // The sort popup offers three choices, and choosing the second puts 蓝湾制衣 first.
        assertTrue(screen.await(() -> screen.count(R.id.supplier_list_business) == 3));
        screen.tapItem(R.id.supplier_list_business, 1);
        assertTrue(screen.await(() -> list.supplierList.size() == 2 && "蓝湾制衣".equals(list.supplierList.get(0).companyName)));
        // The headers share one open flag: after the sort popup the first tap only flips it back.
        screen.click(R.id.supplier_screen_rl);
        // This second tap opens the filter popup, where the brand type is chosen and confirmed.
        screen.click(R.id.supplier_screen_rl);
        screen.click(R.id.screenTypeBrand);
        screen.click(R.id.screenConfirm);
        // The brand filter leaves one supplier, 2002.
        assertTrue(screen.await(() -> list.supplierList.size() == 1 && "2002".equals(list.supplierList.get(0).companyUserId)));
        // An item click at position 0 on the grid's inner view opens that supplier's shop.
        list.refreshGridView.getRefreshableView().performItemClick(null, 0, 0);
        assertEquals("2002", startedOf(BusinessHomeActivity.class).getStringExtra("companyId"));
    }

    @Test
    public void recommendedSuppliersNarrowToAMainBusiness() throws Exception {
        // The supplier 2001 takes its only goods of the second main business off sale.
        server.store.goodsById("30006").status = "0";
        screen.open(SupplierListActivity.class);
        SupplierListActivity list = (SupplierListActivity) screen.activity;
        assertTrue(screen.await(() -> list.supplierList.size() == 2));
        screen.click(R.id.supplier_main_business_rl);
        assertTrue(screen.await(() -> screen.count(R.id.supplier_list_business) == 2));
        screen.tapItem(R.id.supplier_list_business, 1);
        screen.click(R.id.mainBusinessConfirm);
        // The chosen main business is sent by name in the category parameter of the recommend
        // request.
        assertTrue(screen.await(() -> "下装与配饰".equals(lastRequestOf("supplier/v2/getRecommendSuppliers").get("category"))));
        assertTrue(screen.show(), screen.await(() -> list.supplierList.size() == 1 && "2002".equals(list.supplierList.get(0).companyUserId)));
    }

    private java.util.Map<String, String> lastRequestOf(String path) {
        // The store is locked while its requests are scanned from the end, so the newest matching
        // request wins. With no match an empty map is returned, its get gives null, and the wait
        // in the caller keeps polling.
        synchronized (server.store) {
            for (int i = server.store.requests.size() - 1; i >= 0; i--) {
                if (path.equals(server.store.requests.get(i).get("path"))) return server.store.requests.get(i);
            }
        }
        return java.util.Collections.emptyMap();
    }
}
