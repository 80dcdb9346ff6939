package com.cocos.analytics.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.c.AnalyticsLog;

import java.util.List;

/**
 * The local store: one table of records (id, key, value) in CAAgent's context.
 */
final class RecordStore {

    private static final String TABLE = "records";
    /**
     * Null until open succeeds, and again after a failed one; every method but isOpen expects it
     * set.
     */
    private static SQLiteDatabase db;

    /**
     * Opens the store, creating it the first time.
     */
    static synchronized void open() {
        Context context = CAAgent.sharedInstance().getContext();
        // Before CAAgent.init there is no context, so the store stays closed.
        if (context == null)
            return;
        try {
            db = context.openOrCreateDatabase("cocos_analytics.db", Context.MODE_PRIVATE, null);
            // IF NOT EXISTS makes a repeat open keep the records already stored.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value BLOB)");
        } catch (SQLiteException e) {
            AnalyticsLog.exception(e);
            db = null;
        }
    }

    static synchronized boolean isOpen() {
        return db != null && db.isOpen();
    }

    static synchronized long count() {
        return DatabaseUtils.queryNumEntries(db, TABLE);
    }

    static synchronized void insert(String key, byte[] value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        db.insert(TABLE, null, values);
    }

    /**
     * Adds every record's value to values, oldest first; returns the last id read, or 0 for none.
     */
    static synchronized long readAll(List<byte[]> values) {
        // AUTOINCREMENT ids start at 1, so 0 means none were read.
        long last = 0;
        Cursor cursor = db.query(TABLE, new String[]{"id", "value"}, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                last = cursor.getLong(0);
                values.add(cursor.getBlob(1));
            }
        } finally {
            cursor.close();
        }
        return last;
    }

    /**
     * Deletes the records up to and including id last.
     */
    static synchronized void deleteUpTo(long last) {
        // AUTOINCREMENT never reuses ids, so rows inserted after a read all have larger ids and
        // survive this.
        db.delete(TABLE, "id <= ?", new String[]{String.valueOf(last)});
    }
}
