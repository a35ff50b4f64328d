package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qiso.czc.activity.czc_version10.App_StartActivity;
import qiso.czc.activity.czc_version10.R;
import server.ApiServer;

/**
 * The start: runs the app in its host. Starts the stand-in server, points the app at it, launches
 * the launcher screen and goes on as a user would (agree, guide, log in, the tabs), printing what
 * each screen shows.
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dphone=13800000001 -Dpassword=abc123}
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    static {
        ApiServer.start();
    }

    @Test
    public void run() throws Exception {
        Screen screen = new Screen();
        Screen.host();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), App_StartActivity.class));
        print(screen, "launch");
        if (screen.find(R.id.mTvAgree) != null) {
            screen.click(R.id.mTvAgree);
            next(screen, "同意");
        }
        if (screen.find(R.id.guide_login_btn) != null) {
            screen.click(R.id.guide_login_btn);
            next(screen, "立即登录");
        }
        if (screen.find(R.id.login_btn) != null) {
            String phone = System.getProperty("phone", "13800000001");
            screen.type(R.id.user_name_et, phone);
            screen.type(R.id.psd_et, System.getProperty("password", "abc123"));
            screen.click(R.id.login_btn);
            next(screen, "登录 " + phone);
        }
        int[] tabs = {R.id.find_layout, R.id.message_layout, R.id.menu_layout, R.id.mine_layout, R.id.home_layout};
        for (int tab : tabs) {
            if (screen.find(tab) == null) break;
            screen.click(tab);
            screen.await(() -> false, 1500);
            print(screen, "tab " + screen.activity.getResources().getResourceEntryName(tab));
        }
    }

    /** Waits for the next screen (or for the network to answer on this one), then prints it. */
    private static void next(Screen screen, String step) throws Exception {
        Object before = screen.activity;
        screen.await(() -> screen.followed() != before, 5000);
        print(screen, step);
    }

    private static void print(Screen screen, String step) {
        System.out.println("> " + step);
        System.out.println(screen.show());
    }
}
