/*
 * Exercises the anchor's live-selling settings screens under Robolectric against an in-process
 * ApiServer, whose Store the tests both seed and inspect. Each test logs a user in by writing the
 * app's shared preferences, opens activities through the Screen rule, taps views, and then asserts
 * on two things: what the screen shows and the Store records that the app's requests changed.
 * Helpers lay RecyclerViews out at a fixed phone size so that their rows exist as views to tap,
 * and confirm whichever dialog is open. The clock is paused in host and unpaused in asBefore,
 * together with the Alipay test flag, so that neither setting carries over into the next test.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveAddManagerActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveAnchorAuthActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveAnchorAuthStatusActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveBlackListActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveInfoCardActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveThemeCreateActivity;
import qiso.czc.activity.czc_version10.live.anchor.AnchorPreviewActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveCreateActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveMyManagerActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveNoticeActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveRoomSettingActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveShieldWordManagerActivity;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import server.Store;
import start.Screen;

/** Live selling as the anchor sets it up: the room settings, the identity check, the info cards, the notice, buying sessions. */
@RunWith(RobolectricTestRunner.class)
public class LiveSettingsJobsTest {

    static {
        // The server is started once, when the class loads and before any instance field is set
        // up; each test instance then takes its own reference from start() again.
        ApiServer.start();
    }

    /**
     * Gives access to the seeded Store and to the server's root, which the identity test compares
     * uploaded image URLs against.
     */
    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();
    /**
     * The logged-in user 2301. Tests assert on its liveManagers, liveWords and liveBlacks lists
     * directly, so they rely on the server changing this same Store object when the app sends
     * requests.
     */
    private Store.User anchor;

    @Before
    public void host() {
        Screen.host();
        // The user tab and the live screens animate for ever: frames wait for the clock, as on a device.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Every test begins logged in as the seeded anchor. A test that needs a different user
        // calls as() again.
        anchor = as("2301");
    }

    @After
    public void asBefore() {
        // Undoes the pause from host() so the next test's screens get frames again.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // Clears the paid-for-test flag that the session-buying test sets, so that payments in
        // later tests are not reported as paid.
        com.alipay.sdk.app.PayTask.setPaidForTest(false);
    }

