/*
 * Runs the launch path under Robolectric against ApiServer: agreement, guide, login, automatic
 * login from a stored session, the main screen's tabs and the version check. Each test starts at
 * App_StartActivity or MainActivity through the Screen rule. It checks preferences, the screen
 * reached, toasts and server.store. host only fetches the preferences, so each test writes the
 * flags it needs, such as isAgreeProtocol and isFirstOpen, before launching.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.netease.nimlib.sdk.ImStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qiso.czc.customview.widget.VersionDialog;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

/** The jobs from the launcher to the main screen, as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    static {
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();
    private SharedPreferences prefs;

    @Before
    public void host() {
        Screen.host();
        prefs = ImageLoaderApplication.getPreferences();
    }

    private void launch() throws Exception {
        screen.open(new Intent(RuntimeEnvironment.getApplication(), App_StartActivity.class));
    }

    /** Waits until the screen of the given type is shown. */
    private void reach(Class<?> type) {
        // Waits on screen.followed(), not screen.activity, and reports the shown screens on
        // failure.
        assertTrue("expected " + type.getSimpleName() + ", shown: " + screen.show(),
                screen.await(() -> type.isInstance(screen.followed())));
    }

    private void logIn(String phone, String password) {
        screen.type(R.id.user_name_et, phone);
        screen.type(R.id.psd_et, password);
        screen.click(R.id.login_btn);
    }

    @Test
    public void refusingTheAgreementClosesTheApp() throws Exception {
        launch();
        screen.click(R.id.mTvNoAgree);
        assertTrue(screen.activity.isFinishing());
        assertFalse(prefs.getBoolean("isAgreeProtocol", false));
    }

    @Test
    public void theAgreementLinksOpenTheirPages() throws Exception {
        launch();
        TextView content = (TextView) screen.find(R.id.mTvContent);
        // The agreement text holds clickable spans; links[0] opens the service agreement page in
        // PresellRuleActivity.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        reach(PresellRuleActivity.class);
        WebView page = (WebView) screen.find(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("jsp/html5/agreement/agreeService.html"));
    }

    @Test
    public void agreeingIsRememberedAndTheGuideShowsOnce() throws Exception {
        launch();
        // Agreeing stores isAgreeProtocol and leads through the guide to login. The second launch
        // then goes straight to login.
        screen.click(R.id.mTvAgree);
        assertTrue(prefs.getBoolean("isAgreeProtocol", false));
        reach(GuidancePageActivity.class);
        screen.click(R.id.guide_login_btn);
        reach(NewMember_Login_Activity.class);

        launch();
        // The expression is null when no dialog is showing or when no agree button is found. The
        // check therefore fails only if a showing dialog comes with the agree button.
        assertNull("no agreement the second time", ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() ? screen.find(R.id.mTvAgree) : null);
        reach(NewMember_Login_Activity.class);
    }

    @Test
    public void loginChecksTheAccountAndStoresTheSession() throws Exception {
        prefs.edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false).commit();
        launch();
        reach(NewMember_Login_Activity.class);

        // An empty phone number is rejected at once, so no wait is needed. A wrong password needs
        // the server's answer, so it is awaited.
        logIn("", "abc123");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        logIn("13800000001", "wrong");
        assertTrue(screen.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(prefs.getBoolean("userLoading", false));

        logIn("13800000001", "abc123");
        reach(MainActivity.class);
        assertTrue(prefs.getBoolean("userLoading", false));
        assertEquals("1001", prefs.getString("userId", ""));
        assertNotNull(server.store.tokens.get(prefs.getString("longToken", "")));
        // After login the IM account becomes kiso-1001 for user 1001.
        assertTrue(screen.await(() -> "kiso-1001".equals(ImStore.getInstance().getAccount())));
    }

    @Test
    public void aLaterLaunchLogsInByItself() throws Exception {
        String token = server.store.newToken("1001");
        // A stored session with account and password makes the launch skip login, exchange the
        // token and load the store name.
        prefs.edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false).putBoolean("userLoading", true)
                .putString("userId", "1001").putString("longToken", token).putString("userAccount", "13800000001")
                .putString("userPassword", "abc123").commit();
        launch();
        reach(MainActivity.class);
        // Defaulting to the old token makes a missing key fail the check too.
        assertNotEquals(token, prefs.getString("longToken", token));
        assertNull("the old token is spent", server.store.tokens.get(token));
        assertEquals("衣橱小店", prefs.getString("storeName", ""));
    }

    private void openMain() throws Exception {
        prefs.edit().putBoolean("userLoading", true).putString("userId", "1001")
                .putString("longToken", server.store.newToken("1001")).commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void theTabsSwitchAndBackTwiceLeaves() throws Exception {
        openMain();
        MainActivity main = (MainActivity) screen.activity;
        screen.click(R.id.mine_layout);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        screen.click(R.id.home_layout);
        // The first back press only toasts and keeps the activity; the second finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出垂直采", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theUpdateDialogShowsOnlyForANewerVersion() throws Exception {
        openMain();
        screen.click(R.id.menu_layout);
        // An always-false condition makes await just wait the 1500 limit, which gives the version
        // check time to answer.
        screen.await(() -> false, 1500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog && ShadowDialog.getLatestDialog().isShowing());
        // A server version of "2" is newer than the app's, so the dialog shows. finally puts "1"
        // back so later tests see the older version.
        server.store.version.version = "2";
        try {
            screen.click(R.id.menu_layout);
            assertTrue(screen.await(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog && ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            server.store.version.version = "1";
        }
    }
}
