/*
 * Robolectric tests walk the viewer's side of live selling against an in-process ApiServer,
 * reading and changing its Store directly to set up rooms and check what the app sent. Each test
 * opens pages through the Screen rule and polls with await until text or views appear. It then
 * checks the intent a tap started, or the store's wallet, coupons, follows, reports and request
 * log. Before each test, preferences log user 1001 in with a token the store minted, and frames
 * are paused until the test ends. Helpers stand in for the other side: anchorSays sends a live IM
 * group message, anchorAppAsks posts to the server, minutesPass moves the main looper's clock, and
 * holdAnswers blocks the server's answers.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import qiso.czc.activity.czc_version10.live.LiveActivity;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.activity.czc_version10.live.audience.AudienceActivity;
import qiso.czc.activity.czc_version10.live.audience.LiveFinishActivity;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import server.Store;
import start.Screen;

/** Live selling as a viewer runs it: the rooms by category, a room, its chat, goods and coupons, the end. */
@RunWith(RobolectricTestRunner.class)
public class LiveWatchJobsTest {

    static {
        // Starts the server as the class loads, before the runner builds any test instance; the
        // instance field below calls start() again and keeps what it returns.
        ApiServer.start();
    }

    /**
     * Tests use this for root() when building URLs, and for its store: the seeded rooms, wallets,
     * coupons, follows and the log of requests the app made.
     */
    private final ApiServer server = ApiServer.start();
    /**
     * Holds the page in front as screen.activity; tests set that field back by hand when they
     * return to a page they left open.
     */
    @Rule
    public final Screen screen = new Screen();

    /**
     * Runs before each test. Every test starts as user 1001 unless it calls loggedInAs.
     */
    @Before
    public void host() {
        Screen.host();
        // The live home's hint bounces for ever: frames wait for the clock, as on a device.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The token comes from the store itself, so the server accepts the app's requests as user
        // 1001. commit() writes synchronously, so the first page a test opens already reads these
        // values. The channelId set here reappears in the share links checked further down.
        ImageLoaderApplication.getPreferences().edit().putBoolean("userLoading", true).putString("userId", "1001").putString("userType", "1")
                .putString("channelId", "11470624249826").putString("storeName", "衣橱小店")
                .putString("longToken", server.store.newToken("1001")).commit();
    }

    @After
    public void framesAsBefore() {
        // Undoes the pause from host(), so frames run again for whatever runs next in the same
        // process.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
    }

    /** The rows of the list on the live home's current tab. */
    private RecyclerView tabList(int tab) {
        // Returns null while the pager has no adapter or the tab's fragment has no view yet, so
        // callers poll it inside await and treat null as "not yet".
        ViewPager pager = (ViewPager) screen.find(R.id.view_pager);
        if (pager.getAdapter() == null) return null;
        android.view.View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
    }

    /** Lays the list out on a phone-sized screen, so that its rows are views to tap. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Frames are paused, so the list only binds and places its rows when measured and laid out
        // by hand. EXACTLY specs give it a fixed 720 by 2560 box whatever its parent says.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2560, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        return list;
    }

    /**
     * Gives -1 when there is no list or adapter yet, so "not loaded" can't be mistaken for an
     * empty list (0). The count is the adapter's, which here includes the load-more row.
     */
    private int rows(int tab) {
        RecyclerView list = tabList(tab);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void theLiveRoomsByCategoryPageAndOpenARoom() throws Exception {
        // typeID 1 opens the live home on its followed tab; user 1001 follows no one at first,
        // hence the empty hint awaited below.
        screen.open(LiveActivity.class, "typeID", "1");
        assertTrue(screen.show(), screen.await(() -> screen.count(R.id.tab_RecyclerView) == 4));
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("你还没有关注主播哦")));
        assertTrue(screen.show(), !screen.show().contains("重新加载"));
        ViewPager pager = (ViewPager) screen.find(R.id.view_pager);
        pager.setCurrentItem(3, false); // at once: nothing draws here, so a slide would never end
        // The first page of the men's wear tab: 10 of its 11 rooms (and the row that loads more).
        assertTrue(screen.show(), screen.await(() -> rows(3) == 11));
        // The screen as it lays itself out gives the list room: its rows show.
        assertTrue(screen.show(), screen.await(() -> tabList(3).getChildCount() > 0));
        // Taken once the rows show; the same list object is then laid out again on every poll
        // below.
        RecyclerView list = tabList(3);
        // The first room's viewers, counted once.
        assertTrue(screen.show(), screen.show().contains("#tvLiveLazyNumber \"80观看\""));
        // Scrolled to its end, the list loads the next page: the 11th room.
        assertTrue(screen.show(), screen.await(() -> {
            // A scroll far past the end reaches the last row and triggers the next page. It is
            // laid out again on each poll because the appended rows only become children after a
            // new layout. The check reads the adapter's data, so it does not count the load-more
            // row.
            laidOut(list).scrollBy(0, 100000);
            return ((BaseRecyclerAdapter<?>) list.getAdapter()).data.size() == 11;
        }));
        // Back to the top, then laid out so that child 0 is the first room, which the click opens
        // as room 7002.
        list.scrollToPosition(0);
        laidOut(list).getChildAt(0).performClick();
        Intent room = screen.started();
        assertEquals(AudienceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("7002", room.getStringExtra("roomID"));
    }

