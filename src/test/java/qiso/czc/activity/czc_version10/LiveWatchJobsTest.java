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
import qiso.czc.activity.czc_version10.live.audience.AudienceActivity;
import qiso.czc.activity.czc_version10.live.audience.LiveFinishActivity;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

/** Live selling as a viewer runs it: the rooms by category, a room, its chat, goods and coupons, the end. */
@RunWith(RobolectricTestRunner.class)
public class LiveWatchJobsTest {

    static {
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();

    @Before
    public void host() {
        Screen.host();
        // The live home's hint bounces for ever: frames wait for the clock, as on a device.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ImageLoaderApplication.getPreferences().edit().putBoolean("userLoading", true).putString("userId", "1001").putString("userType", "1")
                .putString("channelId", "11470624249826").putString("storeName", "衣橱小店")
                .putString("longToken", server.store.newToken("1001")).commit();
    }

    @After
    public void framesAsBefore() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
    }

    /** The rows of the list on the live home's current tab. */
    private RecyclerView tabList(int tab) {
        ViewPager pager = (ViewPager) screen.find(R.id.view_pager);
        android.view.View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
    }

    /** Lays the list out on a phone-sized screen, so that its rows are views to tap. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2560, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        return list;
    }

    private int rows(int tab) {
        RecyclerView list = tabList(tab);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void theLiveRoomsByCategoryPageAndOpenARoom() throws Exception {
        screen.open(LiveActivity.class, "typeID", "1");
        assertTrue(screen.show(), screen.await(() -> screen.count(R.id.tab_RecyclerView) == 4));
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("你还没有关注主播哦")));
        ViewPager pager = (ViewPager) screen.find(R.id.view_pager);
        pager.setCurrentItem(3);
        // The first page of the men's wear tab: 10 of its 11 rooms (and the row that loads more).
        assertTrue(screen.show(), screen.await(() -> rows(3) == 11));
        RecyclerView list = tabList(3);
        laidOut(list).getChildAt(0).performClick();
        Intent room = screen.started();
        assertEquals(AudienceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("7002", room.getStringExtra("roomID"));
    }

    @Test
    public void aRoomIsWatchedWithItsNoticeAndChat() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
    }

    /** The anchor says something in the room: a group message through the live IM, as the anchor's app sends it. */
    private void anchorSays(String groupId, int type, String content) {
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
        anchorSays("live-7001", 1009, "新款到了");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("新款到了")));
        screen.click(R.id.rlSendMessage);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.mEditInput) != null && screen.find(R.id.mEditInput).isShown()));
        screen.type(R.id.mEditInput, "有加微信的优惠吗");
        screen.click(R.id.mBtnSend);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("有加***的优惠吗")));
        // The anchor closes the live: the viewer is taken to the end page with the anchor's summary.
        anchorSays("live-7001", 1038, "{\"userId\":\"2001\",\"nickName\":\"锦华服饰厂\",\"likeNum\":60,\"viewCount\":121,\"followNum\":0}");
        assertTrue(screen.await(() -> screen.activity.isFinishing()));
        Intent end = screen.started();
        assertEquals(LiveFinishActivity.class.getName(), end.getComponent().getClassName());
        screen.open(end);
        // The page's header and its recommended rooms are rows of its list.
        RecyclerView list = (RecyclerView) screen.find(R.id.recyclerView);
        assertTrue(screen.show(), screen.await(() -> {
            laidOut(list);
            return screen.show().contains("锦华服饰厂");
        }));
    }

    @Test
    public void aMutedViewerCannotSpeak() throws Exception {
        server.store.live.rooms.get(0).muted.add("1001");
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.rlSendMessage);
        assertTrue(screen.await(() -> screen.find(R.id.mEditInput) != null && screen.find(R.id.mEditInput).isShown()));
        screen.type(R.id.mEditInput, "你好");
        screen.click(R.id.mBtnSend);
        assertTrue(screen.show(), screen.await(() -> "主播已禁止你发言".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(!screen.show().contains("你好"));
    }

    @Test
    public void theViewerFollowsTheAnchorWhoThenShowsUnderFollowed() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.rlLiveHeadAttion);
        assertTrue(screen.await(() -> !screen.find(R.id.rlLiveHeadAttion).isShown()));
        assertTrue(server.store.live.stars.get("1001").contains("2001"));
        screen.open(LiveActivity.class, "typeID", "1");
        assertTrue(screen.show(), screen.await(() -> rows(0) >= 1 && !screen.show().contains("你还没有关注主播哦")));
    }

    @Test
    public void theRoomsGoodsOnSaleLeadToTheProduct() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.rlliveShopping);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("在售商品(2)")));
        RecyclerView goods = (RecyclerView) screen.find(R.id.recyclerView);
        assertTrue(screen.await(() -> laidOut(goods).getChildCount() >= 2));
        goods.getChildAt(1).findViewById(R.id.rlAndienceGood).performClick();
        screen.settle();
        Intent product = screen.started();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("30002", product.getStringExtra("Good_Id"));
        assertEquals("7001", product.getStringExtra("live_info_id"));
    }

    @Test
    public void aCouponTheAnchorPushesIsClaimedOnceThenUsedOnTheGoods() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7001", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        anchorSays("live-7001", 1021, "{\"ticketId\":\"8801\",\"ticketName\":\"直播专享券\",\"ticketMoney\":\"20\",\"conditionMoney\":\"200\",\"ticketType\":1}");
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.rlCouponsReceive) != null && screen.find(R.id.rlCouponsReceive).isShown()));
        int had = server.store.couponsOf("1001", "2001").size();
        screen.click(R.id.rlCouponsReceive);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("去使用")));
        assertEquals(had + 1, server.store.couponsOf("1001", "2001").size());
        screen.click(R.id.rlCouponsReceive);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("在售商品(2)")));
    }

    @Test
    public void theHomeTileOpensTheAnchorsRoomOnAir() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "", "presenterId", "2001");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间") && screen.show().contains("锦华服饰厂")));
    }

    @Test
    public void anAnnouncedRoomCountsDownAndTheViewerAsksToBeReminded() throws Exception {
        screen.open(AudienceActivity.class, "roomID", "7003", "presenterId", "2101");
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.lyNotice).isShown() && screen.show().contains("关注并提醒")));
        screen.click(R.id.tvNoticeAttion);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("已设置提醒")));
        assertTrue(server.store.live.rooms.get(2).reminders.contains("1001"));
        assertTrue(server.store.live.stars.get("1001").contains("2101"));
    }
}
