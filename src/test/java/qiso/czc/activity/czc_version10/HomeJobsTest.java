package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import qiso.czc.customview.widget.PullToRefreshScrollView;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

/** The shell and the home tab, as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static {
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    private final Screen screen = new Screen();
    private SharedPreferences prefs;

    @Before
    public void host() {
        Screen.host();
        prefs = ImageLoaderApplication.getPreferences();
    }

    /** From the launcher through the login to the home tab, as a user does. */
    private void startAndLogIn() throws Exception {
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
        prefs.edit().putBoolean("userLoading", true).putString("userId", "1001").putString("channelId", "11470624249826")
                .putString("longToken", server.store.newToken("1001")).commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        homeLoaded();
    }

    private void homeLoaded() {
        assertTrue(screen.show(), screen.await(() -> grid(R.id.home_gridview_recommendTheme) > 0));
    }

    private void reach(Class<?> type) {
        assertTrue("expected " + type.getSimpleName() + ", shown: " + screen.show(),
                screen.await(() -> type.isInstance(screen.followed())));
    }

    private int grid(int id) {
        View view = screen.activity.findViewById(id);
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
        PullToRefreshScrollView list = (PullToRefreshScrollView) screen.activity.findViewById(id);
        ScrollView scroll = list.getRefreshableView();
        scroll.scrollTo(0, down ? 0 : scroll.getChildAt(0).getHeight());
        long t = SystemClock.uptimeMillis();
        float from = list.getHeight() / 2f, to = from + (down ? 600 : -600);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, to, 0));
        screen.settle();
    }

    @Test
    public void theHomeTabShowsEverySeededSectionAndPagesTheRecommendedGoods() throws Exception {
        startAndLogIn();
        assertEquals(6, grid(R.id.home_gridview_recommendTheme));
        assertTrue(screen.await(() -> grid(R.id.home_todayeTheme_listview) == 2));
        assertEquals("限时秒杀", text(R.id.countdownViewSeckillTitle));
        assertEquals("拼单批发", text(R.id.sheltered_tv));
        assertEquals("新品预售", text(R.id.presell_tv));
        assertTrue(shown(R.id.hlb_home_information) && shown(R.id.fragmentHomeLiveId) && shown(R.id.whole_Layout));
        assertTrue(shown(R.id.home_viewpager) && shown(R.id.take_samples_img) && shown(R.id.home_centre_gys));

        pull(R.id.home_pull_refresh_scrollview, false);
        assertTrue(screen.await(() -> grid(R.id.home_gridview_recommendTheme) == 8));
        pull(R.id.home_pull_refresh_scrollview, false);
        assertTrue(screen.await(() -> "暂无更多推荐商品".equals(ShadowToast.getTextOfLatestToast())));

        pull(R.id.home_pull_refresh_scrollview, true);
        assertTrue(screen.await(() -> grid(R.id.home_gridview_recommendTheme) == 6));
        assertEquals("the activities are not doubled", 2, grid(R.id.home_todayeTheme_listview));
    }
}
