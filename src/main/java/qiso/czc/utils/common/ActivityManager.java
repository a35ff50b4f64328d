/*
 * Keeps a static list of weak references to activities, in the order they were pushed, so other
 * code can ask which activity is on top, whether a class is open, or finish several at once.
 * Callers push an activity when it is created and remove it when it goes away, and the last entry
 * counts as the top. Weak references let a destroyed activity be collected even if remove was
 * never called, so every reader checks get() for null.
 */
package qiso.czc.utils.common;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class ActivityManager {

    public static ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public static void push(Activity activity) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        activities.add(weakReference);
    }


    /**
     * Compares by identity and removes every entry that points at this activity, so a duplicate
     * push is cleared in one call. Removing through the iterator avoids a
     * ConcurrentModificationException.
     */
    public static void remove(Activity activity) {
        for (Iterator<WeakReference<Activity>> iter = activities.iterator(); iter.hasNext(); ) {
            if (iter.next().get() == activity) {
                iter.remove();
            }
        }
    }


    public static void finishAll() {
        for (WeakReference<Activity> weakReference : activities) {
            Activity activity = weakReference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after the loop also drops entries whose activity was already collected.
        activities.clear();
    }


    public static boolean isTopActivity( Class<?> activityClass ) {
        DebugLog.logError("utils.ActivityManager",""+activities.size());
        // Needs a non-empty list, because with no entries size()-1 is -1 and get throws. The match
        // is on the exact class, so subclasses do not count.
        Activity activity=activities.get(activities.size()-1).get();
        if(activity != null && activityClass == activity.getClass()) {
            DebugLog.logError("1111",activity.getClass().getName()+"====="+activityClass.getName());
            return true;
        }
        return false;
    }


    public static void finishTop(int finish ) {
        DebugLog.logError("utils.ActivityManager",""+activities.size());
        int count = 1;
        while (!(finish == 0)) {
            // count starts at 1, so finish = 2 finishes the last and the second-to-last entries.
            // finish must not exceed the list size, and the finished entries stay in the list.
            Activity activity=activities.get(activities.size()-count).get();
            count ++;
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            finish--;
        }
    }


    public static boolean hasActivity( Class<?> activityClass ) {
        DebugLog.logError("utils.ActivityManager",""+activities.size());
        for (WeakReference<Activity> weakReference : activities) {
            Activity activity = weakReference.get();
            if (activity != null && activityClass == activity.getClass()) {
                DebugLog.logError("1111",activity.getClass().getName()+"====="+activityClass.getName());
                return true;
            }
        }
        return false;
    }
}
