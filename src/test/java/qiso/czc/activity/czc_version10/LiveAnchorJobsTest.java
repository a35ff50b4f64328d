/*
 * Robolectric tests that drive a supplier's live-broadcast screens against a local ApiServer.
 * Helpers log a seeded user in by writing preferences and a store-issued token. They then open the
 * main screen's user tab and walk the create page, goods picker and cover crop. Each test asserts
 * the next started Intent, texts on screen, and fields of the server's in-memory store. Tests also
 * edit that store directly: room status and start time, session end times, and orders. Frame
 * callbacks are paused before each test and resumed after it.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.activity.czc_version10.live.anchor.AnchorActivity;
import qiso.czc.activity.czc_version10.live.anchor.AnchorForbidActivity;
import qiso.czc.activity.czc_version10.live.anchor.AnchorPreviewActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveCreateActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveGoodSelectActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveRoomSettingActivity;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import server.Store;
import start.Screen;

/** Going live as a supplier runs it: may I go live, create the live and its goods, the camera, the broadcast, its end. */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorJobsTest {

    static {
        // Runs once when the class is first initialised, ahead of any test instance.
        ApiServer.start();
    }

    /**
     * Each instance's handle on the server. Tests read and change its store directly.
     */
    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();

    @Before
    public void host() {
        Screen.host();
        // The live screens' hints and hearts animate for ever: frames wait for the clock, as on a device.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    @After
    public void framesAsBefore() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
    }

    /** Logged in as the seeded user, on the main screen's user tab (tab 4). */
    private void openUserTab(String userId) throws Exception {
        // Logging in comes before opening the main screen, so the screen reads the seeded account
        // as it starts.
        logIn(userId);
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        // The user tab's live entry becoming shown marks the tab as loaded. Clicks on its controls
        // are made only after that.
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.user_mylive) != null && screen.find(R.id.user_mylive).isShown()));
    }

    private void logIn(String userId) {
        Store.User user = server.store.userById(userId);
        // Writes the flags and account fields that the app reads from preferences. The token is
        // minted by the store for this user id. commit() writes synchronously, so the values are
        // in place before the next screen opens.
        ImageLoaderApplication.getPreferences().edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false)
                .putBoolean("userLoading", true).putString("userId", userId).putString("userAccount", user.phone)
                .putString("userType", user.type).putString("channelId", user.channelId).putString("storeName", user.storeName)
                .putString("longToken", server.store.newToken(userId)).commit();
    }

    /** The screen the app starts next, once the server has answered. */
    private Intent awaitStarted() {
        // The lambda cannot assign a local variable, so a one-slot array carries out the Intent it
        // finds. The loop stops at the first non-null result.
        Intent[] next = new Intent[1];
        assertTrue(screen.show(), screen.await(() -> (next[0] = screen.started()) != null));
        return next[0];
    }

    @Test
    public void mayIGoLiveTheServerDecides() throws Exception {
        // Agreed, verified, a session bought for now: the create page, or the room settings.
        openUserTab("2401");
        // User 2401 is the case with everything in place. Starting goes to the create page, and
        // the setting control goes to room settings.
        screen.click(R.id.user_live_start);
        assertEquals(LiveCreateActivity.class.getName(), awaitStarted().getComponent().getClassName());
        screen.click(R.id.user_live_setting);
        assertEquals(LiveRoomSettingActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // The live rules not yet agreed: their page, and agreeing goes on to the create page.
        openUserTab("2402");
        screen.click(R.id.user_live_start);
        Intent rules = awaitStarted();
        assertEquals(Home_webActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("html"), rules.getStringExtra("html").contains("liveRule?opType=1&type=4&uid=2402"));
        screen.open(rules);
        // Fetches the object the page's script calls as "JsCallAndroid" and invokes onAgrees
        // reflectively, as the page would.
        Object page = shadowOf((android.webkit.WebView) screen.find(R.id.webview)).getJavascriptInterface("JsCallAndroid");
        page.getClass().getMethod("onAgrees").invoke(page);
        assertEquals(LiveCreateActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // No session bought for now: the dialog leads to buying sessions.
        openUserTab("2403");
        screen.click(R.id.user_live_start);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("你未购买本时间段内直播场次")));
        screen.click(R.id.goBuyLiveShows);
        Intent buy = awaitStarted();
        assertEquals(TimesBuyActivity.class.getName(), buy.getComponent().getClassName());

        // The identity check not passed yet: its state is told.
        openUserTab("2404");
        screen.click(R.id.user_live_start);
        assertTrue(screen.show(), screen.await(() -> "主播认证审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The screen that a tap started for its result: opened, driven by the test, then its result handed back. */
    private void returnTo(android.app.Activity caller, Intent started, android.app.Activity finished) {
        // The result is read from the finished screen, so it must already be finishing. Its code
        // and Intent are handed to the caller. The caller then becomes the screen's current
        // activity again and is settled so the result takes effect.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        screen.activity = caller;
        screen.settle();
    }

    /** The goods list of the selection screen, laid out on a phone-sized screen so that its rows are views to tap. */
    private android.support.v7.widget.RecyclerView goodsRows() {
        // The list's updates wait for the next frame, which comes with the clock.
        screen.await(() -> true);
        android.support.v7.widget.RecyclerView list = ((qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView) screen.find(R.id.pull_good_refreshView)).getRecyclerView();
        // With an exact 720x4000 size the list lays out many rows.
        // findViewHolderForAdapterPosition only returns rows that have been laid out.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /** The rows of goods the selection screen shows (the footer row aside). */
    private int goodsShown() {
        android.support.v7.widget.RecyclerView list = goodsRows();
        int n = 0;
        // Counts only item view types 10 and 11. Any other type, such as the footer, adds nothing.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int type = list.getAdapter().getItemViewType(i);
            n += type == 10 || type == 11 ? 1 : 0;
        }
        return n;
    }

    /** Row i of the selection screen's list, as shown now. */
    private android.view.View goodsRow(int i) {
        // Returns null for a row not laid out, so i must fall within the 4000-pixel height.
        return goodsRows().findViewHolderForAdapterPosition(i).itemView;
    }

    /** Picks the goods of the platform (not the anchor's store) and chooses the first n rows. */
    private void choosePlatformGoods(int n) {
        // Waits until the screen has loaded and its listMode field is 2 before switching source.
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("店铺") && ((LiveGoodSelectActivity) screen.activity).listMode == 2));
        // Opens the goods-type pop-up and picks its second entry, the platform's goods. The list
        // of 13 rows then loads.
        screen.click(R.id.live_search_good_type_rl);
        screen.click(R.id.viewMerchandisePopupWindowTv2);
        assertTrue(screen.show(), screen.await(() -> goodsShown() == 13));
        // With n = 0 the source is switched and nothing is chosen.
        for (int i = 0; i < n; i++) {
            goodsRow(i).findViewById(R.id.check_good_choseBtn).performClick();
        }
        screen.settle();
    }

    /** The cover: a picture picked from the device (the picker hands its result back), then cropped. */
    private void pickCover(LiveCreateActivity create) throws Exception {
        // Permissions are granted up front, because the tap below is expected to start the picker
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.click(R.id.layout_cover);
        Intent picker = screen.started();
        assertEquals(com.bilibili.boxing_impl.ui.BoxingActivity.class.getName(), picker.getComponent().getClassName());
        // Writes a real 64x48 PNG into external storage, so the crop screen has a file it can
        // decode.
        java.io.File photo = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        photo.getParentFile().mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<com.bilibili.boxing.model.entity.BaseMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.bilibili.boxing.model.entity.impl.ImageMedia("1", photo.getAbsolutePath()));
        // Hands back one ImageMedia under the picker library's result key. The create screen
        // answers by starting the crop screen.
        shadowOf(create).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(com.bilibili.boxing.Boxing.EXTRA_RESULT, picked));
        Intent crop = screen.started();
        assertEquals(qiso.czc.activity.czc_version10.common.CropImageActivity.class.getName(), crop.getComponent().getClassName());
        android.app.Activity cropping = screen.open(crop);
        android.view.View window = cropping.getWindow().getDecorView();
        // The decor view is laid out at 720x1280 so the crop view has a size before its confirm
        // tap.
        window.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
        screen.click(R.id.iv_ok);
        returnTo(create, crop, cropping);
    }

    /** Picks row i of the open bottom picker (categories, sessions) and confirms. */
    private void pickInDialog(int i) {
        // Waits for both the confirm button and more than i list rows, since the options load from
        // the server.
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.dialog_buttom_check_sure_btn) != null && screen.count(R.id.listView) > i));
        android.widget.ListView list = (android.widget.ListView) screen.find(R.id.listView);
        // Builds row i's view from the adapter and clicks it at position i, with id i.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        screen.click(R.id.dialog_buttom_check_sure_btn);
    }

    /** The live's create page filled in as the anchor does: cover, title, category, session, two goods of the platform. */
    private LiveCreateActivity fillInALive(String title) throws Exception {
        LiveCreateActivity create = (LiveCreateActivity) screen.open(LiveCreateActivity.class);
        pickCover(create);
        screen.type(R.id.createLiveEditText, title);
        screen.click(R.id.createClassificationLive);
        pickInDialog(0);
        // The first category offered by the seeded server is expected to read "女装".
        assertEquals("女装", ((android.widget.TextView) screen.find(R.id.createClassificationLive)).getText().toString());
        screen.click(R.id.createSessionLive);
        // Session row 0 is the session that covers now.
        pickInDialog(0);
        screen.click(R.id.tv_select_goods);
        Intent select = screen.started();
        android.app.Activity selecting = screen.open(select);
        choosePlatformGoods(2);
        screen.click(R.id.buttText);
        returnTo(create, select, selecting);
        // The label shows two chosen out of a maximum of 100.
        assertEquals("已选(2/100)", ((android.widget.TextView) screen.find(R.id.tv_select_goods)).getText().toString());
        return create;
    }

    @Test
    public void aLiveIsCreatedWithItsCoverSessionAndGoodsThenThePreviewOpens() throws Exception {
        openUserTab("2401");
        fillInALive("织梦秋冬新款");
        // Row 1 of the clarity dialog is expected to carry videoQuality "2" to the preview and the
        // room.
        screen.click(R.id.createClassificationCreditClarity);
        pickInDialog(1);
        // Switching the notification toggle on is expected to store ifPushAll "1" with the room.
        screen.click(R.id.toggleButton_message_notification);
        screen.click(R.id.mBtnCreate);
        Intent preview = awaitStarted();
        assertEquals(AnchorPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("超清", "2", preview.getStringExtra("videoQuality"));
        // The preview's infoId is the new room's id, so the created record is checked in the
        // store.
        Store.LiveRoom room = room(preview.getStringExtra("infoId"));
        assertEquals("2401", room.userId);
        assertEquals("织梦秋冬新款", room.title);
        assertEquals("3", room.classifyId);
        assertEquals("LS2401", room.fieldId);
        assertEquals(2, room.goods.size());
        assertEquals("2", room.videoQuality);
        assertEquals("the pinned reminder", "1", room.ifPushAll);
        // The cropped cover was uploaded, and the room keeps a URL containing "img/".
        assertTrue(room.coverUrl, room.coverUrl.contains("img/"));
    }

    @Test
    public void aLiveNoticeTakesAStartTimeInItsSession() throws Exception {
        openUserTab("2401");
        fillInALive("明晚新品预告");
        // The notice toggle changes the create button's label and requires a start time.
        screen.click(R.id.tv_is_release_notice);
        assertEquals("发布预告", ((android.widget.TextView) screen.find(R.id.mBtnCreate)).getText().toString());
        screen.click(R.id.mBtnCreate);
        assertTrue(screen.show(), screen.await(() -> "未设置预告开播时间".equals(ShadowToast.getTextOfLatestToast())));
        // Tomorrow an hour into the evening session bought for it.
        java.util.Calendar at = java.util.Calendar.getInstance();
        // 1440 + 60 minutes is 25 hours ahead. For example, 10:30 today becomes 11:30 tomorrow.
        at.add(java.util.Calendar.MINUTE, 1440 + 60);
        screen.click(R.id.createClassificationSetTime);
        // The set-time tap opens an AlertDialog, so the latest dialog is the date-time picker.
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        // Wheels are collected in view order, and the code assumes the first five are year, month,
        // day, hour and minute.
        wheelsOf(picker.getWindow().getDecorView(), wheels);
        // Calendar.MONTH counts from 0, so January (0) is set on the wheel as 1.
        int[] values = {at.get(java.util.Calendar.YEAR), at.get(java.util.Calendar.MONTH) + 1, at.get(java.util.Calendar.DAY_OF_MONTH),
                at.get(java.util.Calendar.HOUR_OF_DAY), at.get(java.util.Calendar.MINUTE)};
        for (int i = 0; i < 5; i++) wheels.get(i).setValue(values[i]);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(screen.show(), screen.await(() -> !picker.isShowing()));
        String time = ((android.widget.TextView) screen.find(R.id.createClassificationSetTime)).getText().toString();
        // The label is checked by prefix, against a minute-precision format of the same instant.
        assertTrue(time + screen.show(), time.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(at.getTime())));
        // The first session picked runs now, not then: the server refuses; the evening one is taken.
        screen.click(R.id.mBtnCreate);
        // The start time falls outside session row 0, so the server refuses. Picking row 1
        // (LS2402) then succeeds.
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("开播时间不在所选场次内")));
        screen.click(R.id.createSessionLive);
        pickInDialog(1);
        screen.click(R.id.mBtnCreate);
        Intent preview = awaitStarted();
        Store.LiveRoom room = room(preview.getStringExtra("infoId"));
        // A notice is not yet on air (status 0), and its preStartTime is the label text exactly.
        assertEquals(0, room.status);
        assertEquals(time, room.preStartTime);
        assertEquals("LS2402", room.fieldId);
    }

    /**
     * Depth-first search. A NumberPicker is added without walking into its own children.
     */
    private static void wheelsOf(android.view.View view, java.util.List<android.widget.NumberPicker> into) {
        if (view instanceof android.widget.NumberPicker) {
            into.add((android.widget.NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) wheelsOf(((android.view.ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The goods id of row i of the selection screen's list. */
    private String goodsAt(int i) {
        // Reads the bound item rather than the row's views, so ids can be compared after sorting.
        Object row = ((qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter<?>) goodsRows().getAdapter()).getItem(i);
        return ((qiso.czc.model.cn.live.LiveGoodSelectBean) row).getGoods().getGoodsId();
    }

    /** Opens the category or sort pop-up and taps its option i. */
    private void popupOption(int header, int i) {
        // The options list is laid out at 720x1280 so that getChildAt(i) returns a laid-out row to
        // click.
        screen.click(header);
        android.support.v7.widget.RecyclerView options = (android.support.v7.widget.RecyclerView) screen.find(R.id.sortRecyclerView);
        options.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 720, 1280);
        options.getChildAt(i).performClick();
        screen.settle();
    }

    @Test
    public void goodsForTheLiveAreSearchedSortedChosenAndOrdered() throws Exception {
        openUserTab("2401");
        screen.open(LiveGoodSelectActivity.class);
        // The anchor's store has no goods of its own; the platform's are offered too.
        choosePlatformGoods(0);
        screen.type(R.id.searchText, "针织");
        ((android.widget.EditText) screen.find(R.id.searchText)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Only goods 30002 matches the keyword.
        assertTrue(screen.show(), screen.await(() -> goodsShown() == 1 && "30002".equals(goodsAt(0))));
        // An empty search brings all 13 rows back.
        screen.type(R.id.searchText, "");
        ((android.widget.EditText) screen.find(R.id.searchText)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(screen.show(), screen.await(() -> goodsShown() == 13));
        // Option 2 is the sales sort: its label shows and 30004 comes first. Option 1 puts 30001
        // first and 30005 last, at index 12 of 13. The server's request log is the failure
        // message.
        popupOption(R.id.sort_layout, 2);
        assertTrue(screen.show(), screen.await(() -> "销量".equals(((android.widget.TextView) screen.find(R.id.sort_text)).getText().toString()) && "30004".equals(goodsAt(0))));
        popupOption(R.id.sort_layout, 1);
        assertTrue(server.store.requests.toString(), screen.await(() -> "30001".equals(goodsAt(0)) && "30005".equals(goodsAt(12))));
        // Three chosen; in the chosen list the first goes to the bottom and the new first becomes the main one.
        for (int i = 0; i < 3; i++) goodsRow(i).findViewById(R.id.check_good_choseBtn).performClick();
        screen.settle();
        assertEquals("已选择(3/100)", ((android.widget.TextView) screen.find(R.id.threeLayout_two_text)).getText().toString());
        // Ids are captured before switching views, because the chosen list reorders them.
        String first = goodsAt(0), second = goodsAt(1), third = goodsAt(2);
        screen.click(R.id.threeLayout_two);
        assertTrue(screen.show(), screen.await(() -> goodsShown() == 3));
        // The sort control on row 0, then move-to-bottom. The first chosen goes last and the
        // second becomes row 0.
        goodsRow(0).findViewById(R.id.select_good_px).performClick();
        screen.settle();
        goodsRow(0).findViewById(R.id.select_px_bottom).performClick();
        screen.settle();
        assertEquals(second, goodsAt(0));
        // Marks the new row 0 as the main goods. The row then offers to undo it.
        goodsRow(0).findViewById(R.id.select_good_btn_3).performClick();
        screen.settle();
        assertTrue(screen.show(), screen.await(() -> goodsRows() != null && screen.show().contains("取消主推")));
        // Confirming finishes with result code 3. "selectGoods" lists second, third, first, with
        // sort 1 to 3 and mainStatus 1 only on the first.
        screen.click(R.id.buttText);
        Intent result = shadowOf(screen.activity).getResultIntent();
        assertEquals(3, shadowOf(screen.activity).getResultCode());
        java.util.List<?> chosen = (java.util.List<?>) result.getSerializableExtra("selectGoods");
        String[] order = {second, third, first};
        for (int i = 0; i < 3; i++) {
            qiso.czc.model.cn.live.LiveGoodSelectBean bean = (qiso.czc.model.cn.live.LiveGoodSelectBean) chosen.get(i);
            assertEquals(order[i], bean.getGoods().getGoodsId());
            assertEquals(i + 1, bean.getSort());
            assertEquals(i == 0 ? 1 : 0, bean.getMainStatus());
        }
    }

    /**
     * Linear search over the store's rooms. An unknown id fails the test with that id.
     */
    private Store.LiveRoom room(String id) {
        for (Store.LiveRoom r : server.store.live.rooms) {
            if (r.id.equals(id)) return r;
        }
        throw new IllegalStateException("no room " + id);
    }

    /** The anchor's room 7401, created for the session on now and not yet on air (seed-live.json). */
    private Store.LiveRoom room7401() {
        return room("7401");
    }

    @Test
    public void theCameraPreviewWithBeautyAndFilterThenOnAirAndTheRoomShowsToViewers() throws Exception {
        openUserTab("2401");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The preview opens on seeded room 7401 with quality "1".
        screen.open(AnchorPreviewActivity.class, "infoId", "7401", "videoQuality", "1");
        // One switch leaves the back camera on, and the Intent to air carries isStart "1".
        screen.click(R.id.rlLiveAnchorPreviewSwitch);
        screen.click(R.id.rlLiveAnchorPreviewBeauty);
        // Each of the beauty and filter taps must show a dialog. Dismissing it keeps it from
        // covering the next tap.
        assertTrue(screen.show(), org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        screen.click(R.id.rlLiveAnchorPreviewFilter);
        assertTrue(screen.show(), org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        screen.click(R.id.rlLiveAnchorPreviewStart);
        Intent onAir = awaitStarted();
        assertEquals(AnchorActivity.class.getName(), onAir.getComponent().getClassName());
        assertEquals("7401", onAir.getStringExtra("roomID"));
        assertEquals("1", onAir.getStringExtra("videoQuality"));
        assertEquals("the back camera, switched to", "1", onAir.getStringExtra("isStart"));
        // Starting sets the room on air (status 1) in the store.
        assertEquals(1, room7401().status);
        // The viewers' list of its category shows the room on air.
        screen.open(qiso.czc.activity.czc_version10.live.LiveActivity.class, "typeID", "3");
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.find(R.id.view_pager);
        assertTrue(screen.show(), screen.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        pager.setCurrentItem(2);
        // Each poll lays out page 2's list so its rows bind, until the room's title is on screen.
        assertTrue(screen.show(), screen.await(() -> {
            android.view.View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
            if (page == null) return false;
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) page.findViewById(R.id.recyclerView);
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(2560, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2560);
            return screen.show().contains("织梦新款首发");
        }));
    }

    @Test
    public void leavingTheCameraPreviewWithdrawsTheLiveNotOnAir() throws Exception {
        openUserTab("2401");
        screen.open(AnchorPreviewActivity.class, "infoId", "7401", "videoQuality", "1");
        // Backing out of the preview finishes the screen and withdraws the room, setting
        // deleteFlag to 1 on the server.
        screen.click(R.id.flLiveAnchorPreviewBack);
        assertTrue(screen.activity.isFinishing());
        assertTrue(screen.show(), screen.await(() -> room7401().deleteFlag == 1));
    }

    /** Someone in the room says something: a group message through the live IM, as that user's app sends it. */
    private void says(String userId, String nickName, int type, String content) {
        // The model is serialised with Gson to UTF-8 bytes in a custom element. It is sent to
        // conversation "live-7401" with no callback, and role 0 marks a viewer.
        qiso.czc.model.cn.live.LiveInfoMsgModel<String> msg = new qiso.czc.model.cn.live.LiveInfoMsgModel<>();
        msg.setType(type);
        msg.setContent(content);
        msg.setUserId(userId);
        msg.setNickName(nickName);
        msg.setGroupId("live-7401");
        msg.setRole(0);
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        elem.setData(new com.google.gson.Gson().toJson(msg).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.tencent.imsdk.TIMMessage message = new com.tencent.imsdk.TIMMessage();
        message.addElement(elem);
        com.tencent.imsdk.TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.Group, "live-7401").sendMessage(message, null);
    }

    /** The anchor's room 7401 on air, on the anchor's broadcast screen as the preview opens it. */
    private void onAir() throws Exception {
        // 0 leaves the seeded session end time as it is.
        onAir(0);
    }

    /** On air, with the session ending that many ms from now (0: as seeded). */
    private void onAir(long sessionLeft) throws Exception {
        openUserTab("2401");
        // The room is put on air directly in the store. Starting now makes the final duration 0
        // minutes.
        room7401().status = 1;
        room7401().startedAt = System.currentTimeMillis();
        for (Store.LiveSession session : server.store.liveSessions) {
            // Only session LS2401 changes, and only for a positive sessionLeft. For example,
            // 612000 ms left at 12:00:00 gives "12:10:12" as the end time.
            if (session.liveSessionId.equals("LS2401") && sessionLeft > 0) {
                session.endTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(new java.util.Date().getTime() + sessionLeft));
            }
        }
        screen.open(AnchorActivity.class, "roomID", "7401", "videoQuality", "1", "isStart", "0");
        // The welcome text and the store name both showing mean the room info has loaded.
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间") && screen.show().contains("织梦服饰")));
    }

    @Test
    public void theBroadcastShowsTheChatAndTheViewersAndItsMenu() throws Exception {
        onAir();
        // The entry message from user 1001 raises the viewer count to 1.
        says("1001", "衣橱小店", 1001, "衣橱小店来了");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("1观看")));
        says("1001", "衣橱小店", 1009, "有大码吗");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("有大码吗")));
        // The anchor answers in the chat.
        screen.click(R.id.rlSendMessage);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.mEditInput) != null && screen.find(R.id.mEditInput).isShown()));
        screen.type(R.id.mEditInput, "有的，到XL");
        screen.click(R.id.mBtnSend);
        // (?s) lets ".*" cross the lines of the screen dump. The anchor's sent text is expected in
        // the quoted sendcontext field.
        assertTrue(screen.show(), screen.await(() -> screen.show().matches("(?s).*#sendcontext \"[^\"]*有的，到XL.*")));
        screen.click(R.id.rlAnchorMoreMenu);
        android.widget.GridView menu = (android.widget.GridView) screen.find(R.id.gridViewAuchorMenu);
        // The anchor menu has seven entries, and entry 2 is the mute option.
        assertEquals(7, menu.getAdapter().getCount());
        assertEquals("静音", ((qiso.czc.model.cn.live.AuchorMenuBean) menu.getAdapter().getItem(2)).getName());
        screen.tapItem(R.id.gridViewAuchorMenu, 2);
        // The viewers hear "主播关闭了麦克风"; the anchor's own chat line says so to the anchor.
        assertTrue(screen.show(), screen.await(() -> screen.show().matches("(?s).*#sendcontext \"[^\"]*您关闭了麦克风.*")));
        screen.click(R.id.rlAnchorMoreMenu);
        // Entry 0 clears the chat, shown by the viewer's question disappearing.
        screen.tapItem(R.id.gridViewAuchorMenu, 0);
        assertTrue(screen.show(), screen.await(() -> !screen.show().contains("有大码吗")));
    }

    @Test
    public void theAnchorEndsTheLiveAndSeesItsResults() throws Exception {
        onAir();
        says("1001", "衣橱小店", 1001, "衣橱小店来了");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("1观看")));
        // A retailer pays an order of the anchor's goods during the live.
        Store.Order order = new Store.Order();
        order.orderId = "a24-1";
        order.buyerId = "1001";
        order.supplierId = "2401";
        order.state = "2";
        order.total = "176.00";
        order.payTime = ApiServer.now();
        server.store.orders.add(order);
        screen.click(R.id.btn_close);
        // The confirm dialog is checked at once, without waiting, because it appears on the tap
        // itself.
        assertTrue(screen.show(), screen.show().contains("当前正在直播，确定关闭直播吗？"));
        screen.click(R.id.btTostSure);
        // startedAt was now, so the duration reads 0 hours 0 minutes.
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.tv_live_duration) != null && screen.show().contains("直播时长：0小时0分钟")));
        assertEquals("1", ((android.widget.TextView) screen.find(R.id.tv_sale_num)).getText().toString());
        assertTrue(screen.show(), ((android.widget.TextView) screen.find(R.id.tv_sale_money)).getText().toString().startsWith("176"));
        // The summary has its room under the back control.
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.tv_live_duration).getHeight() > 0));
        // Ending the live sets status 2.
        assertEquals(2, room7401().status);
    }

    @Test
    public void tenMinutesBeforeTheSessionEndsTheAnchorIsWarnedAndMayBuyMore() throws Exception {
        // 10 min 12 s remain, so the ten-minute warning is due about 12 s in. await is given 40000
        // here.
        onAir(612000);
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("您本次直播场次还剩下10分钟到期哦~"), 40000));
        screen.click(R.id.goBuyLiveShows);
        Intent buy = awaitStarted();
        assertEquals(TimesBuyActivity.class.getName(), buy.getComponent().getClassName());
        // Going to buy more sessions does not end the live.
        assertEquals(1, room7401().status);
    }

    @Test
    public void whenTheSessionEndsTheLiveEnds() throws Exception {
        // 4 s remain. Every shown dialog is searched, since the expiry dialog may not be the
        // latest one.
        onAir(4000);
        assertTrue(screen.show(), screen.await(() -> aDialogShows("本次直播场次时间已到")));
        assertTrue(screen.show(), screen.await(() -> room7401().status == 2));
    }

    @Test
    public void aBannedLiveClosesOnTheForbidPage() throws Exception {
        onAir();
        // The platform's moderation bans the stream: a message to the room's anchor.
        qiso.czc.model.cn.live.LiveInfoMsgModel<String> msg = new qiso.czc.model.cn.live.LiveInfoMsgModel<>();
        // Type 1034 with showRange 1 and no sender id is expected to send the anchor to
        // AnchorForbidActivity.
        msg.setType(1034);
        msg.setContent("直播内容违规");
        msg.setGroupId("live-7401");
        msg.setShowRange(1);
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        elem.setData(new com.google.gson.Gson().toJson(msg).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.tencent.imsdk.TIMMessage message = new com.tencent.imsdk.TIMMessage();
        message.addElement(elem);
        com.tencent.imsdk.TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.Group, "live-7401").sendMessage(message, null);
        Intent forbid = awaitStarted();
        assertEquals(AnchorForbidActivity.class.getName(), forbid.getComponent().getClassName());
        // The broadcast screen finishes as the forbid page starts, and the room is ended in the
        // store.
        assertTrue(screen.activity.isFinishing());
        screen.open(forbid);
        assertTrue(screen.show(), screen.show().contains("联系客服"));
        assertTrue(screen.show(), screen.await(() -> room7401().status == 2));
    }

    @Test
    public void aLiveTheServerNoLongerHasClosesItsScreenWithoutItsRoomInfo() throws Exception {
        openUserTab("2401");
        // Room 7499 is not in the store. The screen is built with Robolectric directly, setup()
        // runs its lifecycle up to resume, and it is destroyed at the end so it does not outlive
        // the test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorActivity.class)
                .putExtra("roomID", "7499").putExtra("videoQuality", "1").putExtra("isStart", "0");
        org.robolectric.android.controller.ActivityController<AnchorActivity> live = org.robolectric.Robolectric.buildActivity(AnchorActivity.class, intent).setup();
        assertTrue(screen.await(() -> live.get().isFinishing()));
        live.pause().stop().destroy();
    }

    @Test
    public void theLiveEndsOnTheViewersScreens() throws Exception {
        // The viewer's side: the room is put on air in the store, and 1001 is logged in without
        // opening the main screen.
        room7401().status = 1;
        room7401().startedAt = System.currentTimeMillis();
        logIn("1001");
        screen.open(qiso.czc.activity.czc_version10.live.audience.AudienceActivity.class, "roomID", "7401", "presenterId", "2401");
        assertTrue(screen.show(), screen.await(() -> screen.show().contains("欢迎来到直播间") && screen.show().contains("织梦服饰")));
        // The anchor's app closes the live.
        java.net.HttpURLConnection close = (java.net.HttpURLConnection) new java.net.URL(server.root() + ApiServer.CONTROLLER
                + "liveInfo/closeLiveInfo?liveInfoId=7401&likeNum=5&shareNum=0&uid=2401").openConnection();
        close.setRequestMethod("POST");
        assertEquals(200, close.getResponseCode());
        assertTrue(screen.await(() -> screen.activity.isFinishing()));
        Intent end = screen.started();
        assertEquals(qiso.czc.activity.czc_version10.live.audience.LiveFinishActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(2, room7401().status);
    }

    /** Whether a dialog on screen (not only the last one opened) shows the text. */
    private static boolean aDialogShows(String text) {
        // Shown dialogs include ones since dismissed, so isShowing filters them out.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && textsOf(d.getWindow().getDecorView()).contains(text)) return true;
        }
        return false;
    }

    private static String textsOf(android.view.View view) {
        // A TextView gives its text and a newline, with nothing below it. Other views add their
        // children's texts depth-first.
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(textsOf(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
