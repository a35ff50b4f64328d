/*
 * Adds and removes a group-buy reminder event in the system calendar through the calendar content
 * provider, and attaches a 5-minute alert to it. An event is identified by its description text,
 * built from the product name, together with its start time as parsed by DateUtil.parseDateTime.
 * Insert and cancel both match on that pair and skip rows flagged deleted. addReminder inserts
 * when calendar permission is held and otherwise requests it, and canAddReminder lets callers
 * check for a duplicate first.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Calendar;

import qiso.czc.utils.cn.permission.PermissionConstants;

public class CalendarReminder {
    private static String calendarUri = "content://com.android.calendar/calendars";
    private static String eventsUri = "content://com.android.calendar/events";
    // 系统日历提醒事件表
    private static String remindersUri = "content://com.android.calendar/reminders";

    /**
     * Returns the first calendar's _id, or -1 after asking the user to add a calendar account,
     * since an event must belong to a calendar.
     */
    private static int getCalendarId(Context context) {
        int id = queryCalendarId(context);
        if (id >= 0) {
            return id;
        } else {
            ToastHelper.showToast("请先在手机日历上添加账号，登录后再操作");
            return -1;
        }
    }

    private static int queryCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(Uri.parse(calendarUri), null, null, null, null);
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
        try {
            // Only the first row is used, so on a device with several calendars the one listed
            // first receives the events.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int i = cursor.getInt(cursor.getColumnIndex("_id"));

                return i;
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void cancelReminder(Context context, String name, String startTime) {
        if (context == null) {
            return;
        }
        // Rebuilds the same description as addReminder, so name and startTime must match the
        // values used when the reminder was added.
        String description = "今日拼团提醒：您订阅的" + name + "即将开团，立即打开示例商城App下单吧！";
        Cursor query = context.getContentResolver().query(Uri.parse(eventsUri), null, null, null, null);
        if (query == null) {
            if (query != null) {
                query.close();
            }
            return;
        }
        try {
            if (query.getCount() > 0) {
                // Deletes only the first live match and then returns, so any later duplicates
                // stay.
                for (query.moveToFirst(); !query.isAfterLast(); query.moveToNext()) {
                    long dtStart = query.getLong(query.getColumnIndex("dtstart"));
                    String string = query.getString(query.getColumnIndex("description"));
                    int deleted = query.getInt(query.getColumnIndex("deleted"));
                    // Rows with deleted = 1 are skipped. startTime must parse to exactly the
                    // stored dtstart in milliseconds.
                    if (deleted != 1 && description.equals(string) && DateUtil.parseDateTime(startTime) == dtStart) {
                        int eventId = query.getInt(query.getColumnIndex("_id"));
                        int delete = context.getContentResolver().delete(ContentUris.withAppendedId(Uri.parse(eventsUri), eventId), null, null);
                        if (delete == -1) {
                            ToastHelper.showToast("取消提醒失败");
                            return;
                        } else {
                            ToastHelper.showToast("取消提醒成功");
                            return;
                        }
                    }
                }
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    private static boolean hasCalendarPermission(Activity activity) {
        return PermissionConstants.hasPermissions(activity, PermissionConstants.CALENDAR);
    }

    /**
     * Returns true when no live event has this exact description and start. Returns false when one
     * exists or when no calendar is available, and showTips adds a toast for the duplicate case.
     */
    private static boolean isEventAbsent(Context context, String description, long startMillis, boolean showTips) {
        if (getCalendarId(context) < 0) {
            ToastHelper.showToast("添加日历事件失败,请先登录日历账号");
            return false;
        }
        Cursor query = context.getContentResolver().query(Uri.parse(eventsUri), null, null, null, null);
        if (query.moveToFirst()) {
            do {
                long dtStart = query.getLong(query.getColumnIndex("dtstart"));
                int deleted = query.getInt(query.getColumnIndex("deleted"));
                String string = query.getString(query.getColumnIndex("description"));
                DebugLog.logError("opeee", "deleteId==" + deleted);
                if (description != null && description.equals(string) && startMillis == dtStart && deleted != 1) {
                    if (showTips) {
                        ToastHelper.showToast("已添加过日历提醒");
                    }
                    return false;
                }
            } while (query.moveToNext());
        }
        return true;
    }

    /**
     * Without permission it returns true, since the events table cannot be read yet; addReminder
     * will then ask for permission.
     */
    public static boolean canAddReminder(Context context, String name, String startTime) {
        if (!hasCalendarPermission((Activity) context)) {
            return true;
        }
        return isEventAbsent(context, "今日拼团提醒：您订阅的" + name + "即将开团，立即打开示例商城App下单吧！", DateUtil.parseDateTime(startTime), false);
    }

    public static void addReminder(Context context, String name, String startTime) {
        // context must be an Activity because it is cast for the permission request. 188 is the
        // request code the activity gets back with the result.
        Activity activity = (Activity) context;
        if (hasCalendarPermission(activity)) {
            insertCalendarEvent(context, "示例商城今日拼团提醒", "今日拼团提醒：您订阅的" + name + "即将开团，立即打开示例商城App下单吧！", DateUtil.parseDateTime(startTime));
            return;
        }
        PermissionConstants.requestPermissions(activity, "为了正常使用拼团提醒功能，请允许日历读写权限!", 188, PermissionConstants.CALENDAR);
    }

    public static void insertCalendarEvent(Context context, String title, String description, long startMillis) {
        // Checking first stops a second tap from creating a duplicate event.
        if (!isEventAbsent(context, description, startMillis, true)) {
            return;
        }
        int calendarId = getCalendarId(context);
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", title);
        contentValues.put("description", description);
        contentValues.put("calendar_id", Integer.valueOf(calendarId));
        // Both times come from the same startMillis, so dtend equals dtstart and the event has
        // zero length.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(startMillis);
        long time = instance.getTime().getTime();
        instance.setTimeInMillis(startMillis);
        long endTime = instance.getTime().getTime();
        contentValues.put("dtstart", Long.valueOf(time));
        contentValues.put("dtend", Long.valueOf(endTime));
        contentValues.put("hasAlarm", (Integer) 1);
        contentValues.put("eventTimezone", "Asia/Shanghai");
        Uri insert = context.getContentResolver().insert(Uri.parse(eventsUri), contentValues);
        if (insert == null) {
            ToastHelper.showToast("添加日历事件失败");
            return;
        }
        Long.parseLong(insert.getLastPathSegment());
        ContentValues reminderValues = new ContentValues();
        // Links the reminder to the new event row through the id taken from the returned URI.
        reminderValues.put("event_id", Long.valueOf(ContentUris.parseId(insert)));
        // Five minutes before dtstart, which matches the success toast below.
        reminderValues.put("minutes", Integer.valueOf(5));
        reminderValues.put("method", (Integer) 1);
        if (context.getContentResolver().insert(Uri.parse(remindersUri), reminderValues) == null) {
            ToastHelper.showToast("添加闹钟提醒失败");
        } else {
            ToastHelper.showToast("系统将在开始前5分钟提醒您，请注意查看。");
        }
    }
}
