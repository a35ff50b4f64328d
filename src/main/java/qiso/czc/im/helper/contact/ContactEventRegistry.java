/*
 * Keeps a static list of open contact screens so they can be finished together. Screens add
 * themselves with register and leave with unregister. finishAll closes every one and empties the
 * list, and clear only empties it.
 */
package qiso.czc.im.helper.contact;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open contact screens. Starting a chat from one of them finishes them all.
 */
public class ContactEventRegistry {
    /**
     * Holds strong references until unregister, finishAll or clear removes them.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void register(Activity activity) {
        // Registering the same activity twice keeps a single entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy, so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public static void clear() {
        activities.clear();
    }
}
