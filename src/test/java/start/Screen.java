package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import qiso.czc.service.cn.Network_Monitor_Service;

/**
 * Drives the app's screens as a user would, and tells what they show: the host's part. As a test's
 * rule, it lets the test's requests still on the way be answered before the next test's app starts.
 */
public final class Screen implements TestRule {

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    base.evaluate();
                } finally {
                    answered();
                    stopWindows();
                }
            }
        };
    }

    /**
     * The app's windows stop at the end of each test, as a stopped screen's do: a late post from one of
     * its threads (the home's ticker, a code's countdown) no longer lays out an old screen while the next
     * test's app is being made, before it has an application. They stay in the window manager, so an old
     * dialog that the app still holds can still be closed.
     */
    private static void stopWindows() throws ReflectiveOperationException {
        Class<?> type = Class.forName("android.view.WindowManagerGlobal");
        Object global = type.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field roots = type.getDeclaredField("mRoots");
        roots.setAccessible(true);
        java.lang.reflect.Method stopped = Class.forName("android.view.ViewRootImpl").getDeclaredMethod("setWindowStopped", boolean.class);
        stopped.setAccessible(true);
        for (Object root : new java.util.ArrayList<>((java.util.List<?>) roots.get(global))) {
            stopped.invoke(root, true);
        }
    }

    /** Waits (10 s at most) until the app's HTTP client has no call on the way; their answers are posted then. */
    private static void answered() throws InterruptedException {
        okhttp3.Dispatcher calls = c.b.a.a_2.h().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    public Activity activity;

    /** The screens opened, in order. */
    public final java.util.List<Activity> opened = new java.util.ArrayList<>();

    /** Starts an activity the way the launcher or a startActivity call does. */
    public Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
        opened.add(activity);
        settle();
        return activity;
    }

    /** Follows the screen that was started last, from the current one or from the application. */
    public Activity follow() throws ClassNotFoundException {
        Intent next = activity == null ? null : shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next == null) {
            Application app = RuntimeEnvironment.getApplication();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next == null ? null : open(next);
    }

    /** Follows the screen started last, if any; the screen shown now. */
    public Activity followed() {
        try {
            follow();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return activity;
    }

    /**
     * The host's part that Android does for the app: the services it binds are created and bound
     * (Robolectric binds nothing by itself).
     */
    public static void host() {
        Application app = RuntimeEnvironment.getApplication();
        clicksOn();
        // One external storage, as on a device: the public pictures folder lies inside it (Robolectric keeps them
        // apart). Each run has its own device folders: the file provider looks its roots up again.
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        try {
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Service monitor = Robolectric.setupService(Network_Monitor_Service.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Network_Monitor_Service.class),
                monitor.onBind(new Intent(app, Network_Monitor_Service.class)));
    }

    /**
     * Runs the main looper until the condition holds (network answers come in on their own thread);
     * the looper's clock moves on with the wait, so delayed posts run too.
     */
    public boolean await(BooleanSupplier condition) {
        return await(condition, 20000);
    }

    public boolean await(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the looper until the app's HTTP client has had no call on the way for a while (an answer may send the next request), then its posts. */
    public void quiet() {
        okhttp3.Dispatcher calls = c.b.a.a_2.h().getOkHttpClient().dispatcher();
        int[] quiet = {0};
        await(() -> (quiet[0] = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet[0] + 1 : 0) >= 10, 10000);
        settle();
    }

    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with that id: in the dialogs on screen (newest first: a loading dialog may come up over a picker), the pop-up, the screen. */
    public View find(int id) {
        View view = null;
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; view == null && i >= 0; i--) {
            if (dialogs.get(i).isShowing()) view = dialogs.get(i).findViewById(id);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (view == null && popup != null && popup.isShowing()) view = popup.getContentView().findViewById(id);
        return view != null ? view : activity.findViewById(id);
    }

    /**
     * A bound click turns ButterKnife's clicks off until a post turns them on again, which on a
     * device runs long before the user's next tap; here the post may wait on a view that is gone.
     */
    public static void clicksOn() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void click(int id) {
        clicksOn();
        find(id).performClick();
        settle();
    }

    public void type(int id, String text) {
        ((TextView) find(id)).setText(text);
    }

    /** The visible views' ids and texts, the open dialog's and pop-up's first, then the last toast. */
    public String show() {
        StringBuilder out = new StringBuilder("== " + (activity == null ? "(none)" : activity.getClass().getSimpleName()) + "\n");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && over(dialog)) {
            out.append("[dialog]\n");
            dump(dialog.getWindow().getDecorView(), out, 1);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            out.append("[popup]\n");
            dump(popup.getContentView(), out, 1);
        }
        if (activity != null) dump(activity.getWindow().getDecorView(), out, 1);
        if (ShadowToast.getTextOfLatestToast() != null) out.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return out.toString();
    }

    /** Whether the dialog shows over this screen: a screen underneath keeps its own dialogs under the one on top. */
    public boolean over(Dialog dialog) {
        Activity owner = activityOf(dialog.getContext());
        return dialog.isShowing() && (owner == null || owner == activity);
    }

    public static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private void dump(View view, StringBuilder out, int depth) {
        if (view.getVisibility() != View.VISIBLE || offPage(view)) return;
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
        if (id != null || (text != null && !text.isEmpty())) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(id == null ? "" : "#" + id).append(text == null || text.isEmpty() ? "" : " \"" + text + "\"").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), out, depth + 1);
        }
    }

    /** Whether the view is on (or is) a pager's page that the pager doesn't show now (none of it in the pager's bounds). */
    public static boolean offPage(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View up = (View) v.getParent();
            if (up instanceof android.support.v4.view.ViewPager && !((android.support.v4.view.ViewPager.LayoutParams) v.getLayoutParams()).isDecor
                    && (v.getRight() - up.getScrollX() <= up.getPaddingLeft() || v.getLeft() - up.getScrollX() >= up.getWidth() - up.getPaddingRight())) return true;
        }
        return false;
    }

    /** Drags a finger down (pull to refresh) or up (pull up to load more) across the view with that id. */
    public void pull(int id, boolean down) {
        View view = find(id);
        if (!down) toEnd(view);
        float x = view.getWidth() / 2f, from = down ? 10 : 400, step = down ? 60 : -60;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x, from + 6 * step, 0));
        settle();
    }

    /** Scrolls the lists and scroll views in the view to their end, as a user does before pulling up. */
    private void toEnd(View view) {
        if (view instanceof android.widget.AbsListView) ((android.widget.AbsListView) view).scrollListBy(100000);
        // Scrolled at once: fullScroll's animation would run only as frames are drawn, and while it
        // is on, the scroll view keeps its parents from taking the pull.
        if (view instanceof android.widget.ScrollView && ((ViewGroup) view).getChildCount() > 0) view.scrollTo(0, ((ViewGroup) view).getChildAt(0).getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) toEnd(((ViewGroup) view).getChildAt(i));
        }
        settle();
    }

    /** Opens the screen by its intent, with string extras given as name, value pairs. */
    public Activity open(Class<?> type, String... extras) throws ClassNotFoundException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(intent);
    }

    /** The screen the last tap started (from the screen or from the application), or null. */
    public Intent started() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The rows (groups of an expandable list) that the list, grid, recycler or pager with that id holds. */
    public int count(int id) {
        View view = find(id);
        if (view instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView.Adapter<?> adapter = ((android.support.v7.widget.RecyclerView) view).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        if (view instanceof android.support.v4.view.ViewPager) {
            android.support.v4.view.PagerAdapter adapter = ((android.support.v4.view.ViewPager) view).getAdapter();
            return adapter == null ? 0 : adapter.getCount();
        }
        if (view instanceof android.widget.ExpandableListView) {
            android.widget.ExpandableListAdapter adapter = ((android.widget.ExpandableListView) view).getExpandableListAdapter();
            return adapter == null ? 0 : adapter.getGroupCount();
        }
        android.widget.Adapter adapter = ((android.widget.AdapterView<?>) view).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Taps row n of the list or grid with that id: the row's own click, else the list's item click. */
    public void tapItem(int id, int position) {
        clicksOn();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) find(id);
        View row = list.getAdapter().getView(position, null, list);
        if (!row.performClick()) list.performItemClick(row, position, list.getAdapter().getItemId(position));
        settle();
    }

    /** The device's calendar that reminders are written to (the host's part), with the user's leave to use it. */
    public static void deviceCalendar() {
        Robolectric.setupContentProvider(DeviceCalendar.class, "com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR,
                android.Manifest.permission.WRITE_CALENDAR);
    }
}
