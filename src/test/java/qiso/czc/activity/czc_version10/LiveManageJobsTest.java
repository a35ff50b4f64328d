package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.live.anchor.AnchorActivity;
import qiso.czc.activity.czc_version10.live.audience.AudienceActivity;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.service.cn.ImageLoaderApplication;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.Store;
import start.Screen;

/** Moderation and tools of a live room: the goods, coupons, viewers and link mic, by the anchor or a room manager. */
@RunWith(RobolectricTestRunner.class)
public class LiveManageJobsTest {

    static {
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();

    @Before
    public void host() {
        Screen.host();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    @After
    public void framesAsBefore() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
    }

    /** The user logged in to the app; the live IM's login of an earlier test's user is over, as after a logout. */
    private void logIn(String userId, String userType, String storeName) {
        TIMManager.getInstance().logout(null);
        ImageLoaderApplication.getPreferences().edit().putBoolean("userLoading", true).putString("userId", userId).putString("userType", userType)
                .putString("channelId", "11470624249826").putString("storeName", storeName)
                .putString("longToken", server.store.newToken(userId)).commit();
    }

    /** Lays the list out on a phone-sized screen, so that its rows are views to tap. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        return list;
    }

    /** The row of the list that shows the text, laid out, or null. */
    private static View row(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder(view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private Store.LiveRoom room(String id) {
        for (Store.LiveRoom r : server.store.live.rooms) {
            if (r.id.equals(id)) return r;
        }
        return null;
    }

    private java.util.List<String> managers(String anchorId) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Store.LiveMember m : server.store.userById(anchorId).liveManagers) ids.add(m.userId);
        return ids;
    }

    private Store.LiveGoods goods(String roomId, String goodsId) {
        for (Store.LiveGoods g : room(roomId).goods) {
            if (g.goodsId.equals(goodsId)) return g;
        }
        return null;
    }

    /** A room manager watching the room: the viewer count opens the viewers, a viewer's card mutes them. */
    @Test
    public void aManagerMutesAViewerFromTheWatchingScreen() throws Exception {
        logIn("1601", "1", "管事的店");
        screen.open(AudienceActivity.class, "roomID", "7201", "presenterId", "2501");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.rlliveNumber);
        RecyclerView viewers = ((PullToRefreshRecyclerView) screen.find(R.id.lyOnlineUserRecyclerView)).getRecyclerView();
        assertTrue(screen.show(), screen.await(() -> row(viewers, "爱聊天的店") != null));
        row(viewers, "爱聊天的店").findViewById(R.id.ivOnlineUserIcon).performClick();
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("禁言") && screen.show().contains("爱聊天的店")));
        screen.click(R.id.tvDialogLiveUserForbidden);
        screen.click(R.id.btTostSure);
        assertTrue(screen.show(), screen.await(() -> room("7201").muted.contains("1602")));
        // The server tells the anchor's side of the room through the live IM.
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("爱聊天的店被禁言")));
    }

    /** The room's goods from the manager's menu: one taken off the shelf leaves the viewers' goods on sale. */
    @Test
    public void aManagerTakesGoodsOffTheShelfFromTheWatchingScreen() throws Exception {
        logIn("1601", "1", "管事的店");
        screen.open(AudienceActivity.class, "roomID", "7201", "presenterId", "2501");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.ivLivemanager);
        screen.tapItem(R.id.gridViewAuchorMenu, 0);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.goodManagerRecyclerView) != null));
        RecyclerView goods = ((PullToRefreshRecyclerView) screen.find(R.id.goodManagerRecyclerView)).getRecyclerView();
        assertTrue(screen.show(), screen.await(() -> laidOut(goods).getChildCount() >= 4));
        View row = goods.getChildAt(1);
        // What the anchor earns on a piece of the supplier's cardigan: 199.00 suggested less 88.00.
        assertEquals("直播预收益¥111.00", ((TextView) row.findViewById(R.id.select_good_liveMoney)).getText().toString());
        assertEquals("下架", ((TextView) row.findViewById(R.id.select_good_btn_1)).getText().toString());
        row.findViewById(R.id.select_good_btn_1).performClick();
        assertTrue(screen.show(), screen.await(() -> goods("7201", "30002").status == 0));
        assertTrue(screen.await(() -> "上架".equals(((TextView) button(goods, 1, R.id.select_good_btn_1)).getText().toString())));
    }

    /** What went through the live IM since the test began: each message's JSON. */
    private static final java.util.List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();

    static {
        TIMManager.getInstance().addMessageListener(messages -> {
            for (TIMMessage m : messages) heard.add(new String(((TIMCustomElem) m.getElement(0)).getData(), StandardCharsets.UTF_8));
            return false;
        });
    }

    /** A message of the other side's app (another device) in the room's IM group. */
    private static void otherSideSends(String groupId, String json) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).sendMessage(message, null);
    }

    private static boolean heard(String... parts) {
        for (String json : heard) {
            boolean all = true;
            for (String part : parts) all &= json.contains(part);
            if (all) return true;
        }
        return false;
    }

    /** A viewer asks the anchor to link mic; the anchor's app accepts and the viewer's camera joins the live, until the anchor ends it. */
    @Test
    public void aViewerLinksMicWithTheAnchor() throws Exception {
        logIn("1602", "1", "爱聊天的店");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        screen.open(AudienceActivity.class, "roomID", "7201", "presenterId", "2501");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        // The link-mic button has its room on the page, under the bullet comments.
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.audience_btn_linkmic).getHeight() > 0));
        assertTrue("the camera switch waits for a link", !screen.find(R.id.audience_btn_switch_cam).isShown());
        heard.clear();
        screen.click(R.id.audience_btn_linkmic);
        assertTrue(screen.await(() -> heard("\"cmd\":\"linkmic\"", "\"type\":\"request\"", "\"userID\":\"1602\"")));
        assertTrue(!screen.find(R.id.audience_btn_linkmic).isEnabled());
        otherSideSends("live-7201", "{\"cmd\":\"linkmic\",\"data\":{\"type\":\"response\",\"userID\":\"2501\",\"receiver\":\"1602\",\"agree\":true,\"reason\":\"\"}}");
        assertTrue(screen.show(), screen.await(() -> "主播接受了您的连麦请求，开始连麦".equals(ShadowToast.getTextOfLatestToast())));
        // The viewer's camera joins: the anchor's app is told where to play it.
        assertTrue(screen.await(() -> heard("\"type\":\"join\"", "rtmp://127.0.0.1/linkmic/1602")));
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.audience_btn_switch_cam).isShown() && screen.find(R.id.video_player1).isShown()));
        // The anchor ends the link: the viewer's camera leaves, and the viewer may ask again.
        otherSideSends("live-7201", "{\"cmd\":\"linkmic\",\"data\":{\"type\":\"kickout\",\"userID\":\"2501\",\"receiver\":\"1602\"}}");
        assertTrue(screen.await(() -> "不好意思，您被主播踢开".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.await(() -> heard("\"type\":\"quit\"", "\"userID\":\"1602\"")));
        assertTrue(!screen.find(R.id.audience_btn_switch_cam).isShown() && screen.find(R.id.audience_btn_linkmic).isEnabled());
        assertTrue(!screen.find(R.id.video_player1).isShown());
    }
    /** The anchor's app (another device) asks the server, as it does from its own screen. */
    private String anchorAppAsks(String path, String... params) throws Exception {
        StringBuilder body = new StringBuilder("uid=2501&apiToken=" + server.store.newToken("2501"));
        for (int i = 0; i < params.length; i += 2) body.append('&').append(params[i]).append('=').append(java.net.URLEncoder.encode(params[i + 1], "UTF-8"));
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.root() + ApiServer.CONTROLLER + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (java.util.Scanner in = new java.util.Scanner(http.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Muted by the anchor, the viewer's own screen hears it and keeps the viewer quiet; kicked, the viewer leaves the room. */
    @Test
    public void aViewerMutedThenKickedByTheAnchorHearsIt() throws Exception {
        logIn("1602", "1", "爱聊天的店");
        screen.open(AudienceActivity.class, "roomID", "7201", "presenterId", "2501");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        String muted = anchorAppAsks("liveAudience/addAudiencesStatus", "audienceId", "1602", "liveInfoId", "7201", "type", "1");
        assertTrue(muted, muted.contains("已禁言"));
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("你已被禁言")));
        screen.click(R.id.rlSendMessage);
        assertTrue(screen.await(() -> screen.find(R.id.mEditInput) != null && screen.find(R.id.mEditInput).isShown()));
        screen.type(R.id.mEditInput, "还有货吗");
        screen.click(R.id.mBtnSend);
        assertTrue(screen.show(), screen.await(() -> "主播已禁止你发言".equals(ShadowToast.getTextOfLatestToast())));
        // A manager of the room may not be muted or kicked, by anyone.
        assertTrue(anchorAppAsks("liveAudience/addAudiencesStatus", "audienceId", "1601", "liveInfoId", "7201", "type", "2").contains("不能对主播或管理员操作"));
        anchorAppAsks("liveAudience/addAudiencesStatus", "audienceId", "1602", "liveInfoId", "7201", "type", "2");
        assertTrue(screen.show(), screen.await(() -> screen.activity.isFinishing()));
        assertEquals("您已被踢出房间", ShadowToast.getTextOfLatestToast());
        assertTrue(!room("7201").audience.contains("1602"));
    }

    /** Blacklisted by the anchor, the viewer leaves the room and may not come back. */
    @Test
    public void aViewerBlacklistedByTheAnchorLeavesAndMayNotComeBack() throws Exception {
        logIn("1602", "1", "爱聊天的店");
        screen.open(AudienceActivity.class, "roomID", "7201", "presenterId", "2501");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        anchorAppAsks("liveinfomanager/addLiveBlack", "audienceUserId", "1602", "liveInfoId", "7201");
        assertTrue(screen.show(), screen.await(() -> screen.activity.isFinishing()));
        screen.open(AudienceActivity.class, "roomID", "7201", "presenterId", "2501");
        assertTrue(screen.show(), screen.await(() -> screen.activity.isFinishing()));
        assertTrue(screen.show(), screen.show().contains("你已被主播拉黑"));
    }

    /** A coupon the anchor hands out pops up on the watching screen and is claimed; one all taken is refused to the anchor. */
    @Test
    public void aCouponTheAnchorHandsOutIsClaimedByAViewer() throws Exception {
        logIn("1603", "1", "常来的店");
        screen.open(AudienceActivity.class, "roomID", "7201", "presenterId", "2501");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        assertTrue(anchorAppAsks("liveAuth/checkTicket", "ticketId", "8813", "liveInfoId", "7201").contains("优惠券已领完"));
        anchorAppAsks("liveAuth/checkTicket", "ticketId", "8811", "liveInfoId", "7201");
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.rlCouponsReceive) != null && screen.find(R.id.rlCouponsReceive).isShown()));
        int had = server.store.couponsOf("1603", "2501").size();
        screen.click(R.id.rlCouponsReceive);
        assertTrue(screen.show(), screen.await(() -> server.store.couponsOf("1603", "2501").size() == had + 1));
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("去使用")));
    }

    /** Goods the anchor takes off the shelf leave the viewer's open list of goods on sale. */
    @Test
    public void goodsTakenOffTheShelfLeaveTheViewersList() throws Exception {
        logIn("1603", "1", "常来的店");
        screen.open(AudienceActivity.class, "roomID", "7201", "presenterId", "2501");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.rlliveShopping);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("在售商品(3)")));
        anchorAppAsks("livegoods/updateLiveGoodsStatus", "liveInfoId", "7201", "goodsId", "30002", "status", "0");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("在售商品(2)")));
    }

    /** Made a manager by the anchor while watching: the viewer's screen turns to a manager's, whose viewer count opens the viewers. */
    @Test
    public void aViewerMadeAManagerWhileWatchingMayManage() throws Exception {
        logIn("1603", "1", "常来的店");
        screen.open(AudienceActivity.class, "roomID", "7201", "presenterId", "2501");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.rlliveNumber);
        assertTrue(screen.find(R.id.lyOnlineUserRecyclerView) == null);
        anchorAppAsks("liveinfomanager/addLiveManager", "loginPhone", "13700001603", "presenterUserId", "2501", "liveInfoId", "7201");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("你已被设为管理员")));
        screen.click(R.id.rlliveNumber);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.lyOnlineUserRecyclerView) != null));
    }

    /** The anchor of the seeded room on air, on the broadcasting screen. */
    private void openAnchorScreen() throws Exception {
        logIn("2501", "0", "秀衣坊");
        screen.open(AnchorActivity.class, "roomID", "7201", "videoQuality", "2", "isStart", "0");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间")));
        heard.clear();
    }

    /** The button of the row, once the row shows (a change reloads the list). */
    private View button(RecyclerView list, int row, int id) {
        assertTrue(screen.await(() -> laidOut(list).findViewHolderForAdapterPosition(row) != null));
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void theAnchorRunsTheGoodsOfTheLive() throws Exception {
        openAnchorScreen();
        screen.click(R.id.lyAnchorShopping);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.goodManagerRecyclerView) != null));
        RecyclerView goods = ((PullToRefreshRecyclerView) screen.find(R.id.goodManagerRecyclerView)).getRecyclerView();
        assertTrue(screen.show(), screen.await(() -> laidOut(goods).getChildCount() >= 4));
        // Explained: the viewers hear which goods (1024).
        button(goods, 1, R.id.select_good_btn_2).performClick();
        assertTrue(screen.await(() -> heard("\"type\":1024", "\"content\":\"30002\"")));
        assertEquals(1, goods("7201", "30002").explainStatus);
        assertTrue(screen.await(() -> "结束讲解".equals(((TextView) button(goods, 1, R.id.select_good_btn_2)).getText().toString())));
        // Pushed as the room's banner (1026), its coupon handed out once (1021).
        button(goods, 1, R.id.select_good_btn_3).performClick();
        assertTrue(screen.await(() -> heard("\"type\":1026", "30002")));
        TextView banner = (TextView) screen.activity.findViewById(R.id.mTvGoodsName);
        assertTrue(screen.show(), screen.await(() -> banner.getText().toString().equals(server.store.goodsById("30002").goodsName)));
        button(goods, 1, R.id.select_good_btn_4).performClick();
        assertTrue(screen.await(() -> heard("\"type\":1021", "8812")));
        assertTrue(screen.await(() -> "派发完".equals(((TextView) button(goods, 1, R.id.select_good_btn_4)).getText().toString())));
        assertEquals(3, goods("7201", "30002").ticketStatus);
        // The goods off the shelf put on (1022), the last one to the top (1033).
        button(goods, 2, R.id.select_good_btn_1).performClick();
        assertTrue(screen.await(() -> heard("\"type\":1022", "30003")));
        assertEquals(1, goods("7201", "30003").status);
        button(goods, 3, R.id.select_px_top).performClick();
        assertTrue(screen.await(() -> heard("\"type\":1033")));
        assertEquals("30006", room("7201").goods.get(0).goodsId);
    }

    /** The anchor who may go live (seed-anchor.json) goes on air from the main screen through the camera preview of the room made for the session, and hands out its coupons. */
    @Test
    public void theAnchorHandsOutACouponThatTheViewersHear() throws Exception {
        logIn("2401", "0", "织梦服饰");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.open(MainActivity.class);
        screen.open(qiso.czc.activity.czc_version10.live.anchor.AnchorPreviewActivity.class, "infoId", "7401", "videoQuality", "1");
        screen.click(R.id.rlLiveAnchorPreviewStart);
        assertTrue(screen.show(), screen.await(() -> screen.followed() instanceof AnchorActivity && screen.show().contains("欢迎来到直播间")));
        screen.click(R.id.lyAnchorCoupon);
        RecyclerView coupons = ((PullToRefreshRecyclerView) screen.find(R.id.couponRecyclerView)).getRecyclerView();
        assertTrue(screen.show(), screen.await(() -> row(coupons, "织梦抢光券") != null));
        assertEquals("派发完", ((TextView) row(coupons, "织梦抢光券").findViewById(R.id.itemCouponsUseThe)).getText().toString());
        row(coupons, "织梦新品券").findViewById(R.id.itemCouponsUseThe).performClick();
        assertTrue(screen.await(() -> heard("\"type\":1021", "\\\"ticketId\\\":\\\"8841\\\"", "2026.12.31")));
        assertTrue(screen.await(() -> screen.find(R.id.couponRecyclerView) == null));
    }

    @Test
    public void theAnchorSetsAndRemovesRoomManagers() throws Exception {
        openAnchorScreen();
        screen.click(R.id.rlliveNumber);
        RecyclerView viewers = ((PullToRefreshRecyclerView) screen.find(R.id.lyOnlineUserRecyclerView)).getRecyclerView();
        assertTrue(screen.show(), screen.await(() -> row(viewers, "常来的店") != null));
        row(viewers, "常来的店").findViewById(R.id.ivOnlineUserIcon).performClick();
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("设置管理员")));
        screen.click(R.id.tvDialogLiveUserSetAdmin);
        screen.click(R.id.btTostSure);
        assertTrue(screen.show(), screen.await(() -> managers("2501").contains("1603")));
        // The new manager's app hears it (1018 to that account), and so does the room.
        assertTrue(screen.await(() -> heard("\"type\":1018", "\"showRange\":3", "\"receiveUserId\":\"1603\"")));
        // The card closed (back) once its answer is in, a manager's card offers to remove the manager.
        screen.quiet();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.cancel();
        screen.click(R.id.rlliveNumber);
        assertTrue(screen.show(), screen.await(() -> row(viewers, "管事的店") != null));
        row(viewers, "管事的店").findViewById(R.id.ivOnlineUserIcon).performClick();
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("删除管理员")));
        screen.click(R.id.tvDialogLiveUserSetAdmin);
        screen.click(R.id.btTostSure);
        assertTrue(screen.show(), screen.await(() -> !managers("2501").contains("1601")));
        assertTrue(screen.await(() -> heard("\"type\":1019", "\"receiveUserId\":\"1601\"")));
    }

    /** A viewer's link-mic request reaches the anchor, who accepts it: the viewer's app hears the answer. */
    @Test
    public void theAnchorAcceptsALinkMicRequest() throws Exception {
        openAnchorScreen();
        otherSideSends("live-7201", "{\"cmd\":\"linkmic\",\"data\":{\"type\":\"request\",\"userID\":\"1602\",\"userName\":\"爱聊天的店\",\"reason\":\"\"}}");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("爱聊天的店向您发起连麦请求")));
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(screen.await(() -> heard("\"type\":\"response\"", "\"receiver\":\"1602\"", "\"agree\":true")));
        // The viewer's camera joins: its picture takes a slot on the anchor's screen, whose kick control ends the link.
        otherSideSends("live-7201", "{\"cmd\":\"linkmic\",\"data\":{\"type\":\"join\",\"userID\":\"1602\",\"accelerateURL\":\"rtmp://127.0.0.1/linkmic/1602\"}}");
        View slot = screen.find(R.id.video_player1);
        assertTrue(screen.show(), screen.await(() -> slot.isShown() && slot.findViewById(R.id.btn_kick_out).isShown()));
        screen.click(R.id.btn_kick_out);
        assertTrue(screen.await(() -> heard("\"type\":\"kickout\"", "\"receiver\":\"1602\"")));
        assertTrue(!slot.isShown());
    }
}
