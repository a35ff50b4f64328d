/*
 * Holds a reminder's fixed id, its unread count and an indicator flag. copy builds a new item with
 * the same id and leaves the field copying to copyData, which subclasses can extend.
 */
package qiso.czc.im.ui.reminder;

import java.io.Serializable;

public class ReminderItem implements Serializable {

	private static final long serialVersionUID = -2101649256143239157L;

	protected final int id;
	private int unread;
	private boolean indicator;

	public ReminderItem(int id) {
		this.id = id;
		this.unread = 0;
	}

	ReminderItem copy() {
		ReminderItem item = new ReminderItem(id);
		copyData(item);
		return item;
	}

	protected void copyData(ReminderItem item) {
		item.unread = unread;
		item.indicator = indicator;
	}

	public int getId() {
		return this.id;
	}

	public int getUnread() {
		return unread;
	}

	/**
	 * The indicator shows only when nothing is unread: unread 3 with the flag set returns false,
	 * while unread 0 with the flag set returns true.
	 */
	public boolean indicator() {
		return (unread <= 0) && indicator;
	}

	public void setIndicator(boolean indicator) {
		this.indicator = indicator;
	}

	public void setUnread(int unread) {
		this.unread = unread;
	}

	public int unread() {
		return unread;
	}
}
