/*
 * Checks under Robolectric how the app's shared JSON callback handles server replies. Each test
 * registers a handler for one path on ApiServer and sends a GET through the same request helper
 * the screens use. It then asserts on the decoded value, the parameters the server's store
 * recorded, the next activity the application started, or the latest toast. Before every test,
 * loggedIn writes a user id, a token issued by the store and a channel id into the app
 * preferences; the parameter and token tests read these back.
 */
package api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.activity.czc_version10.NewMember_Login_Activity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.cn.dialogactivity.NetDialogActivity;
import qiso.czc.model.cn.User;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import server.ApiServer;
import server.Store;
import start.Screen;

/** The envelope rules every request of the app rests on, through the HTTP helper and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BaseCallbackTest {

    static {
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();
    private Application app;

    /** A user who logged in: what the login screen stores. */
    @Before
    public void loggedIn() {
        app = RuntimeEnvironment.getApplication();
        String token = server.store.newToken("1001");
        ImageLoaderApplication.getPreferences().edit().putString("userId", "1001").putString("longToken", token)
                .putString("channelId", "11470624249826").commit();
    }

    /** Sends a GET to path as the app's screens do, with a JsonCallback into T. */
    private <T> Object[] get(String path, Class<T> type) {
        // Slot 0 is written only by onSuccess, with the decoded value. Slot 1 is written in
        // onAfter and is what the wait checks, so a call that never reaches onSuccess still ends
        // the wait once onAfter has run.
        final Object[] outcome = new Object[2];
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + path);
        ((c.b.a.e.h) request).a(new JsonCallback<T>(type) {
            @Override
            public void onSuccess(T t, Call call, Response response) {
                outcome[0] = t;
            }

            @Override
            public void onAfter(T t, Exception e) {
                // super.onAfter is kept so the base callback's own end-of-call handling still runs
                // before the call is marked done.
                super.onAfter(t, e);
                outcome[1] = "done";
            }
        });
        // Holds the test until the callback has marked the call done, then returns both slots;
        // callers read index 0 for the value.
        screen.await(() -> outcome[1] != null);
        return outcome;
    }

    private Intent nextStarted() {
        // Robolectric's shadow returns the next activity Intent the application started and
        // removes it from its queue, or null if none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void successIsReadFromEitherEnvelope() {
        // First the handler sends raw JSON with a status and a results object. Then it returns a
        // User object, which the server serialises itself. The callback must read apiToken from
        // either reply.
        server.on("test/either", p -> new ApiServer.Raw("{\"status\":\"0\",\"results\":{\"apiToken\":\"t1\"}}", "application/json"));
        assertEquals("t1", ((User) get("test/either", User.class)[0]).apiToken);
        server.on("test/either", p -> {
            User u = new User();
            u.apiToken = "t2";
            return u;
        });
        assertEquals("t2", ((User) get("test/either", User.class)[0]).apiToken);
    }

    @Test
    public void everyRequestCarriesThePublicParamsAndUserAgent() {
        server.on("test/echo", p -> "");
        get("test/echo", String.class);
        // The store records the parameters of each request in order, so the last entry belongs to
        // the echo call just made.
        Map<String, String> sent = server.store.requests.get(server.store.requests.size() - 1);
        assertEquals("1001", sent.get("uid"));
        assertEquals("11470624249826", sent.get("channelId"));
        assertEquals(ImageLoaderApplication.getPreferences().getString("longToken", ""), sent.get("apiToken"));
        // The screen parameter must be two runs of digits joined by an asterisk, such as
        // 1080*1920.
        assertTrue(sent.get("screen").matches("\\d+\\*\\d+"));
        assertTrue(sent.get("User-Agent").startsWith("Android/"));
    }

    @Test
    public void messageTypeTwoShowsTheServerMessageInADialog() {
        server.on("test/typed", p -> {
            // Failure carries a code, a message and a message type. Type "2" must make the
            // callback start NetDialogActivity with the message among its extras.
            throw new ApiServer.Failure("FAIL", "库存不足", "2");
        });
        get("test/typed", String.class);
        Intent shown = nextStarted();
        assertEquals(NetDialogActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(shown.getExtras().toString().contains("库存不足"));
    }

    @Test
    public void aTokenReplacedElsewhereOpensTheLoginScreen() {
        // The store never issued this token, and the callback must handle the reply like a login
        // from another device: it opens the login screen and shows that toast.
        ImageLoaderApplication.getPreferences().edit().putString("longToken", "forgotten").commit();
        server.on("test/echo", p -> "");
        get("test/echo", String.class);
        assertEquals(NewMember_Login_Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("已在其他设备登录，如不是本人，请修改密码！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredTokenIsRenewedSilently() {
        String old = ImageLoaderApplication.getPreferences().getString("longToken", "");
        // expiresAt 0 lies in the past, so the token counts as expired and the callback must get a
        // new one without opening any screen.
        server.store.tokens.get(old).expiresAt = 0;
        server.on("test/echo", p -> "");
        get("test/echo", String.class);
        // Renewal finishes after the echo call, so the test waits until the stored token differs
        // from the old one. It then checks that the store knows the new token and that it belongs
        // to the same user.
        assertTrue(screen.await(() -> !old.equals(ImageLoaderApplication.getPreferences().getString("longToken", old))));
        Store.Token renewed = server.store.tokens.get(ImageLoaderApplication.getPreferences().getString("longToken", ""));
        assertNotNull(renewed);
        assertEquals("1001", renewed.userId);
    }

    @Test
    public void brokenAnswersAndNoServerReachTheirMessages() {
        // Three failures and their messages: an empty body must show the generic system-error
        // toast, a cut-off JSON body some other toast, and an address with no server behind it the
        // no-internet text.
        server.on("test/empty", p -> new ApiServer.Raw("", "application/json"));
        get("test/empty", String.class);
        assertEquals("系统出错，请稍后再试", ShadowToast.getTextOfLatestToast());

        server.on("test/broken", p -> new ApiServer.Raw("{\"return_code\":", "application/json"));
        get("test/broken", String.class);
        String broken = ShadowToast.getTextOfLatestToast();
        assertNotEquals("系统出错，请稍后再试", broken);

        String base = AppConfig.apiBaseUrl;
        // Port 1 on the loopback address is not expected to accept connections, so the request
        // fails to connect. The finally block restores the base URL so later tests reach the
        // server again.
        AppConfig.apiBaseUrl = "http://127.0.0.1:1/controller/app/";
        try {
            get("test/echo", String.class);
        } finally {
            AppConfig.apiBaseUrl = base;
        }
        assertEquals(app.getString(R.string.tip_no_internet), ShadowToast.getTextOfLatestToast());
    }
}
