/*
 * Drives the brand screens under Robolectric as a user would. Each test opens an activity through
 * the Screen rule, waits for list counts that the seeded server data yields, taps items and
 * buttons, and checks the class and extras of the Intent each tap starts. A static initializer
 * starts ApiServer before any test. The field keeps its handle so tests can read server.store for
 * tokens, recorded requests and collects. host() in @Before writes a session for user 1001 with a
 * newly issued token, so pages that need a login load. Some tests also check server state after a
 * tap, such as a collected brand or a chat opening with the brand's supplier.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

/** The brand tab and the brand pages, as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BrandJobsTest {

    static {
        // Runs when the class loads, so the server is up before the runner builds any test
        // instance or the Screen rule starts.
        ApiServer.start();
    }

    /**
     * Each test instance keeps the value start returns; tests read server.store through it.
     */
    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();

    @Before
    public void host() {
        // Screen.host runs first. The app's preferences then get userLoading true, user 1001 of
        // type 1 and a token the store has just issued, which the screens read as a logged-in
        // session.
        Screen.host();
        ImageLoaderApplication.getPreferences().edit().putBoolean("userLoading", true).putString("userId", "1001")
                .putString("userType", "1").putString("longToken", server.store.newToken("1001")).commit();
    }

    /**
     * Takes the next Intent the Screen saw started and fails unless its component is the given
     * class; the Intent is returned so callers can check its extras.
     */
    private Intent startedOf(Class<?> type) {
        Intent next = screen.started();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private void awaitCount(int id, int n) {
        // The condition is an exact count. On timeout the failure message is the Screen's text
        // dump from show(), which helps see what loaded instead.
        assertTrue(screen.show(), screen.await(() -> screen.count(id) == n));
    }

    @Test
    public void theBrandTabShowsItsSectionsAndOpensThePages() throws Exception {
        // Switching to the brand tab loads its page: five grid items and two country logos come
        // from the seeded data.
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.find_layout);
        awaitCount(R.id.page_gridview, 5);
        awaitCount(R.id.gridview_state_logo, 2);
        assertTrue(screen.show(), screen.show().contains("#brand_country_text \"英国\""));
        // The second country logo opens the presale goods list filtered by country, with
        // Kind_IfBrand set to countryId and the country's id 2.
        screen.tapItem(R.id.gridview_state_logo, 1);
        Intent country = startedOf(PresellListGoodsActivity.class);
        assertEquals("countryId", country.getStringExtra("Kind_IfBrand"));
        assertEquals("2", country.getStringExtra("Kind_Id"));
        screen.tapItem(R.id.page_gridview, 0);
        assertEquals("501", startedOf(List_InformationGoodsActivity.class).getStringExtra("Kind_Id"));
        // buttons[i] must start pages[i], so the two arrays are kept in the same order.
        int[] buttons = {R.id.brand_imvleft, R.id.brand_imvright, R.id.brandpreference_imv, R.id.brand_more};
        Class<?>[] pages = {BrandWeekly_Activity.class, HighQualityBrandActivity.class, BrandPreference_Activity.class, Finder_BrandActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            screen.click(buttons[i]);
            startedOf(pages[i]);
        }
        // Showing the tab again reloads it.
        int before = server.store.requests.size();
        screen.click(R.id.home_layout);
        screen.click(R.id.find_layout);
        // Only requests recorded after index before are searched, so the load from when the tab
        // first showed cannot satisfy the check.
        assertTrue(screen.await(() -> server.store.requests.subList(before, server.store.requests.size()).stream()
                .anyMatch(r -> "brandZone/getBrandPage".equals(r.get("path")))));
    }

    @Test
    public void theWeeklyBigBrandShowsItsPageAndGoodsAndPages() throws Exception {
        // The weekly page loads two goods and an H5 page whose URL carries brandCompanyId 501 and
        // an apiToken.
        screen.open(BrandWeekly_Activity.class);
        awaitCount(R.id.weeklybrand_gridview, 2);
        String page = shadowOf((WebView) screen.find(R.id.weeklybrand_webview)).getLastLoadedUrl();
        assertTrue(page, page.contains("h5/bigBrand.html?brandCompanyId=501&apiToken="));
        // Pulling the frame layout asks for another page. The seeded data has none, so the
        // end-of-list toast shows and the grid keeps its two goods.
        screen.pull(R.id.weeklybrand_ClassicFrameLayout, false);
        assertTrue(screen.await(() -> "已经到底部了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, screen.count(R.id.weeklybrand_gridview));
        screen.click(R.id.brand_more);
        assertEquals("501", startedOf(List_InformationGoodsActivity.class).getStringExtra("Kind_Id"));
    }

    @Test
    public void aBrandZoneFiltersByLetterAndFindsBrands() throws Exception {
        screen.open(Brand_ZoneActivity.class, "ImgUrl", server.store.root + "img/area-601.png", "BrandId", "601");
        // A condition that never holds makes this a plain 500 ms wait for answers to arrive. The
        // list must still be empty because no letter tab has been chosen yet.
        screen.await(() -> false, 500);
        assertEquals(0, screen.count(R.id.brand_all_));
        // The first and the second letter tab each load one brand; the first one's brand is 501,
        // opened as a brandId list.
        screen.click(R.id.brand_list_tv1);
        awaitCount(R.id.brand_all_, 1);
        screen.tapItem(R.id.brand_all_, 0);
        Intent brand = startedOf(List_InformationGoodsActivity.class);
        assertEquals("brandId", brand.getStringExtra("Kind_IfBrand"));
        assertEquals("501", brand.getStringExtra("Kind_Id"));
        screen.click(R.id.brand_list_tv2);
        awaitCount(R.id.brand_all_, 1);
        // The fifth tab does not filter; it opens the per-area letter index for area 601.
        screen.click(R.id.brand_list_tv5);
        assertEquals("601", startedOf(Finder_Brand_Word_specialActivity.class).getStringExtra("areaId"));
    }

    @Test
    public void allBrandAreasOpenTheirZones() throws Exception {
        screen.open(All_PrefectureActivity.class);
        awaitCount(R.id.finder_gridview_midTheme_prefecture, 2);
        // The second area's zone opens with BrandId 602.
        screen.tapItem(R.id.finder_gridview_midTheme_prefecture, 1);
        assertEquals("602", startedOf(Brand_ZoneActivity.class).getStringExtra("BrandId"));
    }

    @Test
    public void theBrandWallPagesAndLeadsToTheLetters() throws Exception {
        screen.open(Finder_BrandActivity.class);
        awaitCount(R.id.recyclerView, 5);
        // The loading dialogs are gone once the wall is in.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        RecyclerView wall = (RecyclerView) screen.find(R.id.recyclerView);
        // A holder for position 0 is created and bound by hand instead of relying on laid-out
        // children. Its first image opens the presale list for brand 501.
        RecyclerView.ViewHolder holder = wall.getAdapter().createViewHolder(wall, wall.getAdapter().getItemViewType(0));
        wall.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.recyclerView_brand_image1).performClick();
        Intent brand = startedOf(PresellListGoodsActivity.class);
        assertEquals("501", brand.getStringExtra("Kind_Id"));
        screen.click(R.id.finder_brand_letters);
        startedOf(Finder_Brand_WordActivity.class);
    }

    @Test
    public void allBrandsByLetterWithTheIndexBar() throws Exception {
        screen.open(Finder_Brand_WordActivity.class);
        awaitCount(R.id.expandable_listView, 5);
        // Slot 11 of the index bar must show L in the overlay popup.
        assertEquals("L", touchLetter(11));
        ExpandableListView list = (ExpandableListView) screen.find(R.id.expandable_listView);
        // getPackedPositionForChild(3, 0) names the first brand of group 3. getFlatListPosition
        // turns it into the list position performItemClick needs, counting the group headers above
        // it. That brand is 503.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0)), 0);
        Intent brand = startedOf(List_InformationGoodsActivity.class);
        assertEquals("503", brand.getStringExtra("Kind_Id"));
    }

    /** Touches letter n of the index bar, which stands beside the list as high as it; the letter the overlay shows. */
    private String touchLetter(int n) {
        // The height check keeps the slot arithmetic below valid, since the slots are spread over
        // the bar's height.
        View bar = screen.find(R.id.brand_assort);
        assertEquals(screen.find(R.id.expandable_listView).getHeight(), bar.getHeight());
        // The bar is split into 27 equal slots and the touch lands at the middle of slot n,
        // counting from 0. For example, n = 11 on a 540 px bar gives y = 540 × 11.5 / 27 = 230.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * (n + 0.5f) / 27, 0));
        // settle lets the touch's popup show before the latest popup window is read.
        screen.settle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView().findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void oneAreasBrandsByLetter() throws Exception {
        // Area 602's index has three entries: N is slot 13, and the second group's first brand is
        // 505.
        screen.open(Finder_Brand_Word_specialActivity.class, "areaId", "602");
        awaitCount(R.id.expandable_listView, 3);
        assertEquals("N", touchLetter(13));
        ExpandableListView list = (ExpandableListView) screen.find(R.id.expandable_listView);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        assertEquals("505", startedOf(List_InformationGoodsActivity.class).getStringExtra("Kind_Id"));
    }

    @Test
    public void aBrandCategoryPageShowsTheBrandsWithGoodsInIt() throws Exception {
        screen.open(BrandUnderwear_Activity.class, "categoryId", "2001");
        // Category 2001 lists four brands with goods in it, and the third is brand 503.
        awaitCount(R.id.underwear_gridview, 4);
        assertEquals("上装", ((TextView) screen.find(R.id.underwear_series)).getText().toString());
        screen.tapItem(R.id.underwear_gridview, 2);
        assertEquals("503", startedOf(List_InformationGoodsActivity.class).getStringExtra("Kind_Id"));
    }

    @Test
    public void oneBrandsGoodsPageSortsSwitchesAndLeadsOn() throws Exception {
        screen.open(List_InformationGoodsActivity.class, "Kind_IfBrand", "brandCompanyId", "Kind_Id", "501");
        // The header name and the two goods arrive separately, so each gets its own wait.
        assertTrue(screen.await(() -> "锦华服饰厂".equals(((TextView) screen.find(R.id.information_brand_name)).getText().toString())));
        awaitCount(R.id.list_goods_gridview_info, 2);
        // The first child of layout3 carries the price label, checked before that tab is used to
        // sort.
        assertEquals("价格", ((TextView) ((android.view.ViewGroup) screen.find(R.id.layout3)).getChildAt(0)).getText().toString());
        screen.click(R.id.layout3);
        // Each click on the price tab reloads in the other order: first 30001 leads, then 30004.
        // The first goodsId is checked, not just the count, because the list already shown also
        // has two items.
        assertTrue(screen.await(() -> screen.count(R.id.list_goods_gridview_info) == 2
                && "30001".equals(((qiso.czc.model.cn.Goods) ((GridView) screen.find(R.id.list_goods_gridview_info)).getAdapter().getItem(0)).goodsId)));
        screen.click(R.id.layout3);
        assertTrue(screen.await(() -> screen.count(R.id.list_goods_gridview_info) == 2
                && "30004".equals(((qiso.czc.model.cn.Goods) ((GridView) screen.find(R.id.list_goods_gridview_info)).getAdapter().getItem(0)).goodsId)));
        screen.click(R.id.chang_text1);
        // chang_text1 switches the goods grid to a single column.
        assertEquals(1, ((GridView) screen.find(R.id.list_goods_gridview_info)).getNumColumns());
        screen.click(R.id.synopsis_rel);
        assertEquals("501", startedOf(Company_ProfileActivity.class).getStringExtra("Kind_Id"));
        screen.click(R.id.entry_vender);
        assertEquals("2001", startedOf(BusinessHomeActivity.class).getExtras().getString("companyId"));
        // The scan button shows a popup menu. Its search entry starts SearchActivity and dismisses
        // the menu.
        screen.click(R.id.find_brand_scan);
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.brand_pop_search).performClick();
        startedOf(SearchActivity.class);
        assertTrue(!menu.isShowing());
    }

    @Test
    public void highQualityBrandsPageToTheEnd() throws Exception {
        screen.open(HighQualityBrandActivity.class);
        awaitCount(R.id.high_quality_brand_list, 2);
        // As on the weekly page, the seeded list has no second page, so the pull ends with the
        // end-of-list toast and two items.
        screen.pull(R.id.high_quality_brand_ptr, false);
        assertTrue(screen.await(() -> "已经到底部了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, screen.count(R.id.high_quality_brand_list));
    }

    @Test
    public void brandPreferenceOpensAPromotion() throws Exception {
        screen.open(BrandPreference_Activity.class);
        awaitCount(R.id.brand_preference_list, 2);
        // The second promotion opens the event shop with activityId 802.
        screen.tapItem(R.id.brand_preference_list, 1);
        assertEquals("802", startedOf(Home_EventShopActivity.class).getStringExtra("activityId"));
    }

    @Test
    public void brandOptimisationListsEveryBrand() throws Exception {
        screen.open(BrandOptimization_Activity.class);
        awaitCount(R.id.brand_optimization_list, 5);
    }

    @Test
    public void theOldBrandListByLetterOpensAreasAndTheIndex() throws Exception {
        screen.open(BrandActivity.class);
        // The first letter range lists one area and the second range none; the other range brings
        // it back, and the area opens its zone with BrandId 602.
        awaitCount(R.id.brand_activity_list, 1);
        screen.click(R.id.brand_activity_letters_pt);
        awaitCount(R.id.brand_activity_list, 0);
        screen.click(R.id.brand_activity_letters_ae);
        awaitCount(R.id.brand_activity_list, 1);
        screen.tapItem(R.id.brand_activity_list, 0);
        assertEquals("602", startedOf(Brand_ZoneActivity.class).getStringExtra("BrandId"));
        screen.click(R.id.brand_activity_search);
        startedOf(Finder_Brand_WordActivity.class);
    }

    @Test
    public void theExhibitionsAndDistrictsShowTheirOwnItems() throws Exception {
        screen.open(Finder_ExhibitionActivity.class);
        // These lists are counted right after open, without await, so their items are there
        // without a server answer.
        assertEquals(3, screen.count(R.id.finder_exhibition_listview));
        screen.tapItem(R.id.finder_exhibition_listview, 0);
        startedOf(Finder_Exhibition_DetailsActivity.class);
        // The details page is opened directly here, with no extras, and loads four entries.
        screen.open(Finder_Exhibition_DetailsActivity.class);
        awaitCount(R.id.finder_exhibition_details_gridView, 4);
        screen.open(Finder_DistrictActivity.class);
        assertEquals(3, screen.count(R.id.finder_district_listview));
        screen.tapItem(R.id.finder_district_listview, 1);
        startedOf(Finder_Exhibition_DetailsActivity.class);
    }

    @Test
    public void collectingABrandFollowsTheServersState() throws Exception {
        screen.open(List_InformationGoodsActivity.class, "Kind_IfBrand", "brandCompanyId", "Kind_Id", "502");
        TextView label = (TextView) screen.find(R.id.collect_tv);
        // Brand 502 starts uncollected. A tap stores a collect of type 2 for user 1001 and content
        // 502.
        assertTrue(screen.await(() -> "收藏".equals(label.getText().toString())));
        screen.click(R.id.collect_tv);
        assertTrue(screen.await(() -> "已收藏".equals(label.getText().toString())));
        assertTrue(server.store.collects.stream().anyMatch(c -> c.userId.equals("1001") && c.type.equals("2") && c.contentId.equals("502")));
        // Shown again, the page reads the state from the server; uncollecting clears it there.
        screen.open(List_InformationGoodsActivity.class, "Kind_IfBrand", "brandCompanyId", "Kind_Id", "502");
        TextView again = (TextView) screen.find(R.id.collect_tv);
        assertTrue(screen.await(() -> "已收藏".equals(again.getText().toString())));
        screen.click(R.id.collect_tv);
        assertTrue(screen.await(() -> "收藏".equals(again.getText().toString())));
        // After uncollecting, no collect of user 1001 for 502 remains of any type.
        assertTrue(server.store.collects.stream().noneMatch(c -> c.userId.equals("1001") && c.contentId.equals("502")));
    }

    @Test
    public void aRetailerChatsWithTheBrandsSupplier() throws Exception {
        // Account, password and the two flags are stored before the start screen opens; that
        // screen then reaches MainActivity and the IM store reports the account of user 1001.
        ImageLoaderApplication.getPreferences().edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false)
                .putString("userAccount", "13800000001").putString("userPassword", "abc123").commit();
        screen.open(App_StartActivity.class);
        assertTrue(screen.await(() -> screen.followed() instanceof MainActivity));
        assertTrue(screen.await(() -> "kiso-1001".equals(com.netease.nimlib.sdk.ImStore.getInstance().getAccount())));
        screen.open(List_InformationGoodsActivity.class, "Kind_IfBrand", "brandCompanyId", "Kind_Id", "503");
        assertTrue(screen.await(() -> "蓝湾制衣".equals(((TextView) screen.find(R.id.information_brand_name)).getText().toString())));
        // The message button opens the IM session with brand 503's supplier, whose account comes
        // in the account extra.
        screen.click(R.id.service_message);
        assertTrue(screen.await(() -> screen.followed() instanceof com.netease.nim.uikit.session.activity.SessionActivity));
        assertEquals("kiso-2002", screen.activity.getIntent().getStringExtra("account"));
    }
}
