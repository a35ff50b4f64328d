/*
 * Keeps each table as a list of ContentValues rows, keyed by the first path segment and made on
 * first use. A single counter gives ids to every table, so no two rows anywhere share an id.
 * onCreate seeds the calendar row before any query or insert.
 */
package start;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The device's calendar (authority com.android.calendar), the host's part that Robolectric lacks:
 * one calendar, and the events and reminders apps write, kept in memory. Queries answer every row
 * of a table; an id at the end of a path deletes that row.
 */
public final class DeviceCalendar extends ContentProvider {

    private final Map<String, List<ContentValues>> tables = new HashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        ContentValues calendar = new ContentValues();
        // The seeded calendar gets id 1, and later inserts continue from the same counter.
        calendar.put("_id", ++lastId);
        calendar.put("name", "本机日历");
        table("calendars").add(calendar);
        return true;
    }

    private List<ContentValues> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<ContentValues> rows = table(uri.getPathSegments().get(0));
        Set<String> columns = new LinkedHashSet<>();
        columns.add("_id");
        columns.add("deleted");
        for (ContentValues row : rows) columns.addAll(row.keySet());
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        for (ContentValues row : rows) {
            List<Object> values = new ArrayList<>();
            // The columns are the union of all rows' keys, so a row that lacks one gives null
            // there. The exception is deleted, which reads 0, so every row counts as not deleted.
            for (String column : columns) values.add("deleted".equals(column) && !row.containsKey(column) ? 0 : row.get(column));
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // The copy keeps the stored row apart from the caller's values, and it replaces any _id
        // the caller passed.
        row.put("_id", ++lastId);
        table(uri.getPathSegments().get(0)).add(row);
        return ContentUris.withAppendedId(uri, lastId);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        long id = ContentUris.parseId(uri);
        // Ids are unique across tables, so at most one row is removed and the count is 1 or 0.
        return table(uri.getPathSegments().get(0)).removeIf(row -> row.getAsLong("_id") == id) ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // An update changes no row and reports 0.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
