package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.App_StartActivity;
import qiso.czc.activity.czc_version10.R;
import server.ApiServer;

/**
 * The start: runs the app in its host. Starts the stand-in server, points the app at it, launches
 * the launcher screen and goes on as a user would (agree, guide, log in, the tabs), printing what
 * each screen shows. {@code -Dtaps=...} replaces the tab walk with the user's own steps (see tap).
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dphone=13800000001 -Dpassword=abc123}
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final ApiServer server = ApiServer.start();

    @Test
    public void run() throws Exception {
        Screen screen = new Screen();
        Screen.host();
        // The live screens animate for ever: frames wait for the clock, as on a device, so that a step settles.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.Robolectric.setupContentProvider(DeviceCalendar.class, "com.android.calendar"); // the phone's calendar, as a device has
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
        String phone = System.getProperty("phone", "13800000001");
        if (screen.find(R.id.login_btn) != null && !phone.isEmpty()) { // -Dphone= : no log-in, the taps start on the login screen
            screen.type(R.id.user_name_et, phone);
            screen.type(R.id.psd_et, System.getProperty("password", "abc123"));
            screen.click(R.id.login_btn);
            next(screen, "登录 " + phone);
        }
        String taps = System.getProperty("taps", "");
        if (!taps.isEmpty()) {
            tap(screen, taps);
            return;
        }
        int[] tabs = {R.id.find_layout, R.id.message_layout, R.id.menu_layout, R.id.mine_layout, R.id.home_layout};
        for (int tab : tabs) {
            if (screen.find(tab) == null) break;
            screen.click(tab);
            screen.await(() -> false, 1500);
            print(screen, "tab " + screen.activity.getResources().getResourceEntryName(tab));
        }
    }

    /**
     * The user's taps after the login, separated by ';': {@code name} taps the view with that id,
     * {@code name=text} types into it ({@code name=sms:PHONE}: the code last sent to that phone),
     * {@code parent/name} is the view with that id inside the parent's, {@code name#n} taps item n of the list, grid, recycler or pager
     * with that id, {@code @text} taps what shows that text (a row or a sheet's item with no id),
     * {@code back} presses back, {@code drawer} swipes the screen's side drawer open,
     * {@code allow} answers the permission request on screen with 允许. The screen is printed after each step.
     */
    private static void tap(Screen screen, String taps) throws Exception {
        List<Activity> shown = new ArrayList<>();
        for (String step : taps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // As a user waits for the screen to load: the app's requests still on the way are answered first.
            // An answer may send the next request (the home's advert follows its version check).
            screen.quiet();
            if (step.equals("back")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else if (dialog != null && dialog.isShowing() && Screen.activityOf(dialog.getContext()) == screen.activity) {
                    dialog.onBackPressed();
                } else {
                    screen.activity.onBackPressed();
                }
                screen.settle();
            } else if (step.equals("drawer")) {
                android.support.v4.widget.DrawerLayout drawer = drawer(screen.activity.getWindow().getDecorView());
                for (int i = 0; drawer != null && i < drawer.getChildCount(); i++) {
                    View side = drawer.getChildAt(i);
                    if (((android.support.v4.widget.DrawerLayout.LayoutParams) side.getLayoutParams()).gravity != 0) drawer.openDrawer(side, false); // at once: nothing draws here, so a slide never ends
                }
                screen.settle();
            } else if (step.startsWith("@")) {
                View shows = showing(screen, step.substring(1));
                if (shows == null) {
                    System.out.println("> " + step + ": nothing shows " + step.substring(1) + " on this screen");
                    continue;
                }
                tapOn(shows);
                screen.settle();
            } else if (step.equals("allow")) {
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen.activity).getLastRequestedPermission();
                if (asked != null) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length];
                    screen.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                }
                screen.settle();
            } else {
                int eq = step.indexOf('='), hash = step.indexOf('#');
                String name = eq >= 0 ? step.substring(0, eq) : hash >= 0 ? step.substring(0, hash) : step;
                // parent/name: the view with that id inside the one with the parent's id (rows of a form share their ids)
                String parent = name.contains("/") ? name.substring(0, name.indexOf('/')) : null;
                if (parent != null) name = name.substring(parent.length() + 1);
                int id = screen.activity.getResources().getIdentifier(name, "id", screen.activity.getPackageName());
                View view = id == 0 ? null : screen.find(id);
                if (parent != null) {
                    View outer = screen.find(screen.activity.getResources().getIdentifier(parent, "id", screen.activity.getPackageName()));
                    view = id == 0 || outer == null ? null : outer.findViewById(id);
                }
                // Pages of a pager share their ids: the user taps the one on screen, else one below the fold of the page shown (he scrolls to it).
                if (parent == null && view != null && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
                    View root = view.getRootView();
                    view = shown(root, id, false) != null ? shown(root, id, false) : shown(root, id, true);
                }
                if (view == null) {
                    System.out.println("> " + step + ": no view #" + name + " on this screen");
                    continue;
                }
                if (eq >= 0) {
                    String text = step.substring(eq + 1);
                    // sms:PHONE types the code last sent to that phone, as the user reads it off the phone
                    ((TextView) view).setText(text.startsWith("sms:") ? smsCode(text.substring(4)) : text);
                } else if (hash >= 0) {
                    item(screen, view, Integer.parseInt(step.substring(hash + 1)));
                } else if (view.hasOnClickListeners() && view.isClickable()) {
                    view.performClick();
                } else {
                    touch(view); // a view that watches touches, not clicks, or that takes no tap now (set unclickable)
                }
                screen.settle();
            }
            Activity before = screen.activity;
            screen.await(() -> screen.followed() != before, 1500);
            for (Activity last = before; screen.activity != last && screen.activity.isFinishing(); ) {
                Activity finishing = last = screen.activity;
                screen.await(() -> screen.followed() != finishing, 1500);
            }
            if (screen.activity != before) {
                shown.add(before);
                screen.await(() -> false, 1500); // the new screen's own requests
            }
            shown.removeIf(Activity::isFinishing); // screens underneath that the app closed (a log-out closes them all)
            back(screen, shown);
            destroy(screen);
            if (screen.activity.isFinishing()) {
                System.out.println("> " + step + "\n== the app has closed: no screen is left");
                return;
            }
            slide(screen.activity.getWindow().getDecorView());
            print(screen, step);
        }
    }

    /** The code last sent to the phone and not used yet: by the stand-in server, else by the SMS SDK's stand-in. */
    private static String smsCode(String phone) {
        String code = server.store.smsCodes.get(phone);
        return code != null ? code : String.valueOf(cn.smssdk.SMSSDK.codeSentTo("86", phone));
    }

    /** Back to the screen under a closed one; a screen started for a result hands it back, as Android does. */
    private static void back(Screen screen, List<Activity> shown) {
        while (screen.activity.isFinishing() && !shown.isEmpty()) {
            Activity closed = screen.activity;
            screen.activity = shown.remove(shown.size() - 1);
            try {
                shadowOf(screen.activity).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // started with startActivity: no result goes back
            }
            // it shows again: Android resumes it (it was paused while the other one showed)
            new android.app.Instrumentation().callActivityOnPause(screen.activity);
            new android.app.Instrumentation().callActivityOnResume(screen.activity);
            screen.await(() -> false, 500); // the screen under it draws again (frames wait for the clock)
        }
    }

    /** The screens that finished are paused, stopped and destroyed, as on a device. */
    private static void destroy(Screen screen) {
        android.app.Instrumentation host = new android.app.Instrumentation();
        for (Activity closed : screen.opened) {
            if (!closed.isFinishing() || closed.isDestroyed()) continue;
            host.callActivityOnPause(closed);
            host.callActivityOnStop(closed);
            host.callActivityOnDestroy(closed);
        }
        screen.settle();
    }

    /** Taps item n of a list, grid, recycler or pager (the view or the first one inside it). */
    private static void item(Screen screen, View view, int n) {
        view = list(view);
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            if (list.getAdapter() == null || n >= list.getAdapter().getCount()) {
                System.out.println("> the list has no item " + n);
                return;
            }
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            if (row == null) row = list.getAdapter().getView(n, null, list);
            // A row with a click of its own takes the tap, as on a device; else the list's item click.
            if (row.hasOnClickListeners() || !list.performItemClick(row, n, list.getAdapter().getItemId(n))) row.performClick();
        } else if (view instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) view;
            recycler.scrollToPosition(n);
            screen.await(() -> recycler.findViewHolderForAdapterPosition(n) != null, 1500); // frames wait for the clock
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n);
            if (holder != null) holder.itemView.performClick();
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // A looping pager (a banner) starts far along its endless count: n pages on from the one shown.
            pager.setCurrentItem(pager.getAdapter() != null && pager.getAdapter().getCount() == Integer.MAX_VALUE ? pager.getCurrentItem() + n : n, false);
            screen.await(() -> page(pager) != null, 1500); // the page is laid out with the next frame (frames wait for the clock)
            View page = page(pager);
            if (page != null) {
                if (page.hasOnClickListeners()) {
                    page.performClick();
                } else {
                    touch(pager); // a pager that watches touches for its taps
                }
            }
        }
    }

    /** Ends the pagers' slides: on a device the frames drawn move them on (nothing draws here); the clock is past their end. */
    private static void slide(View view) {
        if (view instanceof ViewPager) {
            view.computeScroll(); // to the page's place
            view.computeScroll(); // the slide is over
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) slide(((ViewGroup) view).getChildAt(i));
    }

    /** The page a pager shows now. */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    /** The view with that id on screen, or (folded) one anywhere on the pages the pagers show. */
    private static View shown(View view, int id, boolean folded) {
        if (view.getId() == id && (folded ? !Screen.offPage(view) : view.getGlobalVisibleRect(new android.graphics.Rect()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inside = shown(((ViewGroup) view).getChildAt(i), id, folded);
            if (inside != null) return inside;
        }
        return null;
    }

    /** A finger down and up at the middle of the view. */
    private static void touch(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The view that shows this text: in the dialogs over this screen (newest first), the pop-up, the screen. */
    private static View showing(Screen screen, String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = screen.over(dialogs.get(i)) ? withText(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View found = popup != null && popup.isShowing() ? withText(popup.getContentView(), text) : null;
        return found != null ? found : withText(screen.activity.getWindow().getDecorView(), text);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || Screen.offPage(view)) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inside = withText(((ViewGroup) view).getChildAt(i), text);
            if (inside != null) return inside;
        }
        return null;
    }

    /** Taps the view as a finger does: the nearest view up the tree that takes clicks, or the row of its list. */
    private static void tapOn(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int n = list.getPositionForView(v);
                list.performItemClick(v, n, list.getAdapter().getItemId(n));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }

    private static android.support.v4.widget.DrawerLayout drawer(View view) {
        if (view instanceof android.support.v4.widget.DrawerLayout) return (android.support.v4.widget.DrawerLayout) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.support.v4.widget.DrawerLayout inside = drawer(((ViewGroup) view).getChildAt(i));
            if (inside != null) return inside;
        }
        return null;
    }

    private static View list(View view) {
        if (view instanceof AdapterView || view instanceof RecyclerView || view instanceof ViewPager) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inside = list(((ViewGroup) view).getChildAt(i));
            if (inside != null) return inside;
        }
        return null;
    }

    /** Waits for the next screen (or for the network to answer on this one), then prints it. */
    private static void next(Screen screen, String step) throws Exception {
        Object before = screen.activity;
        screen.await(() -> screen.followed() != before, 5000);
        destroy(screen);
        print(screen, step);
    }

    private static void print(Screen screen, String step) {
        System.out.println("> " + step);
        System.out.println(screen.show());
    }
}