    @Test
    public void aRoomIsWatchedWithItsNoticeAndChat() throws Exception {
        // Room 7001 with its anchor 2001 is on air in the store; the welcome notice in its chat is
        // the sign that the room has loaded.
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
    }

    /** The anchor says something in the room: a group message through the live IM, as the anchor's app sends it. */
    private void anchorSays(String groupId, int type, String content) {
        // Builds the anchor's message as JSON from LiveInfoMsgModel (user 2001, role 2, the
        // anchor's nickname, the room's group id) and sends it as the bytes of a custom element.
        // The callback is null, so the tests check delivery only by what the page then shows.
        qiso.czc.model.cn.live.LiveInfoMsgModel<String> msg = new qiso.czc.model.cn.live.LiveInfoMsgModel<>();
        msg.setType(type);
        msg.setContent(content);
        msg.setUserId("2001");
        msg.setNickName("锦华服饰厂");
        msg.setGroupId(groupId);
        msg.setRole(2);
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        elem.setData(new com.google.gson.Gson().toJson(msg).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.tencent.imsdk.TIMMessage message = new com.tencent.imsdk.TIMMessage();
        message.addElement(elem);
        com.tencent.imsdk.TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.Group, groupId).sendMessage(message, null);
    }

    @Test
    public void theViewerChatsAndHearsTheAnchorThenTheLiveEnds() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        // Type 1009 with this content is expected to appear as a chat line on the viewer's page.
        anchorSays("live-7001", 1009, "新款到了");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("新款到了")));
        screen.click(R.id.rlSendMessage);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.mEditInput) != null && screen.find(R.id.mEditInput).isShown()));
        screen.type(R.id.mEditInput, "有加微信的优惠吗");
        screen.click(R.id.mBtnSend);
        // The sent text comes back masked: "有加微信的优惠吗" shows as "有加***的优惠吗", the two signs in the
        // middle replaced by three stars.
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("有加***的优惠吗")));
        // The anchor's app closes the live: the viewer is taken to the end page with the anchor's summary and the rooms on air.
        anchorAppAsks("liveInfo/closeLiveInfo?liveInfoId=7001&likeNum=60&shareNum=0");
        // Nothing is tapped on the viewer's side; the close reaches the page only through the
        // server, and the page finishes itself and starts the end page.
        assertTrue(screen.await(() -> screen.activity.isFinishing()));
        Intent end = screen.started();
        assertEquals(LiveFinishActivity.class.getName(), end.getComponent().getClassName());
        // Opens the started intent itself, so the end page gets the extras the room page put on
        // it.
        screen.open(end);
        // The page's header and its recommended rooms are rows of its list.
        RecyclerView list = (RecyclerView) screen.find(R.id.recyclerView);
        assertTrue(screen.show(), screen.await(() -> {
            // Laid out again on each poll, because the header and recommended rows only become
            // children after their answers arrive.
            laidOut(list);
            return screen.show().contains("锦华服饰厂") && screen.show().contains("男装工厂直供") && screen.show().contains("男装批发第2场");
        }));
    }

    /** The anchor's app (another device) asks the server, as it does from its own screen. */
    private void anchorAppAsks(String pathAndQuery) throws Exception {
        // The path must already carry a query ("?…") because uid=2001 is appended with '&'. The
        // POST has no body, and reading the response code is what sends the request; only status
        // 200 is checked.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.root() + ApiServer.CONTROLLER + pathAndQuery + "&uid=2001").openConnection();
        http.setRequestMethod("POST");
        assertEquals(200, http.getResponseCode());
    }

    /** The first view under the given one that carries the tag, or null. */
    private static android.view.View tagged(android.view.View view, int key) {
        // A depth-first search in child order: the view itself first, then each child's subtree,
        // so the first match in drawing order wins.
        if (view.getTag(key) != null) return view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = tagged(((android.view.ViewGroup) view).getChildAt(i), key);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theRecommendedTabsBannerOpensItsRoom() throws Exception {
        // typeID 2 opens the live home on its recommended tab, which is pager index 1 here.
        screen.open(LiveActivity.class, "typeID", "2");
        // The banner view carries the tag only once its row is bound, so the list is laid out
        // again on every poll until the tagged view exists.
        assertTrue(screen.show(), screen.await(() -> rows(1) > 1 && tagged(laidOut(tabList(1)), R.id.home_image_position_id) != null));
        Screen.clicksOn();
        tagged(tabList(1), R.id.home_image_position_id).performClick();
        Intent room = screen.started();
        assertEquals(AudienceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("7001", room.getStringExtra("roomID"));
    }

    @Test
    public void anAnnouncedRoomWhoseAnchorIsLateClosesAfterTheWait() throws Exception {
        // Room 7005 is announced but its anchor 2352 has not started, so the notice layer shows
        // instead of the stream.
        screen.open(AudienceActivity.class, "roomID", "7005", "presenterId", "2352");
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.lyNotice).isShown() && screen.show().contains("马上开播的毛衣专场")));
        // Minutes pass (the page may load the room twice at first, and count again from the answer).
        assertTrue(screen.show(), screen.await(() -> {
            // One minute per poll, so the wait moves forward only as fast as the page's own timers
            // need.
            minutesPass(1);
            return screen.show().contains("主播有事耽搁了，请稍等片刻");
        }));
        assertTrue(screen.show(), screen.await(() -> {
            minutesPass(1);
            return "主播异常迟到，关播啦".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }));
        // The page closes itself with the toast and hands the room id on to the end page as
        // liveInfoId.
        assertTrue(screen.activity.isFinishing());
        Intent end = screen.started();
        assertEquals(LiveFinishActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("7005", end.getStringExtra("liveInfoId"));
    }

    @Test
    public void anAnnouncedRoomWhoseAnchorIsAnHourLateClosesAtOnce() throws Exception {
        // Moves room 7005's announced start 65 minutes into the past (3,900,000 ms before now), in
        // the default time zone, with endAfterTime set to 10. Opened this way, the page closes the
        // room without any minutes being passed.
        for (Store.LiveRoom r : server.store.live.rooms) {
            if (!r.id.equals("7005")) continue;
            r.preStartTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 65 * 60000L));
            r.endAfterTime = 10;
        }
        screen.open(AudienceActivity.class, "roomID", "7005", "presenterId", "2352");
        assertTrue(screen.show(), screen.await(() -> "主播异常迟到，关播啦".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(LiveFinishActivity.class.getName(), screen.started().getComponent().getClassName());
    }

    @Test
    public void aMessageIsCutToTheBoxsTwentySigns() throws Exception {
        // Room 7001 as user 1001 again; this test covers the input box's length limit, not the
        // room's.
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.rlSendMessage);
        assertTrue(screen.await(() -> screen.find(R.id.mEditInput) != null && screen.find(R.id.mEditInput).isShown()));
        // The box takes 20 signs (60 bytes here, within the room's 160): the rest of a longer text is dropped.
        screen.type(R.id.mEditInput, "新款针织开衫新款针织开衫新款针织开衫新款针织开衫");
        assertEquals("新款针织开衫新款针织开衫新款针织开衫新款", ((android.widget.TextView) screen.find(R.id.mEditInput)).getText().toString());
        screen.click(R.id.mBtnSend);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("新款针织开衫新款针织开衫新款针织开衫新款")));
        // The 21st sign, "针", must not appear, so the chat line holds exactly what the box held.
        assertTrue(!screen.show().contains("新款针织开衫新款针织开衫新款针织开衫新款针"));
    }

    @Test
    public void aMutedViewerCannotSpeak() throws Exception {
        // Mutes user 1001 in the store's first room; the test relies on that room being 7001, the
        // room it opens next.
        server.store.live.rooms.get(0).muted.add("1001");
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.rlSendMessage);
        assertTrue(screen.await(() -> screen.find(R.id.mEditInput) != null && screen.find(R.id.mEditInput).isShown()));
        screen.type(R.id.mEditInput, "你好");
        screen.click(R.id.mBtnSend);
        // The page reports the refusal with a toast, and the typed text does not reach the chat.
        assertTrue(screen.show(), screen.await(() -> "主播已禁止你发言".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(!screen.show().contains("你好"));
    }

    @Test
    public void theViewerFollowsTheAnchorWhoThenShowsUnderFollowed() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        // Following hides the follow button; the store then lists 2001 among 1001's stars.
        screen.click(R.id.rlLiveHeadAttion);
        assertTrue(screen.await(() -> !screen.find(R.id.rlLiveHeadAttion).isShown()));
        assertTrue(server.store.live.stars.get("1001").contains("2001"));
        // Back on the live home's followed tab, the anchor's room now fills at least one row and
        // the empty hint is gone.
        screen.open(LiveActivity.class, "typeID", "1");
        assertTrue(screen.show(), screen.await(() -> rows(0) >= 1 && !screen.show().contains("你还没有关注主播哦")));
    }

    @Test
    public void theRoomsGoodsOnSaleLeadToTheProduct() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        // Opens the room's goods panel; its title counts the two goods on sale.
        screen.click(R.id.rlliveShopping);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("在售商品(2)")));
        RecyclerView goods = (RecyclerView) screen.find(R.id.recyclerView);
        assertTrue(screen.await(() -> laidOut(goods).getChildCount() >= 2));
        // Row index 1 is the one checked and tapped; its button reads "去购买", and tapping it opens
        // product 30002 with the room's id passed along.
        assertEquals("去购买", ((android.widget.TextView) goods.getChildAt(1).findViewById(R.id.itemCouponsUseThe)).getText().toString());
        goods.getChildAt(1).findViewById(R.id.rlAndienceGood).performClick();
        screen.settle();
        Intent product = screen.started();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("30002", product.getStringExtra("Good_Id"));
        assertEquals("7001", product.getStringExtra("live_info_id"));
    }

    @Test
    public void aCouponTheAnchorPushesIsClaimedOnceThenUsedAtCheckout() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        // The anchor's app pushes ticket 8801 into room 7001; the coupon card then shows on the
        // viewer's page with its validity text.
        anchorAppAsks("liveAuth/checkTicket?ticketId=8801&liveInfoId=7001");
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.rlCouponsReceive) != null && screen.find(R.id.rlCouponsReceive).isShown()));
        assertTrue(screen.show(), screen.show().contains("有效期：2026.12.01-2026.12.31"));
        // Counts 1001's coupons from anchor 2001 before the claim, so that exactly one more can be
        // checked afterwards.
        int had = server.store.couponsOf("1001", "2001").size();
        screen.click(R.id.rlCouponsReceive);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("去使用")));
        assertEquals(had + 1, server.store.couponsOf("1001", "2001").size());
        // The same control, now reading "去使用", leads to the anchor's goods rather than claiming
        // again.
        screen.click(R.id.rlCouponsReceive);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("在售商品(2)")));
        // Used on the anchor's goods: five pieces (its least order) of 88.00 pass its 200.
        RecyclerView goods = (RecyclerView) screen.find(R.id.recyclerView);
        assertTrue(screen.await(() -> laidOut(goods).getChildCount() >= 2));
        goods.getChildAt(1).findViewById(R.id.rlAndienceGood).performClick();
        screen.settle();
        screen.open(screen.started());
        assertTrue(screen.show(), screen.await(() -> screen.activity.findViewById(R.id.buyBtn) != null));
        Screen.clicksOn();
        screen.activity.findViewById(R.id.buyBtn).performClick();
        assertTrue(screen.show(), screen.await(() -> screen.followed() instanceof ProductFeatureSelectionActivity));
        ProductFeatureSelectionActivity skus = (ProductFeatureSelectionActivity) screen.activity;
        assertTrue(screen.await(() -> skus.skuAdapter.getCount() > 0));
        android.view.View size = skus.skuAdapter.getView(0, null, (android.widget.ListView) screen.find(R.id.featureSkuList));
        // Five taps on the first size's plus button give the five pieces the comment above counts
        // on.
        for (int n = 0; n < 5; n++) size.findViewById(R.id.featureSkuPlus).performClick();
        screen.click(R.id.featureBuyBtn);
        assertTrue(screen.show(), screen.await(() -> screen.followed() instanceof My_orderActivity));
        android.app.Activity confirm = screen.activity;
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("锦华满200减20")));
        // Taps the coupon row on the order confirmation page by its text; that opens the coupon
        // chooser.
        clickText(confirm.getWindow().getDecorView(), "锦华满200减20");
        assertTrue(screen.show(), screen.await(() -> screen.followed() instanceof MyCouponSelectActivity));
        android.app.Activity chooser = screen.activity;
        RecyclerView coupons = (RecyclerView) screen.find(R.id.coupon_select_recyclerView);
        assertTrue(screen.show(), screen.await(() -> laidOut(coupons).getChildCount() > 0 && screen.show().contains("直播专享券")));
        clickText(coupons, "直播专享券");
        // Picking a coupon finishes the chooser at once.
        assertTrue(chooser.isFinishing());
        // Points the rule back at the confirmation page, which stayed open under the chooser, so
        // that the checks below read it.
        screen.activity = confirm;
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("直播专享券")));
        // The live coupon's 20 and the platform's own 30 off the 440.00.
        assertEquals("- ¥50.00", ((android.widget.TextView) screen.find(R.id.amount_money)).getText().toString());
    }

    /** Logs in as another user of the live part (the store's own token), as the login screen leaves it. */
    private void loggedInAs(String userId) {
        // Only userId and the token change; the other preferences from host(), such as channelId,
        // stay as they were.
        ImageLoaderApplication.getPreferences().edit().putString("userId", userId).putString("longToken", server.store.newToken(userId)).commit();
    }

    /** Lets the device's clock run on by that long (timers, countdowns), a minute at a time. */
    private void minutesPass(int minutes) {
        // Each step moves the main looper's clock by one minute, runs what fell due, and then
        // settles the screen before the next step. Stepping this way lets work posted by one timer
        // run before the clock moves on. Zero minutes does nothing.
        for (int i = 0; i < minutes; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
            screen.settle();
        }
    }

    /** The view with that id in the live home's reward dialog while it shows, else null. */
    private android.view.View reward(int id) {
        // Looks through the support fragments for a LivePageDialog whose dialog is showing. A null
        // entry in the list fails instanceof and is skipped, and so is a dialog fragment whose
        // dialog is not yet created. The first showing one is searched for the id.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen.activity).getSupportFragmentManager().getFragments()) {
            android.app.Dialog d = f instanceof qiso.czc.customview.cn.live.LivePageDialog ? ((qiso.czc.customview.cn.live.LivePageDialog) f).getDialog() : null;
            if (d != null && d.isShowing()) return d.findViewById(id);
        }
        return null;
    }

    private boolean rewardShows(int id) {
        // Looks the dialog up twice, so it must be showing at both calls.
        return reward(id) != null && reward(id).isShown();
    }

    /**
     * Holds the server's answers (one thread gives them all) until the latch is released: the screen is up
     * before its first answers come, as on a device.
     */
    private java.util.concurrent.CountDownLatch holdAnswers() throws Exception {
        // release lets the held answer finish; holding tells the test that the server's thread has
        // been caught.
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch holding = new java.util.concurrent.CountDownLatch(1);
        // The handler blocks its thread for up to 30 seconds and then answers with nothing, so a
        // forgotten release still ends the hold.
        server.on("test/hold", p -> {
            holding.countDown();
            release.await(30, java.util.concurrent.TimeUnit.SECONDS);
            return "";
        });
        // The request goes out from a thread of its own, because the handler blocks the answer and
        // would otherwise stop the test.
        new Thread(() -> {
            try {
                new java.net.URL(server.root() + ApiServer.CONTROLLER + "test/hold").openStream().close();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }).start();
        // Returns only once the server is blocked inside the handler, so the page opened next
        // cannot get an answer before the test counts release down.
        assertTrue(holding.await(10, java.util.concurrent.TimeUnit.SECONDS));
        return release;
    }

    @Test
    public void theLiveHomesWatchRewardIsReceivedOnceIntoWalletAndCoupons() throws Exception {
        // The wallet amount is a string; compareTo is used below, so 8 added to it matches however
        // many decimal places the server writes.
        java.math.BigDecimal had = new java.math.BigDecimal(server.store.wallet("1001").money);
        // The screen opens while answers are held, and the release comes only after it is up.
        java.util.concurrent.CountDownLatch answers = holdAnswers();
        screen.open(LiveActivity.class, "typeID", "2");
        answers.countDown();
        assertTrue(screen.show(), screen.await(() -> rewardShows(R.id.live_packet_btn)));
        assertEquals("立即领取", ((android.widget.TextView) reward(R.id.live_packet_btn)).getText().toString());
        Screen.clicksOn();
        reward(R.id.live_packet_btn).performClick();
        assertTrue(screen.show(), screen.await(() -> rewardShows(R.id.live_couponLayout) && !rewardShows(R.id.live_packet_btn)));
        // The reward adds exactly 8 to the wallet; for example, a wallet of 12.50 must read 20.50
        // after the claim.
        assertEquals(0, had.add(new java.math.BigDecimal("8")).compareTo(new java.math.BigDecimal(server.store.wallet("1001").money)));
        assertTrue(server.store.couponsOf("1001", "").stream().anyMatch(c -> "50".equals(c.discountMoney) && "直播观看奖励".equals(c.remark)));
        reward(R.id.live_couponLayout).performClick();
        Intent coupons = screen.started();
        assertEquals(MyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // Received once: the next visit asks again and offers nothing.
        int asked = server.store.requests.size();
        screen.open(LiveActivity.class, "typeID", "2");
        assertTrue(screen.await(() -> server.store.requests.subList(asked, server.store.requests.size()).stream()
                .anyMatch(r -> "live/getLiveReward".equals(r.get("path")))));
        // await gives false when its condition does not hold within the limit of 1000, so the
        // reward dialog must stay away that long.
        assertTrue(!screen.await(() -> rewardShows(R.id.live_packet_btn), 1000));
    }

    @Test
    public void aNewUserWatchesTheTimeOutAndClaimsTheWatchCoupon() throws Exception {
        // User 2351 has no orders, so the new-user badge shows, starting at 5.
        loggedInAs("2351");
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.liveActionView).isShown()
                && "5".equals(((android.widget.TextView) screen.find(R.id.tvLiveActionViewMoneny)).getText().toString())));
        // Ten seconds in, the page offers the new user's coupons (15 in all); the user takes note.
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.tvReceive) != null && screen.find(R.id.tvReceive).isShown()));
        screen.click(R.id.tvReceive);
        // After the tap, the screen's text no longer lists the tvReceive view at all.
        assertTrue(!screen.show().contains("#tvReceive"));
        screen.click(R.id.rlliveActionViewHead);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.livePopupWindowRewardRelativeLayout) != null
                && screen.find(R.id.livePopupWindowRewardRelativeLayout).isShown() && !screen.find(R.id.livePopupWindowCouponTextView).isShown()));
        // Not watched long enough: the server refuses the coupon.
        assertTrue(!server.store.live.watched.getOrDefault("2351", java.util.Collections.emptySet()).contains("1"));
        minutesPass(1);
        assertTrue(screen.show(), screen.await(() -> server.store.live.watched.get("2351").contains("1") && screen.find(R.id.livePopupWindowCouponTextView).isShown()));
        // Once stage "1" is watched, the badge amount goes from 5 to 10.
        assertEquals("10", ((android.widget.TextView) screen.find(R.id.tvLiveActionViewMoneny)).getText().toString());
        screen.click(R.id.livePopupWindowCouponTextView);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("去使用")));
        // The claimed coupon takes 5 off an order of 50.
        assertTrue(server.store.couponsOf("2351", "").stream().anyMatch(c -> "5".equals(c.discountMoney) && "50".equals(c.conditionMoney)));
        screen.click(R.id.livePopupWindowCouponTextView);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("在售商品(2)")));
    }

    @Test
    public void whenEveryWatchTimeRanOutUnclaimedTheLastCouponIsClaimedFromTheBadge() throws Exception {
        loggedInAs("2351");
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.liveActionView).isShown()));
        // Minutes pass one at a time until the store has two watch stages for 2351, with none of
        // them claimed in between.
        assertTrue(screen.show(), screen.await(() -> {
            minutesPass(1);
            return server.store.live.watched.getOrDefault("2351", java.util.Collections.emptySet()).size() == 2;
        }));
        screen.click(R.id.rlliveActionViewHead);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.livePopupWindowCouponTextView) != null
                && screen.find(R.id.livePopupWindowCouponTextView).isShown() && screen.show().contains("立即领取")));
        screen.click(R.id.livePopupWindowCouponTextView);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("去使用")));
        // Claimed from the badge once both stages have run out, the coupon is the later one: 10
        // off 100.
        assertTrue(server.store.couponsOf("2351", "").stream().anyMatch(c -> "10".equals(c.discountMoney) && "100".equals(c.conditionMoney)));
    }

    @Test
    public void aUserWithOrdersGetsNoNewUserCoupons() throws Exception {
        // User 1001 is taken to have orders, so the page shows its badge while it asks and hides
        // it when the answer comes.
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        // The answer hides the badge that the page shows while it asks.
        assertTrue(screen.await(() -> !screen.find(R.id.liveActionView).isShown()));
    }

    @Test
    public void aRoomAlreadyEndedShowsItsSummaryAndOtherRoomsOnAir() throws Exception {
        // Room 7004 has ended, so the page finishes at once and starts the end page.
        screen.open(AudienceActivity.class, "roomID", "7004", "presenterId", "2102");
        assertTrue(screen.show(), screen.await(() -> screen.activity.isFinishing()));
        Intent end = screen.started();
        assertEquals(LiveFinishActivity.class.getName(), end.getComponent().getClassName());
        screen.open(end);
        RecyclerView list = (RecyclerView) screen.find(R.id.recyclerView);
        // The back control takes its word's size and leaves the list its room on screen.
        assertTrue(screen.show(), screen.await(() -> list.getChildCount() > 0) && screen.show().contains("返回"));
        // The header, then the rooms on air (not the ended one): 7001, 7002, 7011, 7012.
        assertTrue(screen.show(), screen.await(() -> laidOut(list).getChildCount() >= 5 && screen.show().contains("换标志的厂")));
        assertTrue(screen.show(), screen.show().contains("秋冬新款针织上新") && screen.show().contains("男装批发第2场"));
        assertTrue(!screen.show().contains("昨日童装专场"));
        // The viewer follows the anchor from the header.
        list.getChildAt(0).findViewById(R.id.iv_care).performClick();
        assertTrue(screen.await(() -> server.store.live.stars.getOrDefault("1001", java.util.Collections.emptySet()).contains("2102")));
        // 进入 on the last row, 男装批发第2场, opens that room.
        laidOut(list).getChildAt(4).findViewById(R.id.layout_click).performClick();
        Intent room = screen.started();
        assertEquals(AudienceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("7012", room.getStringExtra("roomID"));
    }

    @Test
    public void theRoomIsSharedAsAPosterAndAsACard() throws Exception {
        // The poster is saved to storage, so the write permission is granted before the page asks
        // for it.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.liveShareImRelativeLayout);
        // The share sheet's poster comes from the server; the save is tried only after its request
        // is logged.
        assertTrue(screen.show(), screen.await(() -> server.store.requests.stream().anyMatch(r -> "qrnew/queryLiveSharePic".equals(r.get("path")))));
        assertTrue(screen.show(), screen.await(() -> {
            // Tapped on every poll, because the save only succeeds once the poster has loaded.
            screen.find(R.id.savePicture).performClick();
            return "海报保存成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }));
        screen.click(R.id.friendsShare);
        assertTrue(screen.show(), screen.await(() -> {
            // The chooser wraps the actual send intent in EXTRA_INTENT. Its text carries the room
            // title and a link whose channelId is the one host() stored.
            Intent chooser = screen.started();
            if (chooser == null) return false;
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            return text.contains("秋冬新款针织上新") && text.contains("liveInfoId=7001&channelId=11470624249826&source=share");
        }));
        // The live home shares its own card from its share sheet.
        screen.open(LiveActivity.class, "typeID", "2");
        screen.click(R.id.shareLiveHhomepage);
        screen.click(R.id.mLayoutWxShare);
        assertTrue(screen.show(), screen.await(() -> {
            Intent chooser = screen.started();
            // The live home's card carries the same channelId, in a link to the live index page.
            return chooser != null && ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                    .contains("/pages/liveIndex/liveIndex?channelId=11470624249826");
        }));
    }

    @Test
    public void theViewerReportsTheRoomWithAPicture() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.ivLiveMore);
        // Item 1 of the room's menu grid opens the report page.
        screen.tapItem(R.id.gridViewAuchorMenu, 1);
        assertTrue(screen.show(), screen.followed() instanceof qiso.czc.activity.czc_version10.live.audience.ReportActivity);
        RecyclerView types = (RecyclerView) screen.find(R.id.mRecyclerView);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("虚假宣传")));
        laidOut(types);
        // The report type is picked by its text; the store later records it as reportType "2".
        clickText(types, "虚假宣传");
        assertTrue(screen.followed() instanceof qiso.czc.activity.czc_version10.live.audience.ReportDetailActivity);
        android.app.Activity form = screen.activity;
        screen.type(R.id.etReportDetailReason, "直播中售卖假冒品牌");
        screen.click(R.id.btReportDetailSub);
        // Submitting with a reason but no picture is refused with this toast.
        assertEquals("请上传举报图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The first cell of the picture grid opens the picture source menu.
        laidOut((RecyclerView) screen.find(R.id.recyclerview)).getChildAt(0).findViewById(R.id.ratioReLiveReportPic).performClick();
        assertTrue(screen.followed() instanceof User_Set_PopViewActivity);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Item 1 of that menu starts the camera for a result, naming the file it should write
        // through EXTRA_OUTPUT.
        screen.tapItem(R.id.listView, 1);
        Intent camera = org.robolectric.Shadows.shadowOf(screen.activity).getNextStartedActivityForResult().intent;
        android.net.Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The test writes a 40 by 40 PNG under qiso/load with the name taken from that Uri, as a
        // camera would, before the result is handed back.
        java.io.File shot = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "qiso/load/" + photo.getLastPathSegment());
        try (java.io.OutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent, so the page reads the file it named for the camera.
        org.robolectric.Shadows.shadowOf(screen.activity).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        assertTrue(screen.followed() instanceof qiso.czc.activity.czc_version10.live.audience.ReportImageActivity);
        screen.click(R.id.btn_save);
        // Back to the report form, which stayed open behind the image page.
        screen.activity = form;
        screen.click(R.id.btReportDetailSub);
        assertTrue(screen.show(), screen.await(() -> "举报成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
        java.util.Map<String, String> report = server.store.live.reports.get(0);
        assertEquals("7001", report.get("liveInfoId"));
        assertEquals("2", report.get("reportType"));
        assertEquals("直播中售卖假冒品牌", report.get("content"));
        // The picture was uploaded first: the saved report points at an image under the server's
        // img/ path.
        assertTrue(report.get("imgUrls"), report.get("imgUrls").startsWith(server.root() + "img/"));
    }

    /** Taps the view in the list that shows the text (the row's own clickable view). */
    private static void clickText(android.view.View view, String text) {
        // A matching TextView is tapped through its nearest clickable ancestor, so such an
        // ancestor must exist. The search goes on through every child, so each matching text under
        // the view gets a tap, not just the first.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            android.view.View v = view;
            while (!v.isClickable()) v = (android.view.View) v.getParent();
            v.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) clickText(((android.view.ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void theMiniPlayerOnAProductPagePlaysTheRoomAndLeadsBack() throws Exception {
        // A product opened from a live room carries the room's id, its stream URL and the anchor's
        // id, so the page shows a mini player.
        Intent product = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("Good_Id", "30002")
                .putExtra("live_info_id", "7001").putExtra("live_puall_url", "http://127.0.0.1/live/7001_hd.flv").putExtra("live_get_user_id", "2001");
        screen.open(product);
        assertTrue(screen.find(R.id.livePalyerView).isShown());
        screen.click(R.id.rlLivePlayViewClose);
        assertTrue(!screen.find(R.id.livePalyerView).isShown());
        // Reopened, since the close above hid the player for that page; tapping the player then
        // finishes the product page, going back toward the room.
        screen.open(product);
        screen.click(R.id.elLivLivePlayView);
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void theLiveImLogsInAfterTheAppsLogin() throws Exception {
        // A new process: no one is logged in to the app or to the live IM yet.
        qiso.czc.utils.common.Live.LiveMangerUtil.getInstance().LoginOut();
        ImageLoaderApplication.getPreferences().edit().clear().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false).commit();
        screen.open(App_StartActivity.class);
        assertTrue(screen.await(() -> screen.followed() instanceof NewMember_Login_Activity));
        // Phone 13100002351 logs in as user 2351; the live IM must then log in as that same user.
        screen.type(R.id.user_name_et, "13100002351");
        screen.type(R.id.psd_et, "abc123");
        screen.click(R.id.login_btn);
        assertTrue(screen.show(), screen.await(() -> screen.followed() instanceof MainActivity));
        assertTrue(screen.await(() -> "2351".equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser())));
    }

    @Test
    public void theForcedLogoutDialogClearsTheSessionAndLeadsToTheLogin() throws Exception {
        // The dialog is opened as the live IM would open it when a token is invalid, with the
        // message it shows.
        Intent dialog = new Intent(RuntimeEnvironment.getApplication(), qiso.czc.activity.czc_version10.live.LiveOutDialogActivity.class)
                .putExtra("activity_content", "你的账号已在其他设备登录").putExtra("isTokenInvalid", true);
        screen.open(dialog);
        assertTrue(screen.show().contains("你的账号已在其他设备登录"));
        // The default passed is true, so this holds only if the dialog has stored userLoading as
        // false, not merely removed it.
        assertTrue(!ImageLoaderApplication.getPreferences().getBoolean("userLoading", true));
        screen.click(R.id.btTostSure);
        assertTrue(screen.activity.isFinishing());
        assertEquals(NewMember_Login_Activity.class.getName(), screen.started().getComponent().getClassName());
        // After confirming, the live IM has no logged-in user left.
        assertEquals("", com.tencent.imsdk.TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void theLiveTestScreensOpenTheirPagesAndDialogs() throws Exception {
        // The test screens are checked only for opening their pages and dialogs.
        screen.open(qiso.czc.activity.czc_version10.live.anchor.LiveTestActivity.class);
        assertTrue(screen.show().contains("直播测试页面"));
        screen.click(R.id.mBtn2);
        assertEquals(LiveFinishActivity.class.getName(), screen.started().getComponent().getClassName());
        screen.open(qiso.czc.activity.czc_version10.live.audience.TestDialog.class);
        screen.click(R.id.btAnchor);
        assertTrue(screen.followed() instanceof qiso.czc.activity.czc_version10.live.anchor.TestAnchorDialog);
        screen.click(R.id.btMenu);
        assertTrue(screen.show(), screen.find(R.id.gridViewAuchorMenu).isShown());
    }

    @Test
    public void theHomeTileOpensTheAnchorsRoomOnAir() throws Exception {
        // No room id is given, only the anchor; the page finds 2001's room on air and shows its
        // name.
        screen.open(AudienceActivity.class, "roomID", "", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间") && screen.show().contains("锦华服饰厂")));
    }

    @Test
    public void anAnnouncedRoomCountsDownAndTheViewerAsksToBeReminded() throws Exception {
        // Room 7003 is announced, so the notice offers a follow-and-remind button.
        screen.open(AudienceActivity.class, "roomID", "7003", "presenterId", "2101");
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.lyNotice).isShown() && screen.show().contains("关注并提醒")));
        screen.click(R.id.tvNoticeAttion);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("已设置提醒")));
        // One tap does both things: the store's third room, 7003, lists 1001 for a reminder, and
        // 1001 now follows 2101.
        assertTrue(server.store.live.rooms.get(2).reminders.contains("1001"));
        assertTrue(server.store.live.stars.get("1001").contains("2101"));
    }

    @Test
    public void anAnnouncedRoomGoesOnAirWhenTheAnchorStarts() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7003", "presenterId", "2101");
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.lyNotice).isShown() && screen.show().contains("明晚羽绒服专场预告")));
        // The store marks the room on air before the message goes out, so anything the page asks
        // after the message finds the room live.
        server.store.live.rooms.get(2).status = 1;
        anchorSays("live-7003", 1040, "主播开播了");
        // The notice gives way to the live room: its chat controls show and the announcement text
        // and remind button are gone.
        assertTrue(screen.show(), screen.await(() -> !screen.find(R.id.lyNotice).isShown() && screen.find(R.id.rlSendMessage).isShown()));
        assertTrue(screen.show(), !screen.show().contains("明晚羽绒服专场预告") && !screen.show().contains("关注并提醒"));
    }
}