    /** Logged in as the seeded user. */
    private Store.User as(String userId) {
        // The id must belong to a seeded user: a missing one yields null here, and reading
        // user.type then fails.
        Store.User user = server.store.userById(userId);
        // These are the keys the app reads to treat the user as logged in past the protocol and
        // first-open screens. commit() writes synchronously, so the next activity opened already
        // sees the new userId and a fresh token from the Store.
        ImageLoaderApplication.getPreferences().edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false)
                .putBoolean("userLoading", true).putString("userId", userId).putString("userType", user.type)
                .putString("channelId", user.channelId).putString("storeName", user.storeName).putString("userAccount", user.phone)
                .putString("longToken", server.store.newToken(userId)).commit();
        return user;
    }

    /** The main screen's user tab (tab 4), where the live buttons are. */
    private void userTab() throws Exception {
        screen.open(MainActivity.class);
        screen.click(R.id.mine_layout);
        // The live button only appears once the user tab has been selected and shown.
        // screen.show() is the failure message, so a failed wait prints what was on screen.
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.user_mylive) != null && screen.find(R.id.user_mylive).isShown()));
    }

    private String text(int id) {
        // String.valueOf turns a null text into "null", so comparisons fail instead of throwing.
        return String.valueOf(((TextView) screen.find(id)).getText());
    }

    private boolean toast(String text) {
        // Only the most recent toast is compared, so an older toast with the same text does not
        // satisfy the check.
        return screen.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void reach(Class<?> type) {
        // The failure message names the expected activity and what was shown in its place.
        assertTrue("expected " + type.getSimpleName() + ", shown: " + screen.show(), screen.await(() -> type.isInstance(screen.followed())));
    }

    /** The list's rows (its children that hold the row view), laid out on a phone-sized screen so that they are views to tap. */
    private RecyclerView rows(int id, int rowView, int count) {
        RecyclerView list = (RecyclerView) screen.find(id);
        assertTrue(screen.show(), screen.await(() -> {
            // Each poll measures and lays out the list again at exactly 720x2560, so rows the
            // adapter added or removed since the last poll become child views.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2560);
            int rows = 0;
            // Only children that contain the row view are counted, so other child views in the
            // list do not count toward the expected number.
            for (int i = 0; i < list.getChildCount(); i++) rows += list.getChildAt(i).findViewById(rowView) != null ? 1 : 0;
            return rows == count;
        }));
        return list;
    }

    /** Confirms the dialog that is open. */
    private void confirm() {
        Screen.clicksOn();
        screen.find(R.id.tv_dialog_confirm).performClick();
        // Lets the work started by the confirm click run before the caller checks toasts or the
        // Store.
        screen.settle();
    }

    @Test
    public void theAnchorAddsAndRemovesRoomManagers() throws Exception {
        userTab();
        screen.click(R.id.user_live_setting);
        reach(LiveRoomSettingActivity.class);
        // The counters read as count/limit: 1 of 5 managers, 2 of 10 shield words, 2 of 100
        // blacklisted users, all from the seeded Store.
        assertTrue(screen.show(), screen.await(() -> "1/5".equals(text(R.id.tv_live_manager_num))));
        assertEquals("2/10", text(R.id.tv_live_sensitive_word_num));
        assertEquals("2/100", text(R.id.tv_live_black_num));
        screen.click(R.id.layout_my_manager);
        reach(LiveMyManagerActivity.class);
        RecyclerView managers = rows(R.id.mRecyclerView, R.id.mClickView, 1);
        assertTrue(screen.show().contains("小美服饰"));

        screen.click(R.id.tv_add);
        reach(LiveAddManagerActivity.class);
        // A number with no registered user is refused with a toast, and the add screen stays open.
        screen.type(R.id.edit_input, "13299999999");
        screen.click(R.id.mBtnSubmit);
        assertTrue(toast("该手机号未注册"));
        screen.type(R.id.edit_input, "13200000003");
        screen.click(R.id.mBtnSubmit);
        // On success the add screen finishes itself. The new manager 1502 is appended after the
        // seeded 1501, so it sits at index 1.
        assertTrue(screen.await(() -> screen.activity.isFinishing()));
        assertEquals("1502", anchor.liveManagers.get(1).userId);

        // Reopening the list makes it load the two managers again from the server.
        screen.open(LiveMyManagerActivity.class);
        managers = rows(R.id.mRecyclerView, R.id.mClickView, 2);
        assertTrue(screen.show(), screen.show().contains("阿强档口"));
        // Row 0 is removed and 1501 remains afterwards, so row 0 was the newer manager 1502: the
        // list shows the newest first.
        managers.getChildAt(0).findViewById(R.id.mClickView).performClick();
        confirm();
        assertTrue(toast("管理员移除成功"));
        assertEquals(1, anchor.liveManagers.size());
        assertEquals("1501", anchor.liveManagers.get(0).userId);

        // Five managers at most.
        while (anchor.liveManagers.size() < 5) anchor.liveManagers.add(anchor.liveManagers.get(0));
        // The Store list was padded to five entries above by repeating its first manager, so a
        // registered number now hits the limit and the list stays at five.
        screen.open(LiveAddManagerActivity.class);
        screen.type(R.id.edit_input, "13200000004");
        screen.click(R.id.mBtnSubmit);
        assertTrue(toast("管理员已满5人"));
        assertEquals(5, anchor.liveManagers.size());
    }

    @Test
    public void theAnchorSetsTheShieldWordsOfTheRooms() throws Exception {
        screen.open(LiveRoomSettingActivity.class);
        assertTrue(screen.await(() -> "2/10".equals(text(R.id.tv_live_sensitive_word_num))));
        screen.click(R.id.layout_keyword_manager);
        reach(LiveShieldWordManagerActivity.class);
        // The description shows the two seeded words out of a limit of ten.
        assertTrue(screen.show(), screen.await(() -> text(R.id.mTvDesc).contains("你设置2/10个屏蔽词")));
        assertTrue(screen.show().contains("加微信") && screen.show().contains("私下交易"));
        screen.type(R.id.mEditInput, "换货");
        screen.click(R.id.mBtnAdd);
        // Adding one word raises the count to 3/10, and the new word joins the chips.
        assertTrue(screen.show(), screen.await(() -> text(R.id.mTvDesc).contains("你设置3/10个屏蔽词") && screen.show().contains("换货")));
        android.view.ViewGroup words = (android.view.ViewGroup) screen.find(R.id.mWrapwordLayout);
        // Deletes the first chip. Afterwards the Store holds the second seeded word followed by
        // the new one, in that order.
        words.getChildAt(0).findViewById(R.id.mIvDelete).performClick();
        assertTrue(screen.show(), screen.await(() -> text(R.id.mTvDesc).contains("你设置2/10个屏蔽词") && !screen.show().contains("加微信")));
        assertEquals("私下交易", anchor.liveWords.get(0).content);
        assertEquals("换货", anchor.liveWords.get(1).content);
        // A viewer's chat line in the anchor's room is masked where it holds the word.
        as("1001");
        // Sets room 7101's status to 1 before viewer 1001 opens it from the audience side.
        server.store.live.rooms.stream().filter(r -> r.id.equals("7101")).findFirst().get().status = 1;
        screen.open(qiso.czc.activity.czc_version10.live.audience.AudienceActivity.class, "roomID", "7101", "presenterId", "2301");
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.rlSendMessage) != null && screen.find(R.id.rlSendMessage).isShown()));
        screen.click(R.id.rlSendMessage);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.mEditInput) != null && screen.find(R.id.mEditInput).isShown()));
        screen.type(R.id.mEditInput, "能换货吗");
        screen.click(R.id.mBtnSend);
        // The sent line appears with the newly added shield word replaced by three asterisks.
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("能***吗")));
        // Logs back in as the anchor so that the shield-word screen edits 2301's list.
        as("2301");
        // A word the rooms already mask is refused.
        screen.open(LiveShieldWordManagerActivity.class);
        screen.type(R.id.mEditInput, "换货");
        screen.click(R.id.mBtnAdd);
        // Adding a word that is already in the list is refused, and the list keeps its two words.
        assertTrue(toast("屏蔽词已存在"));
        assertEquals(2, anchor.liveWords.size());
    }

    @Test
    public void theAnchorTakesAUserOffTheBlacklist() throws Exception {
        screen.open(LiveRoomSettingActivity.class);
        assertTrue(screen.await(() -> "2/100".equals(text(R.id.tv_live_black_num))));
        screen.click(R.id.layout_black_list_manager);
        reach(LiveBlackListActivity.class);
        // The number on the blacklist screen matches the 2/100 shown on the settings screen.
        assertEquals("2", text(R.id.mTvNumber));
        // The list draws its rows in the window, under its pull-to-refresh frame.
        assertTrue(screen.show(), screen.await(() -> ((RecyclerView) screen.find(R.id.mRecyclerView)).getChildCount() > 0));
        // The frame's first pass above only shows that drawing has started; this call then lays
        // the rows out at phone size and waits for exactly two.
        RecyclerView blacks = rows(R.id.mRecyclerView, R.id.mClickView, 2);
        // Newest first, with who put each one on the list.
        assertEquals("捣乱的店", ((TextView) blacks.getChildAt(0).findViewById(R.id.mTvName)).getText().toString());
        assertTrue(screen.show(), ((TextView) blacks.getChildAt(0).findViewById(R.id.mTvManagerName)).getText().toString().contains("小美服饰"));
        // Removes row 0. Because the remaining entry is 1503, row 0 was the other, newer
        // blacklisted user.
        blacks.getChildAt(0).findViewById(R.id.mClickView).performClick();
        confirm();
        assertTrue(toast("黑名单移除成功"));
        assertEquals("1", text(R.id.mTvNumber));
        rows(R.id.mRecyclerView, R.id.mClickView, 1);
        assertEquals(1, anchor.liveBlacks.size());
        assertEquals("1503", anchor.liveBlacks.get(0).userId);
    }

    @Test
    public void theAnchorBuysSessionsAtTheCashierAndHasThem() throws Exception {
        // Payments through PayTask report success for this test only; asBefore clears the flag.
        com.alipay.sdk.app.PayTask.setPaidForTest(true);
        userTab();
        screen.click(R.id.user_live_times);
        reach(TimesBuyActivity.class);
        // The first session of the first date costs 99.00. Buying it adds 2301 to the buyers of
        // Store session 0.
        buyFirstSession("￥99.00");
        assertTrue(toast("支付成功"));
        assertTrue(server.store.liveSessions.get(0).buyers.contains("2301"));

        // The bought sessions; buying more from there brings them back loaded again, with the choice to go live.
        Activity bought = screen.open(TimesBuyActivity.class, "buyStatus", "1", "buyTypeJump", "0");
        assertTrue(screen.await(() -> screen.show().contains("上午场")));
        screen.click(R.id.immediatePaymentPriceRl);
        reach(TimesBuyActivity.class);
        // The second purchase, from the bought list, picks a session priced 129.00, which is Store
        // session 1.
        buyFirstSession("￥129.00");
        // Points the Screen back at the bought list so that the following finds search that
        // activity and not the one that just finished.
        screen.activity = bought;
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.paySuccessToLive) != null && screen.show().contains("晚场")));
        assertTrue(server.store.liveSessions.get(1).buyers.contains("2301"));
    }

    /** On the sessions for sale: picks the first one of the first date and pays it by Alipay at the cashier. */
    private void buyFirstSession(String price) throws Exception {
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.fragMenTimesBuyRecyclerView) != null
                && ((RecyclerView) screen.find(R.id.fragMenTimesBuyRecyclerView)).getChildCount() > 0));
        View first = ((RecyclerView) screen.find(R.id.fragMenTimesBuyRecyclerView)).getChildAt(0);
        // Tapping the row and then its selection image picks that session, which puts its price in
        // the pay bar.
        first.performClick();
        first.findViewById(R.id.timesBuySelectedImg).performClick();
        assertTrue(screen.await(() -> price.equals(text(R.id.immediatePaymentPriceTv))));
        screen.click(R.id.immediatePaymentPriceRl);
        reach(MyOrderpayActivity.class);
        RecyclerView modes = (RecyclerView) screen.find(R.id.order_activity_pay_RecyclerView);
        // The cashier lists three pay modes, and Alipay is the first of them.
        assertTrue(screen.await(() -> modes.getChildCount() == 3));
        View alipay = modes.getChildAt(0);
        assertEquals("支付宝", ((TextView) alipay.findViewById(R.id.order_pay_mode_tv)).getText().toString());
        alipay.performClick();
        alipay.findViewById(R.id.order_pay_mode_bt).performClick();
        // Kept before paying, because after the click the Screen may follow a different activity.
        Activity cashier = screen.activity;
        screen.click(R.id.order_payBtn);
        // The cashier finishing is the sign that the payment went through.
        assertTrue(screen.await(() -> cashier.isFinishing()));
    }

    /** The info cards' grid, laid out. */
    private RecyclerView cards(int count) {
        // The pull-to-refresh view wraps the real RecyclerView, which is the one that holds the
        // card rows.
        RecyclerView grid = ((qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView) screen.find(R.id.mRecyclerView)).getRecyclerView();
        assertTrue(screen.show(), screen.await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 720, 2560);
            int rows = 0;
            for (int i = 0; i < grid.getChildCount(); i++) rows += grid.getChildAt(i).findViewById(R.id.tv_edit) != null ? 1 : 0;
            // Passes only when the title count (limit 30) and the number of rows with an edit
            // button both equal count.
            return text(R.id.title).equals("直播信息卡(" + count + "/30)") && rows == count;
        }));
        return grid;
    }

    @Test
    public void theAnchorMakesEditsAndDeletesInfoCards() throws Exception {
        screen.open(LiveInfoCardActivity.class);
        RecyclerView grid = cards(2);
        assertEquals("满500减50", ((TextView) grid.getChildAt(0).findViewById(R.id.tvLiveThemeTitle)).getText().toString());
        // Kept so the test can return to the grid after each edit screen.
        Activity list = screen.activity;

        // A new card on the first background, which is chosen at first.
        screen.click(R.id.btn_tx_right);
        reach(LiveThemeCreateActivity.class);
        // Three background choices load into the grid.
        assertTrue(screen.show(), screen.await(() -> screen.count(R.id.mGridView) == 3));
        screen.type(R.id.edit_title, "秒杀专场");
        screen.type(R.id.edit_second_title, "九点开抢");
        screen.type(R.id.edit_content, "限时特价");
        // The limit label counts the four characters just typed against a maximum of six.
        assertEquals("(4/6)", text(R.id.tv_content_limit));
        screen.click(R.id.mBtnSave);
        assertTrue(toast("直播信息卡保存成功"));
        // The new card is appended after the two seeded cards, at index 2, on the first
        // background, which was chosen without being tapped.
        Store.LiveCard made = server.store.live.cards.get(2);
        assertEquals("秒杀专场", made.title);
        assertEquals("BG1", made.backgroudStaticId);

        // Back on the list: the new card shows; edit it onto the third background.
        screen.activity = list;
        // Restarting the list activity makes it reload the cards, as it does when the user comes
        // back to it.
        new android.app.Instrumentation().callActivityOnRestart(list);
        grid = cards(3);
        // Child 2 is the card made above. Its edit screen opens with the saved title already
        // filled in.
        grid.getChildAt(2).findViewById(R.id.tv_edit).performClick();
        reach(LiveThemeCreateActivity.class);
        assertEquals("秒杀专场", text(R.id.edit_title));
        assertTrue(screen.await(() -> screen.count(R.id.mGridView) == 3));
        android.widget.GridView backgrounds = (android.widget.GridView) screen.find(R.id.mGridView);
        // Builds the third background's cell from the adapter and taps its checkbox, which selects
        // BG3.
        backgrounds.getAdapter().getView(2, null, backgrounds).findViewById(R.id.layout_checkbox).performClick();
        screen.type(R.id.edit_title, "秒杀返场");
        screen.click(R.id.mBtnSave);
        assertTrue(toast("直播信息卡保存成功"));
        // The Store updates the same card object in place, so the reference taken earlier shows
        // the new title and background.
        assertEquals("秒杀返场", made.title);
        assertEquals("BG3", made.backgroudStaticId);

        // Delete the first card.
        screen.activity = list;
        new android.app.Instrumentation().callActivityOnRestart(list);
        grid = cards(3);
        // Deleting child 0 removes the first seeded card, which leaves LC2 first in the Store.
        grid.getChildAt(0).findViewById(R.id.tv_del).performClick();
        confirm();
        assertTrue(toast("信息卡删除成功"));
        cards(2);
        assertEquals("LC2", server.store.live.cards.get(0).id);
    }

    @Test
    public void theAnchorsNoticeIsEditedStartedEarlyOrDeletedThenANewOnePublished() throws Exception {
        org.robolectric.shadows.ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        // The permissions are granted up front so the start-now path reaches the preview screen.
        app.grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.open(LiveNoticeActivity.class);
        // It starts in 20 minutes: the anchor may start it now, up to 30 minutes early.
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.mLiveNoticeView).isShown() && text(R.id.mTvName).equals("冬季大衣预告专场")));
        // The seeded notice starts in 20 minutes, which falls inside the 30-minute window, so the
        // play button is enabled.
        assertEquals("可提前30分钟开播", text(R.id.mTvDesc));
        assertTrue(screen.find(R.id.mIvPlay).isEnabled());
        screen.click(R.id.mIvEdit);
        android.content.Intent edit = screen.started();
        assertEquals(LiveCreateActivity.class.getName(), edit.getComponent().getClassName());
        // The edit button opens the create screen with type 1.
        assertEquals(1, edit.getIntExtra("type", 0));
        screen.click(R.id.mIvPlay);
        android.content.Intent preview = screen.started();
        assertEquals(AnchorPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("7101", preview.getStringExtra("infoId"));
        // Starting the live early opens the preview for room 7101 and finishes the notice screen.
        assertTrue(screen.activity.isFinishing());

        screen.open(LiveNoticeActivity.class);
        assertTrue(screen.await(() -> screen.find(R.id.mLiveNoticeView).isShown()));
        screen.click(R.id.mIvDelete);
        confirm();
        assertTrue(screen.show(), screen.await(() -> !screen.find(R.id.mLiveNoticeView).isShown() && screen.find(R.id.layout_publish).isShown()));
        // After deletion, room 7101 in the Store has deleteFlag 1 and the screen shows the publish
        // option in place of the notice.
        assertEquals(1, server.store.live.rooms.stream().filter(r -> r.id.equals("7101")).findFirst().get().deleteFlag);
        screen.click(R.id.mIvPublish);
        android.content.Intent publish = screen.started();
        assertEquals(LiveCreateActivity.class.getName(), publish.getComponent().getClassName());
        // Publishing opens the same create screen, this time with the isLiveNotice flag set.
        assertTrue(publish.getBooleanExtra("isLiveNotice", false));
    }

    @Test
    public void aLateNoticeWaitsItsHalfHourThenIsDeleted() throws Exception {
        Store.LiveRoom notice = server.store.live.rooms.stream().filter(r -> r.id.equals("7101")).findFirst().get();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A start time 10 minutes in the past is within the half hour, so the notice is shown
        // tagged as late and is not deleted.
        notice.preStartTime = format.format(new java.util.Date(System.currentTimeMillis() - 10 * 60000L));
        screen.open(LiveNoticeActivity.class);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.mLiveNoticeView).isShown() && "迟到".equals(text(R.id.mTvTag))));
        assertEquals(0, notice.deleteFlag);

        // At 31 minutes past the start time the half hour is over, so opening the screen deletes
        // the notice and shows the publish option.
        notice.preStartTime = format.format(new java.util.Date(System.currentTimeMillis() - 31 * 60000L));
        screen.open(LiveNoticeActivity.class);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.layout_publish).isShown() && notice.deleteFlag == 1));
        assertTrue(!screen.find(R.id.mLiveNoticeView).isShown());
    }

    /** Picks a photo for the ID card side: the picker hands back the picture the user chose. */
    private void pickPhoto(int side, String name) throws Exception {
        // Writes a small 40x25 PNG into the cache directory to serve as the photo that was picked.
        java.io.File file = new java.io.File(screen.activity.getCacheDir(), name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 25, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.click(side);
        // Tapping the card side launches the picker for a result; the test takes its intent so it
        // can answer that same request.
        android.content.Intent picker = shadowOf(screen.activity).getNextStartedActivityForResult().intent;
        java.util.ArrayList<com.bilibili.boxing.model.entity.BaseMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.bilibili.boxing.model.entity.impl.ImageMedia(name, file.getPath()));
        android.content.Intent result = new android.content.Intent().putParcelableArrayListExtra(com.bilibili.boxing.Boxing.EXTRA_RESULT, picked);
        // Hands back RESULT_OK with a one-item Boxing result list that points at the file, as if
        // the user had chosen it.
        shadowOf(screen.activity).receiveResult(picker, Activity.RESULT_OK, result);
        screen.settle();
    }

    @Test
    public void theAnchorsIdentityIsCheckedAndTheCheckShown() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // User 2302 has no identity in the Store at the start, which the first failed check
        // confirms.
        as("2302");
        screen.open(LiveAnchorAuthActivity.class);
        Activity form = screen.activity;
        screen.type(R.id.edit_username, "张三");
        screen.type(R.id.edit_id_card_number, "110105194912310021");
        pickPhoto(R.id.iv_front_id_card, "front");
        pickPhoto(R.id.iv_reverse_id_card, "back");
        screen.click(R.id.mBtnSubmit);
        reach(LiveAnchorAuthStatusActivity.class);
        // Failed: each reason on its own line, and the form again.
        assertEquals("审核失败", text(R.id.tv_auth_status_desc));
        // The two failure reasons are joined by a newline, one reason per line.
        assertEquals("姓名与注册信息不一致\n身份证号码不正确", text(R.id.tv_auth_status_reason));
        // The failed check leaves the form open underneath and stores no identity for 2302.
        assertTrue(!form.isFinishing() && server.store.identityOf("2302") == null);
        screen.click(R.id.btn_reauth);
        reach(LiveAnchorAuthActivity.class);

        screen.type(R.id.edit_username, "李明");
        // The second attempt uses a different name and an id number ending in X, and this one
        // passes.
        screen.type(R.id.edit_id_card_number, "11010519491231002X");
        pickPhoto(R.id.iv_front_id_card, "front");
        pickPhoto(R.id.iv_reverse_id_card, "back");
        screen.click(R.id.mBtnSubmit);
        reach(LiveAnchorAuthStatusActivity.class);
        assertEquals("恭喜你，认证通过", text(R.id.tv_auth_status_desc));
        Store.Identity identity = server.store.identityOf("2302");
        assertEquals("11010519491231002X", identity.identityCard);
        // Both photos are stored as URLs under the server's root, which shows they were uploaded
        // there.
        assertTrue(identity.identityImgFace.startsWith(server.root()) && identity.identityImgBack.startsWith(server.root()));
        // The anchor record for 2302 now has authStatus "2".
        assertTrue(server.store.anchors.stream().anyMatch(a -> a.userId.equals("2302") && "2".equals(a.authStatus)));
    }
}
