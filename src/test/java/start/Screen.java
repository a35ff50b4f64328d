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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import qiso.czc.service.cn.Network_Monitor_Service;

/** Drives the app's screens as a user would, and tells what they show: the host's part. */
public final class Screen {

    public Activity activity;

    /** Starts an activity the way the launcher or a startActivity call does. */
    public Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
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
        Service monitor = Robolectric.setupService(Network_Monitor_Service.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Network_Monitor_Service.class),
                monitor.onBind(new Intent(app, Network_Monitor_Service.class)));
    }

    /**
     * Runs the main looper until the condition holds (network answers come in on their own thread);
     * the looper's clock moves on with the wait, so delayed posts run too.
     */
    public boolean await(BooleanSupplier condition) {
        return await(condition, 10000);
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

    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public View find(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (view == null && popup != null && popup.isShowing()) view = popup.getContentView().findViewById(id);
        return view != null ? view : activity.findViewById(id);
    }

    public void click(int id) {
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
        if (dialog != null && dialog.isShowing()) {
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

    private void dump(View view, StringBuilder out, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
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

    /** Drags a finger down (pull to refresh) or up (pull up to load more) across the view with that id. */
    public void pull(int id, boolean down) {
        View view = find(id);
        float x = view.getWidth() / 2f, from = down ? 10 : 400, step = down ? 60 : -60;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x, from + 6 * step, 0));
        settle();
    }
}
