/*
 * Drives the app's shell and home tab through the Screen rule against a local ApiServer: launch
 * and login, the side drawer and channel switch, banners, home sections, news, categories,
 * seckill, live tiles, coupons, messages, photo search and scanning. Tests either log in through
 * the launcher (startAndLogIn) or write a logged-in user into the preferences and open
 * MainActivity directly (openMain). Both then wait until the home recommended grid has rows. Small
 * helpers read the current activity's views (grid, text, shown) and the server's request log
 * (lastRequest, requests), and pull fires a synthetic drag on the home scroll view. Screens
 * started as intents are checked either by reach, which waits for the screen the rule follows, or
 * by started(), which takes the recorded intent.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import qiso.czc.customview.widget.HomeAdDialog;
import qiso.czc.customview.widget.PullToRefreshGridView;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.customview.widget.PullToRefreshScrollView;
import qiso.czc.im.ui.activity.MessageCenterActivity;
import qiso.czc.activity.czc_version10.live.LiveActivity;
import qiso.czc.activity.czc_version10.live.audience.AudienceActivity;
import qiso.czc.model.cn.Category;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import server.Store;
import start.Screen;

/** The shell and the home tab, as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static {
        // Runs when the class loads, so the server is up before the runner builds the application
        // and the rule.
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();
    /**
     * The app's preferences, fetched again before each test and used to set or change the user and
     * channel.
     */
    private SharedPreferences prefs;

    @Before
    public void host() {
        Screen.host();
        prefs = ImageLoaderApplication.getPreferences();
    }

    /** From the launcher through the login to the home tab, as a user does. */
    private void startAndLogIn() throws Exception {
        // With the protocol agreed and not a first open, the launcher is expected to lead to the
        // login screen, which reach waits for.
        prefs.edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false).commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), App_StartActivity.class));
        reach(NewMember_Login_Activity.class);
        screen.type(R.id.user_name_et, "13800000001");
        screen.type(R.id.psd_et, "abc123");
        screen.click(R.id.login_btn);
        reach(MainActivity.class);
        homeLoaded();
    }

    /** The main screen of a logged-in user, as the start opens it. */
    private void openMain() throws Exception {
        // Writes user 1001's session straight into the preferences, skipping the launcher and
        // login, with commit so MainActivity reads it when it starts.
        prefs.edit().putBoolean("userLoading", true).putString("userId", "1001").putString("userType", "1").putString("channelId", "11470624249826")
                .putString("longToken", server.store.newToken("1001")).commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        homeLoaded();
    }

    private void homeLoaded() {
        // The home counts as loaded once its recommended grid has any rows. On failure the message
        // is what the screen shows.
        assertTrue(screen.show(), screen.await(() -> grid(R.id.home_gridview_recommendTheme) > 0));
    }

    private void reach(Class<?> type) {
        assertTrue("expected " + type.getSimpleName() + ", shown: " + screen.show(),
                screen.await(() -> type.isInstance(screen.followed())));
    }

    private int grid(int id) {
        View view = screen.activity.findViewById(id);
        // Gives 0 while the view is absent or has no adapter, so awaits can poll before the list
        // exists.
        return view == null || ((AdapterView<?>) view).getAdapter() == null ? 0 : ((AdapterView<?>) view).getAdapter().getCount();
    }

    private String text(int id) {
        return String.valueOf(((TextView) screen.activity.findViewById(id)).getText());
    }

    private boolean shown(int id) {
        return screen.activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Pulls the list down (to reload) or, scrolled to its end, up (for the next page). */
    private void pull(int id, boolean down) {
        // Scrolls the inner ScrollView to its top to pull down, or to its content height to pull
        // up, so the drag reaches the pull zone.
        PullToRefreshScrollView list = (PullToRefreshScrollView) screen.activity.findViewById(id);
        ScrollView scroll = list.getRefreshableView();
        scroll.scrollTo(0, down ? 0 : scroll.getChildAt(0).getHeight());
        long t = SystemClock.uptimeMillis();
        // The drag starts mid-height and travels 600 pixels. With a height of 800 it goes from 400
        // to 1000 pulling down, through a move at 700, over 30 ms of event time.
        float from = list.getHeight() / 2f, to = from + (down ? 600 : -600);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, to, 0));
        screen.settle();
    }

    /**
     * The recommended goods page in steps: 6 rows, then 12, then 13. A fourth pull gets the
     * no-more-recommended toast. Pulling down reloads the first 6, and the two activities are not
     * doubled.
     */
    @Test
    public void theHomeTabShowsEverySeededSectionAndPagesTheRecommendedGoods() throws Exception {
        startAndLogIn();
        assertEquals(6, grid(R.id.home_gridview_recommendTheme));
        assertTrue(screen.await(() -> grid(R.id.home_todayeTheme_listview) == 2));
        assertEquals("限时秒杀", text(R.id.countdownViewSeckillTitle));
        assertEquals("拼单批发", text(R.id.sheltered_tv));
        assertEquals("新品预售", text(R.id.presell_tv));
        assertTrue(screen.await(() -> shown(R.id.hlb_home_information) && shown(R.id.fragmentHomeLiveId) && shown(R.id.whole_Layout)));
        assertTrue(screen.await(() -> shown(R.id.home_viewpager) && shown(R.id.take_samples_img) && shown(R.id.home_centre_gys)));

        pull(R.id.home_pull_refresh_scrollview, false);
        assertTrue(screen.await(() -> grid(R.id.home_gridview_recommendTheme) == 12));
        pull(R.id.home_pull_refresh_scrollview, false);
        assertTrue(screen.await(() -> grid(R.id.home_gridview_recommendTheme) == 13));
        pull(R.id.home_pull_refresh_scrollview, false);
        assertTrue(screen.await(() -> "暂无更多推荐商品".equals(ShadowToast.getTextOfLatestToast())));

        pull(R.id.home_pull_refresh_scrollview, true);
        assertTrue(screen.await(() -> grid(R.id.home_gridview_recommendTheme) == 6));
        assertEquals("the activities are not doubled", 2, grid(R.id.home_todayeTheme_listview));
    }

    @Test
    public void theHomesGroupBuyBlockShowsTheRunningOnesAsTheZoneDoes() throws Exception {
        openMain();
        RecyclerView block = (RecyclerView) screen.find(R.id.whole_recycler_view);
        // 8001 runs; 8002 starts in two days and is left out.
        assertTrue(screen.show(), screen.await(() -> shown(R.id.whole_Layout) && block.getChildCount() == 1));
        View row = block.getChildAt(0);
        assertEquals("3人团 保暖内衣套装", ((TextView) row.findViewById(R.id.goodText)).getText().toString());
        assertEquals("已拼", ((TextView) row.findViewById(R.id.goods_saleNum)).getText().toString().substring(0, 2));
        assertEquals("立即拼团", ((TextView) row.findViewById(R.id.good_btn)).getText().toString());
        row.findViewById(R.id.good_btn).performClick();
        reach(ProductActivity.class);
        assertEquals("8001", screen.activity.getIntent().getStringExtra("groupBuyId"));
    }

    private Map<String, String> lastRequest(String path) {
        // Holds the store's lock while it scans backwards for the newest request on the path. It
        // returns an empty map when there is none, so a get() on it inside an await yields null
        // and the await keeps polling.
        synchronized (server.store) {
            for (int i = server.store.requests.size() - 1; i >= 0; i--) {
                if (path.equals(server.store.requests.get(i).get("path"))) return server.store.requests.get(i);
            }
        }
        return java.util.Collections.emptyMap();
    }

    private long requests(String path) {
        synchronized (server.store) {
            return server.store.requests.stream().filter(r -> path.equals(r.get("path"))).count();
        }
    }

    /**
     * The rule's current activity as MainActivity. It is valid only while the main screen is the
     * one shown.
     */
    private MainActivity main() {
        return (MainActivity) screen.activity;
    }

    /** Whether the open drawer slides out; it slides as the frames draw it, and nothing draws here: the test moves it on. */
    private boolean drawerCloses() {
        return screen.await(() -> {
            main().drawerLayout.computeScroll();
            return !main().drawerLayout.isDrawerOpen(main().sliderFrame);
        });
    }

    @Test
    public void theDrawerShowsTheUserAndSwitchesTheChannel() throws Exception {
        openMain();
        assertTrue(screen.await(() -> "衣橱小店".equals(text(R.id.sideSlip_user_name))));
        assertTrue(screen.await(() -> grid(R.id.sideSlip_shoe_listView) == 2));
        // Opens the drawer without animation, so it is open at once.
        main().drawerLayout.openDrawer(main().sliderFrame, false);
        assertTrue(main().drawerLayout.isDrawerOpen(main().sliderFrame));
        ((AdapterView<?>) screen.find(R.id.sideSlip_shoe_listView)).performItemClick(null, 0, 0);
        assertTrue("the same channel closes the drawer", drawerCloses());
        assertEquals("11470624249826", prefs.getString("channelId", ""));

        // Keeps the old main screen. Picking a different channel stores its id, finishes that
        // screen, and passes through NullActiviy to a new MainActivity.
        MainActivity before = main();
        ((AdapterView<?>) screen.find(R.id.sideSlip_shoe_listView)).performItemClick(null, 1, 1);
        assertEquals("11470624392814", prefs.getString("channelId", ""));
        assertTrue(before.isFinishing());
        reach(NullActiviy.class);
        reach(MainActivity.class);
        assertTrue(screen.await(() -> ((View) screen.find(R.id.home_viewpager)).getVisibility() == View.VISIBLE
                && ((ViewGroup) screen.find(R.id.home_viewpager)).getChildCount() == 1));
        assertFalse("no 男装 goods in the catalogue: the recommended section is hidden", shown(R.id.listlayout));
        // The new channel's one banner, once its answer is in.
        assertTrue(screen.await(() -> {
            View banner = ((ViewGroup) screen.find(R.id.home_viewpager)).getChildAt(0);
            return banner != null && ((ViewPager) banner).getAdapter() != null && ((ViewPager) banner).getAdapter().getCount() == 1;
        }));
    }

    @Test
    public void theDrawerHeaderFallsBackWithoutAStoreNameOrAnAccount() throws Exception {
        Store.User user = server.store.userById("1001");
        // An empty store name makes the drawer show its placeholder. The finally block puts the
        // name back for later tests that share the store.
        user.storeName = "";
        try {
            openMain();
            assertTrue(screen.await(() -> "请设置店铺名称".equals(text(R.id.sideSlip_user_name))));
        } finally {
            user.storeName = "衣橱小店";
        }
        // An unknown user id plus a reload makes the header ask for login. Tapping the header then
        // starts the login screen.
        prefs.edit().putString("userId", "9999").commit();
        pull(R.id.home_pull_refresh_scrollview, true);
        assertTrue(screen.await(() -> "请登录".equals(text(R.id.sideSlip_user_name))));
        screen.click(R.id.sideSlip_user_ll);
        assertEquals(NewMember_Login_Activity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theDrawerButtonsOpenAboutTheMarketAndClose() throws Exception {
        openMain();
        screen.click(R.id.sideSlip_help_ll);
        // The help entry starts a market view of the app's own package. getNextStartedActivity
        // takes each intent off the shadow's queue, so the checks run in click order.
        Intent market = shadowOf(main()).getNextStartedActivity();
        assertEquals("market://details?id=" + main().getPackageName(), market.getDataString());
        screen.click(R.id.sideSlip_encouragement_ll);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main()).getNextStartedActivity().getAction());
        main().drawerLayout.openDrawer(main().sliderFrame, false);
        screen.click(R.id.returnBtn);
        assertTrue(drawerCloses());
        screen.click(R.id.sideSlip_about_ll);
        reach(User_AboutActivity.class);
    }

    @Test
    public void theNetworkPageRetriesUntilTheNetworkIsBack() throws Exception {
        // Keeps the current network so it can be restored. Clearing it makes the retry button only
        // toast and keep the page open.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.open(new Intent(RuntimeEnvironment.getApplication(), NetWorkFailActivity.class));
        screen.click(R.id.networkh_no_tautology);
        assertEquals("网络已断开", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.activity.isFinishing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        screen.click(R.id.networkh_no_tautology);
        assertTrue(screen.activity.isFinishing());

        screen.open(new Intent(RuntimeEnvironment.getApplication(), NetWorkFailActivity.class));
        // The app-wide broadcast with this action also closes the page.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("NetWorkFailActivity"));
        screen.settle();
        assertTrue("the network-back broadcast closes it", screen.activity.isFinishing());
    }

    /** The page the banner pager shows now. */
    private View currentBanner() {
        // The pager's shown page is the child whose left edge equals the pager's scroll position.
        // No match fails the test.
        ViewPager pager = (ViewPager) ((ViewGroup) screen.find(R.id.home_viewpager)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no banner shown");
    }

    @Test
    public void aBannerOpensItsAdvertAndAGoodsItemItsProductPage() throws Exception {
        openMain();
        assertTrue(screen.await(() -> ((ViewGroup) screen.find(R.id.home_viewpager)).getChildCount() == 1));
        // The first banner opens the advert page with its keyword and image.
        currentBanner().performClick();
        reach(Home_advertisementActivity.class);
        assertEquals("T恤", screen.activity.getIntent().getStringExtra("name"));
        assertTrue(screen.activity.getIntent().getStringExtra("Img").endsWith("img/banner-1.png"));

        // Reopens main for a second check. Grid child 1 is goods 30001.
        openMain();
        ((AdapterView<?>) screen.find(R.id.home_gridview_recommendTheme)).getChildAt(1).performClick();
        reach(ProductActivity.class);
        assertEquals("30001", screen.activity.getIntent().getStringExtra("Good_Id"));
    }

    @Test
    public void theHomeHeaderSwitchesTheChannelAndEverySectionFollows() throws Exception {
        openMain();
        // The header's channel list has two entries. Entry 0 is the current channel and changes
        // nothing. Entry 1 switches, hides the recommended and activity sections for the new
        // channel, and recolours the home label.
        screen.click(R.id.channelLayout);
        View channels = screen.find(R.id.sortRecyclerView);
        assertTrue(screen.await(() -> ((RecyclerView) channels).getChildCount() == 2));
        ((RecyclerView) channels).getChildAt(0).performClick();
        assertEquals("the same channel keeps all", "11470624249826", prefs.getString("channelId", ""));
        screen.click(R.id.channelLayout);
        ((RecyclerView) screen.find(R.id.sortRecyclerView)).getChildAt(1).performClick();
        assertEquals("11470624392814", prefs.getString("channelId", ""));
        assertTrue(screen.await(() -> !shown(R.id.listlayout) && !shown(R.id.today_activityLayout)));
        // The new channel's one banner, once its answer is in.
        assertTrue(screen.await(() -> {
            View banner = ((ViewGroup) screen.find(R.id.home_viewpager)).getChildAt(0);
            return banner != null && ((ViewPager) banner).getAdapter() != null && ((ViewPager) banner).getAdapter().getCount() == 1;
        }));
        assertEquals(main().getResources().getColor(R.color.home_shoe), ((TextView) screen.find(R.id.home_text)).getCurrentTextColor());
    }

    @Test
    public void theChannelTabsMarkTheChannelSwitchedTo() throws Exception {
        openMain();
        screen.click(R.id.channelLayout);
        RecyclerView channels = (RecyclerView) screen.find(R.id.sortRecyclerView);
        assertTrue(screen.await(() -> channels.getChildCount() == 2));
        // After the switch the second top tab carries the visible underline and the first does
        // not.
        channels.getChildAt(1).performClick();
        RecyclerView tabs = (RecyclerView) screen.find(R.id.home_top_list);
        assertTrue(screen.await(() -> tabs.getChildCount() == 2 && tabs.getChildAt(1).findViewById(R.id.sideSlip_line).getVisibility() == View.VISIBLE
                && tabs.getChildAt(0).findViewById(R.id.sideSlip_line).getVisibility() == View.GONE));
    }

    /** The list of the page the pager shows now. */
    private GridView shownPage(ViewPager pager, int listId) {
        // Uses the same left-equals-scroll test as currentBanner to find the page on screen, and
        // returns its pull-to-refresh grid.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return ((PullToRefreshGridView) pager.getChildAt(i).findViewById(listId)).getRefreshableView();
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void theNewsTickerOpensTheInformationCentreWhoseItemsTakeComments() throws Exception {
        openMain();
        assertTrue(screen.await(() -> shown(R.id.hlb_home_information)));
        screen.click(R.id.hlb_home_information);
        reach(Information_SectionActivity.class);
        ViewPager pager = (ViewPager) screen.find(R.id.information_section_viewpager);
        // The information centre has two sections, of three and two items. Its second section
        // lists its newest item first, item 903.
        assertTrue(screen.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        assertEquals("流行趋势", pager.getAdapter().getPageTitle(0));
        assertTrue(screen.await(() -> shownPage(pager, R.id.information_gather_listview).getCount() == 3));
        pager.setCurrentItem(1, false);
        assertTrue(screen.await(() -> shownPage(pager, R.id.information_gather_listview).getCount() == 2));
        GridView news = shownPage(pager, R.id.information_gather_listview);
        assertEquals("newest first", "批发商备货节奏", ((TextView) news.getChildAt(0).findViewById(R.id.title)).getText().toString());
        news.getChildAt(0).performClick();
        reach(News_DetailsActinity.class);
        assertEquals("903", screen.activity.getIntent().getStringExtra("Information_details_id"));
        assertTrue(screen.await(() -> "0".equals(text(R.id.news_details_review_num))));
        // Publishing with an empty input only toasts. A typed comment is stored on the seeded news
        // item in the server's home data.
        screen.click(R.id.news_details_publish);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.news_details_input, "春装来得早");
        screen.click(R.id.news_details_publish);
        assertTrue(screen.await(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("春装来得早", server.store.home.news.get(2).comments.get(0).get("commentText"));
    }

    @Test
    public void aNewsItemsCommentsAreReadAndPosted() throws Exception {
        // Net_Work is set so the comments screen loads its list. The user is logged in, so the
        // comment box opens the input row instead of the login.
        prefs.edit().putBoolean("userLoading", true).putString("userId", "1001").putBoolean("Net_Work", true)
                .putString("longToken", server.store.newToken("1001")).commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), Comment_ParticularsActivity.class).putExtra("info_id", "902"));
        // The empty view is added once the list's answer is in.
        assertTrue(screen.await(() -> screen.activity.findViewById(R.id.none_text) != null && "暂无相关内容赶紧去评论吧!".equals(text(R.id.none_text))));
        screen.click(R.id.comment_particulars_et);
        assertTrue(shown(R.id.send_comment_rl));
        screen.type(R.id.write_comment, "备货要趁早");
        screen.click(R.id.sends_tv);
        GridView comments = ((PullToRefreshGridView) screen.find(R.id.comment_particulars_listview)).getRefreshableView();
        assertTrue(screen.await(() -> comments.getAdapter() != null && comments.getCount() == 1 && shown(R.id.comment_particulars_listview)));
        // Builds row 0 from the adapter to read the poster's store name and the comment text.
        View row = comments.getAdapter().getView(0, null, comments);
        assertEquals("衣橱小店", ((TextView) row.findViewById(R.id.comment_content)).getText().toString());
        assertEquals("备货要趁早", ((TextView) row.findViewById(R.id.comment_contents)).getText().toString());

        // Once logged out, the same tap leads to the login screen.
        prefs.edit().putBoolean("userLoading", false).commit();
        screen.click(R.id.comment_particulars_et);
        reach(NewMember_Login_Activity.class);
    }

    private void reachGoodsOfCategory(String categoryId) {
        reach(PresellListGoodsActivity.class);
        // The goods list for a subcategory is keyed by category id.
        assertEquals("categoryId", screen.activity.getIntent().getStringExtra("Kind_IfBrand"));
        assertEquals(categoryId, screen.activity.getIntent().getStringExtra("Kind_Id"));
    }

    @Test
    public void theCategoriesScreenListsSubcategoriesThatOpenTheirGoods() throws Exception {
        prefs.edit().putBoolean("Net_Work", true).commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), ClassificationActivity.class));
        ListView mains = (ListView) screen.find(R.id.listView);
        ListView subs = (ListView) screen.find(R.id.subListView);
        assertTrue(screen.await(() -> mains.getAdapter() != null && mains.getCount() == 2));
        // Main category 0 has three subcategories, the first being its "all" entry. Main category
        // 1's second subcategory opens category 2103.
        mains.performItemClick(mains.getChildAt(0), 0, 0);
        screen.settle();
        assertEquals(3, subs.getCount());
        assertEquals("全部上装", ((TextView) subs.getAdapter().getView(0, null, subs).findViewById(R.id.textview1)).getText().toString());
        mains.performItemClick(mains.getChildAt(1), 1, 1);
        screen.settle();
        assertEquals("裤装", ((TextView) subs.getAdapter().getView(1, null, subs).findViewById(R.id.textview1)).getText().toString());
        subs.getAdapter().getView(1, null, subs).performClick();
        reachGoodsOfCategory("2103");
    }

    @Test
    public void theCategoriesTabAndTheHomeGridOpenASubcategorysGoods() throws Exception {
        openMain();
        ViewPager pages = (ViewPager) screen.find(R.id.fragment_home_viewPager);
        // The home tab's category grid has four items. Item 2 opens category 2103.
        assertTrue(screen.await(() -> pages.getChildCount() == 1 && grid(R.id.home_gridView_item) == 4));
        ((AdapterView<?>) screen.find(R.id.home_gridView_item)).getChildAt(2).performClick();
        reachGoodsOfCategory("2103");

        openMain();
        MainActivity main = main();
        // The message_layout tab shows the expandable categories, two mains and two groups. After
        // choosing main 1, group 1 opens category 2104.
        screen.click(R.id.message_layout);
        ExpandableListView subs = (ExpandableListView) screen.find(R.id.subListView);
        assertTrue(screen.await(() -> grid(R.id.listView) == 2 && subs.getExpandableListAdapter() != null
                && subs.getExpandableListAdapter().getGroupCount() == 2));
        ListView mains = (ListView) screen.find(R.id.listView);
        mains.performItemClick(mains.getChildAt(1), 1, 1);
        assertTrue(screen.await(() -> "内衣配饰".equals(((Category) subs.getExpandableListAdapter().getGroup(1)).getCategoryName())));
        subs.getExpandableListAdapter().getGroupView(1, true, null, subs).performClick();
        reachGoodsOfCategory("2104");
        // Points the rule back at the saved main screen so the next click lands on its search
        // text, not on the goods list opened above.
        screen.activity = main;
        screen.click(R.id.goods_list_seachtext);
        reach(SearchActivity.class);
    }

    /** The recycler of the page the pager shows now. */
    private RecyclerView shownRecycler(ViewPager pager, int id) {
        // Returns the recycler of the page whose left edge matches the pager's scroll position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (RecyclerView) pager.getChildAt(i).findViewById(id);
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void theSeckillBlockOpensBothSalePagesAndAGoodsItemWithItsSeckill() throws Exception {
        openMain();
        assertTrue(screen.await(() -> "限时秒杀".equals(text(R.id.countdownViewSeckillTitle))));
        screen.click(R.id.home_secondLayout);
        reach(TimeSellActivity.class);
        ViewPager pager = (ViewPager) screen.find(R.id.time_sell_viewpager);
        assertTrue(screen.await(() -> shownRecycler(pager, R.id.time_sell_recycler).getChildCount() == 1));
        RecyclerView running = shownRecycler(pager, R.id.time_sell_recycler);
        assertEquals("秒杀款加绒卫衣", ((TextView) running.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        // The second page has no sales and shows its empty view.
        screen.click(R.id.time_sell_page2_title);
        assertTrue("nothing comes next", screen.await(() -> pager.getCurrentItem() == 1 && pager.getChildCount() == 2
                && pager.getChildAt(1).findViewById(R.id.time_sell_empty).getVisibility() == View.VISIBLE));
        screen.click(R.id.time_sell_page1_title);
        // The running sale opens the product as Type 4 with its seckill id, and the product header
        // shows the seckill price.
        running.getChildAt(0).performClick();
        reach(ProductActivity.class);
        Intent product = screen.activity.getIntent();
        assertEquals("30004", product.getStringExtra("Good_Id"));
        assertEquals("7001", product.getStringExtra("SecondsId"));
        assertEquals(4, product.getIntExtra("Type", 0));
        assertTrue("the product's seckill header", screen.await(() -> "¥29.00".equals(text(R.id.killPriceTv))));
    }

    @Test
    public void aSeckillPriceWithCentsShowsThem() throws Exception {
        // Sets a seckill price with non-zero cents in the shared store, so the row must show both
        // decimals.
        server.store.goodsById("30004").seckill.price = "29.90";
        screen.open(new Intent(RuntimeEnvironment.getApplication(), TimeSellActivity.class));
        ViewPager pager = (ViewPager) screen.find(R.id.time_sell_viewpager);
        assertTrue(screen.await(() -> shownRecycler(pager, R.id.time_sell_recycler).getChildCount() == 1));
        View row = shownRecycler(pager, R.id.time_sell_recycler).getChildAt(0);
        assertEquals("¥29.90", ((TextView) row.findViewById(R.id.pic_tv)).getText().toString());
    }

    @Test
    public void theOlderSeckillListOpensARunningSale() throws Exception {
        screen.open(new Intent(RuntimeEnvironment.getApplication(), SecKillActivity.class));
        ListView list = ((PullToRefreshListView) screen.find(R.id.sec_kill_list)).getRefreshableView();
        assertTrue(screen.await(() -> list.getCount() == 2));
        // Pulled up: one page holds every sale.
        screen.pull(R.id.sec_kill_list, false);
        assertTrue(screen.await(() -> "没有更多数据！".equals(ShadowToast.getTextOfLatestToast())));
        list.performItemClick(list.getChildAt(1), 1, 1);
        reach(ProductActivity.class);
        assertEquals("7001", screen.activity.getIntent().getStringExtra("SecondsId"));
        assertEquals("30004", screen.activity.getIntent().getStringExtra("Good_Id"));
    }

    /** The screen the last tap started, with its extras, as the host would open it. */
    private Intent started() {
        // Reads the intent main recorded without leaving it, and fails when the tap started
        // nothing.
        Intent next = shadowOf(main()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void theLiveTilesOpenTheLiveScreensAndTheCouponPage() throws Exception {
        openMain();
        assertTrue(screen.await(() -> shown(R.id.fragmentHomeLiveId)));
        // Each tile's tap is checked from main's recorded starts: watching presenter 2001, the
        // live list of type 1, then coupons.
        screen.click(R.id.doubleTenthActivityIm);
        Intent watch = started();
        assertEquals(AudienceActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("2001", watch.getStringExtra("presenterId"));
        screen.click(R.id.fragmentLiveImageView1);
        Intent live = started();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("1", live.getStringExtra("typeID"));
        screen.click(R.id.fragmentLiveImageView2);
        assertEquals(GetCouponsActivity.class.getName(), started().getComponent().getClassName());
        assertFalse("the fourth tile has no seat", shown(R.id.fragmentLiveImageView3));
    }

    @Test
    public void theHomeAdvertAndTheFloatCouponOpenTheCouponPage() throws Exception {
        openMain();
        // The home advert dialog shows on its own. Its image closes it and opens coupons with
        // source "4". The floating coupon image opens them too.
        assertTrue(screen.await(() -> ShadowDialog.getLatestDialog() instanceof HomeAdDialog && ShadowDialog.getLatestDialog().isShowing()));
        screen.click(R.id.home_fragment_dialog_img);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent coupons = started();
        assertEquals(GetCouponsActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("4", coupons.getStringExtra("source"));
        assertTrue(shown(R.id.home_float_img));
        screen.click(R.id.home_float_img);
        assertEquals(GetCouponsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theMessageIconShowsUnreadMessagesAndOpensTheMessageCentre() throws Exception {
        // Logs in as the other account to send a direct message to user 1001's account, then logs
        // back in as 1001, so main finds an unread message.
        ImStore im = ImStore.getInstance();
        im.login(new LoginInfo("kiso-2002", "t"));
        im.sendMessage(new IMMessage("kiso-1001", SessionTypeEnum.P2P, "新款到了", null));
        im.login(new LoginInfo("kiso-1001", "t"));
        openMain();
        assertTrue(screen.await(() -> shown(R.id.new_message_icon)));
        screen.click(R.id.home_message_btn);
        reach(MessageCenterActivity.class);
    }

    @Test
    public void aPhotoFindsSimilarGoodsNarrowedByCategory() throws Exception {
        openMain();
        screen.click(R.id.searchCameraLayout);
        reach(CameraActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Writes an 8×8 PNG to the cache directory to stand as the picked photo.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Counts image searches before the photo is picked, so the wait can expect exactly two
        // more.
        long before = requests("esSearch/image");
        ((CameraActivity) screen.activity).onPictureSelected(photo.getPath());
        // the view loads the first page twice: at once and, for its pull-to-refresh, 200 ms later
        assertTrue(screen.show(), screen.await(() -> requests("esSearch/image") == before + 2 && grid(R.id.new_goods_gridView) == 13));
        screen.quiet(); // the second answer too
        assertEquals("已找到13个相似商品", text(R.id.totalGoodNum));
        RecyclerView chips = (RecyclerView) screen.find(R.id.recyclerView);
        assertTrue(screen.await(() -> chips.findViewHolderForAdapterPosition(0) != null));
        // The first category chip narrows the result to three goods. Later sorts keep that
        // category, 2101, in the request.
        chips.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(lastRequest("esSearch/image") + text(R.id.totalGoodNum), screen.await(() -> "已找到3个相似商品".equals(text(R.id.totalGoodNum))));
        screen.click(R.id.new_goods_sell_tv);
        assertTrue(screen.await(() -> "3".equals(lastRequest("esSearch/image").get("sortType"))));
        assertEquals("2101", lastRequest("esSearch/image").get("categoryId"));
        // Quality is tapped twice before the grades list is read. Its first grade sends sort type
        // 5 with a non-empty quality id.
        screen.click(R.id.new_goods_quality_layout);
        screen.click(R.id.new_goods_quality_layout);
        ListView qualities = (ListView) screen.find(R.id.supplier_list_business);
        assertTrue(shown(R.id.supplier_list_business) && screen.await(() -> qualities.getCount() > 0));
        qualities.performItemClick(qualities.getChildAt(0), 0, 0);
        assertTrue(screen.await(() -> "5".equals(lastRequest("esSearch/image").get("sortType"))
                && !lastRequest("esSearch/image").get("qualityId").isEmpty()));
    }

    @Test
    public void aScannedCodeOpensItsPageOrShowsItsText() throws Exception {
        openMain();
        // Grants the camera permission before the tap, so the scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.click(R.id.home_search_scan_icon);
        reach(Scan_QR_CodeActivity.class);
        Scan_QR_CodeActivity scan = (Scan_QR_CodeActivity) screen.activity;
        // Plain scanned text is toasted. A link to the server opens the in-app web page with sign
        // "1" and finishes the scanner.
        scan.handleResult("CZC-30001");
        assertEquals("CZC-30001", ShadowToast.getTextOfLatestToast());
        scan.handleResult(server.root() + "h5/shop.html");
        reach(Home_webActivity.class);
        assertEquals(server.root() + "h5/shop.html", screen.activity.getIntent().getStringExtra("html"));
        assertEquals("1", screen.activity.getIntent().getStringExtra("sign"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void theSupplierImageOpensTheSuppliersList() throws Exception {
        openMain();
        assertTrue(screen.await(() -> shown(R.id.home_centre_gys)));
        screen.click(R.id.home_centre_gys);
        assertEquals(SupplierListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theSuppliersListShowsItsSuppliersOnScreen() throws Exception {
        screen.open(SupplierListActivity.class);
        // The supplier list is a pull-to-refresh grid. Two suppliers are bound, and at least one
        // row is drawn.
        GridView grid = ((SupplierListActivity) screen.activity).refreshGridView.getRefreshableView();
        // Its rows are drawn (how many fit depends on the pictures' sizes as they come in).
        assertTrue(screen.await(() -> grid.getChildCount() > 0 && grid.getAdapter().getCount() == 2));
    }
}
