/*
 * Rows live in per-table maps keyed by id, and each operation first finds its target rows through
 * a shared matcher of equality conditions.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the phone's calendar provider (authority com.android.calendar), which Robolectric lacks:
 * the calendars, events and reminders tables that SystemCalendarHelper reads and writes, kept in memory.
 * Selections are of the form "column=?", several joined by " AND ", or none; deleting an event deletes its reminders.
 * Register it with Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY).
 */
public class CalendarProviderStandIn extends ContentProvider {
    private final Map<String, Map<Long, ContentValues>> tables = new HashMap<>();
    /**
     * One counter numbers the rows of every table, so ids never repeat across tables, unlike the
     * real provider, where each table numbers its own rows.
     */
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private Map<Long, ContentValues> table(Uri uri) {
        String name = uri.getPathSegments().get(0);
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** The rows the uri (a table, or one row by its id) and the selection name. */
    private List<Long> matching(Uri uri, String selection, String[] args) {
        List<Long> ids = new ArrayList<>();
        Long only = uri.getPathSegments().size() > 1 ? ContentUris.parseId(uri) : null;
        for (Map.Entry<Long, ContentValues> row : table(uri).entrySet()) {
            if (only != null && !only.equals(row.getKey())) continue;
            boolean matches = true;
            String[] conditions = selection == null ? new String[0] : selection.split(" AND ");
            for (int i = 0; i < conditions.length; i++) {
                String column = conditions[i].substring(0, conditions[i].indexOf('=')).trim();
                Object value = CalendarContract.Events._ID.equals(column) ? row.getKey() : row.getValue().get(column);
                if (value == null || !String.valueOf(value).equals(args[i])) matches = false;
            }
            if (matches) ids.add(row.getKey());
        }
        return ids;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // sortOrder is ignored here, so rows come back in insertion order, whereas the real
        // provider sorts by it.
        List<Long> ids = matching(uri, selection, args);
        if (projection == null) {
            List<String> columns = new ArrayList<>();
            columns.add(CalendarContract.Events._ID);
            for (Long id : ids) for (String key : table(uri).get(id).keySet()) if (!columns.contains(key)) columns.add(key);
            projection = columns.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Long id : ids) {
            ContentValues values = table(uri).get(id);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = CalendarContract.Events._ID.equals(projection[i]) ? id : values.get(projection[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        table(uri).put(id, new ContentValues(values));
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        List<Long> ids = matching(uri, selection, args);
        for (Long id : ids) {
            table(uri).remove(id);
            if (uri.getPathSegments().get(0).equals("events")) {
                table(CalendarContract.Reminders.CONTENT_URI).values()
                        .removeIf(reminder -> id.equals(reminder.getAsLong(CalendarContract.Reminders.EVENT_ID)));
            }
        }
        return ids.size();
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<Long> ids = matching(uri, selection, args);
        for (Long id : ids) table(uri).get(id).putAll(values);
        return ids.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
