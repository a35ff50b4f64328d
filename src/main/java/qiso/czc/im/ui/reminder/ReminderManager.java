/*
 * Keeps one process-wide pair of reminder items, keyed 0 and 1, and notifies registered listeners
 * whenever an item's count is written. setFirstUnread and setSecondUnread both call updateUnread,
 * with ids 0 and 1. updateUnread writes the count, clears the indicator and passes the same shared
 * item to each listener in the order they were added.
 */
package qiso.czc.im.ui.reminder;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class ReminderManager {

	private static ReminderManager instance;
	private SparseArray<ReminderItem> items;
	private List<ReminderListener> listeners;




	private ReminderManager() {
		items = new SparseArray<ReminderItem>();
		listeners = new ArrayList<ReminderListener>();
		initItems(items);
	}

	/**
	 * Synchronized so that concurrent first calls share one instance.
	 */
	public static synchronized ReminderManager getInstance() {
		if (null == instance) {
			instance = new ReminderManager();
		}

		return instance;
	}

	public final void setFirstUnread(final int num) {
		updateUnread(num, false, 0);
	}

	/**
	 * Duplicates are ignored, so a listener is called once per change even if it is added twice.
	 */
	public void addListener(ReminderListener listener) {
		if (listeners.contains(listener)) {
			return;
		}

		listeners.add(listener);
	}

	public void removeListener(ReminderListener listener) {
		if (!listeners.contains(listener)) {
			return;
		}

		listeners.remove(listener);
	}
	public final void setSecondUnread(final int num) {
		updateUnread(num, false, 1);
	}








	private final void initItems(SparseArray<ReminderItem> items) {

		items.put(0, new ReminderItem(0));
		items.put(1, new ReminderItem(1));

	}

	/**
	 * An id with no item returns without notifying anyone. With increase set, num is added to the
	 * current count and clamped at zero: a count of 2 with num -5 gives 0. Otherwise num replaces
	 * the count as given, negatives included.
	 */
	private final void updateUnread(int num, boolean increase, int id) {
		ReminderItem item = items.get(id);
		if (null == item) {
			return;
		}

		int unread = item.getUnread();
		if (increase) {
			unread += num;
			num = unread < 0 ? 0 : unread;
		}

		item.setUnread(num);
		item.setIndicator(false);

		for(ReminderListener l : listeners) {
			l.onReminderChanged(item);
		}
	}

	public interface ReminderListener {

		void onReminderChanged(ReminderItem item);

	}
}
