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
import qiso.czc.activity.czc_version10.live.anchor.LiveCreateActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveRoomSettingActivity;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import server.Store;
import start.Screen;

/** Going live as a supplier runs it: may I go live, create the live and its goods, the camera, the broadcast, its end. */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorJobsTest {

    static {
        ApiServer.start();
    }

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
        Store.User user = server.store.userById(userId);
        ImageLoaderApplication.getPreferences().edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false)
                .putBoolean("userLoading", true).putString("userId", userId).putString("userAccount", user.phone)
                .putString("userType", user.type).putString("channelId", user.channelId).putString("storeName", user.storeName)
                .putString("longToken", server.store.newToken(userId)).commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.mine_layout);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.user_mylive) != null && screen.find(R.id.user_mylive).isShown()));
    }

    /** The screen the app starts next, once the server has answered. */
    private Intent awaitStarted() {
        Intent[] next = new Intent[1];
        assertTrue(screen.show(), screen.await(() -> (next[0] = screen.started()) != null));
        return next[0];
    }

    @Test
    public void mayIGoLiveTheServerDecides() throws Exception {
        // Agreed, verified, a session bought for now: the create page, or the room settings.
        openUserTab("2401");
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
}
