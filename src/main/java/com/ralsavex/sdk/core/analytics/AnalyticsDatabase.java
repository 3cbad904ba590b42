/*
 * Stores analytics key/value records in a version-1 SQLite database opened through
 * SQLiteOpenHelper, with most operations handed off by numeric id. The paths written out here are
 * readEntries, which turns a query cursor into a list of CacheEntry objects, and listTableNames,
 * which reads table names through the database field. Each closes the cursor it receives or opens.
 * Each logs and swallows any error, then returns whatever it collected up to that point.
 */
package com.ralsavex.sdk.core.analytics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

// Most method bodies are dispatched to native code by numeric id.
public final class AnalyticsDatabase extends SQLiteOpenHelper {

    /**
     * Log tag used when readEntries or listTableNames catches an error.
     */
    static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Passed to SQLiteOpenHelper; opening a database file stored with a lower version makes the
     * helper call onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Column whose integer value readEntries copies into CacheEntry.lastAccess.
     */
    private static final String COLUMN_COUNT = Decoder2.decode(new byte[]{}, new byte[]{});
    static final String COLUMN_KEY = Decoder2.decode(new byte[]{}, new byte[]{});
    static final String COLUMN_VALUE = Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Must be set before listTableNames runs, since that method queries it directly.
     */
    SQLiteDatabase database;
    String databaseName;

    /**
     * Takes the context from APCore and keeps the name, whereas the two-argument constructor alone
     * leaves databaseName null.
     */
    private AnalyticsDatabase(String databaseName) {
        this(APCore.getContext(), databaseName);
        this.databaseName = databaseName;

    }

    private AnalyticsDatabase(Context context, String databaseName) {
        super(context, databaseName, null, DATABASE_VERSION);
    }

    /**
     * Left empty, so creating a new database file defines no tables here.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        JniLib1747035603.cV(this, database, oldVersion, newVersion, 2648);
    }

    public final void executeSql(String query, String errorMessage, String tag) {
        JniLib1747035603.cV(this, query, errorMessage, tag, 2644);
    }

    public final void executeSqlWithArgs(String query, String[] sqlArgs, String errorMessage) {
        JniLib1747035603.cV(this, query, sqlArgs, errorMessage, 2645);
    }

    private Cursor query(String table, String cols) {
        return (Cursor) JniLib1747035603.cL(this, table, cols, 2649);
    }

    public static AnalyticsDatabase getInstance(String dbName) {
        return (AnalyticsDatabase) JniLib1747035603.cL(dbName, 2650);
    }

    /**
     * Builds the list in reverse cursor order because each row is added to the front: rows A, B, C
     * come back as C, B, A. A null cursor gives an empty list. If reading fails partway, the error
     * is logged, rows read so far are kept, and the finally block still closes the cursor.
     */
    static LinkedList<CacheEntry> readEntries(Cursor cursor) {
        LinkedList<CacheEntry> cacheEntries = new LinkedList<>();
        if (cursor != null) {
            try {
                // getColumnIndex returns -1 for a column the cursor lacks.
                int keyIndex = cursor.getColumnIndex(COLUMN_KEY);
                int valueIndex = cursor.getColumnIndex(COLUMN_VALUE);
                int lastAccessIndex = cursor.getColumnIndex(COLUMN_COUNT);
                while (cursor.moveToNext()) {
                    String key = cursor.getString(keyIndex);
                    String value = cursor.getString(valueIndex);
                    int lastAccess = cursor.getInt(lastAccessIndex);
                    CacheEntry cacheEntry = new CacheEntry();
                    cacheEntry.key = key;
                    cacheEntry.value = value;
                    cacheEntry.lastAccess = lastAccess;
                    cacheEntries.addFirst(cacheEntry);
                }
            } catch (Throwable e) {
                LogUtils.w(TAG, Decoder2.decode(new byte[]{}, new byte[]{}), e);
            } finally {
                cursor.close();
            }

        }
        return cacheEntries;
    }

    @SuppressWarnings("unchecked")
    private LinkedList<CacheEntry> loadEntries(String tableName, int start, int end) {
        return (LinkedList<CacheEntry>) JniLib1747035603.cL(this, tableName, start, end, 2651);
    }

    private void reset() {
        JniLib1747035603.cV(this, 2652);
    }

    /**
     * Returns the first column of every row the query yields; on a read error it logs and returns
     * the names gathered before the failure.
     */
    private List<String> listTableNames() {
        Cursor cursor = database.rawQuery(Decoder2.decode(new byte[]{}, new byte[]{}), null);

        List<String> list = new ArrayList<>();

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(0));
                }
            } catch (Throwable e) {
                LogUtils.w(TAG, Decoder2.decode(new byte[]{}, new byte[]{}), e);
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    public final void dropTable(String tableName) {
        JniLib1747035603.cV(this, tableName, 2646);
    }

    private int getRecordCount() {
        return JniLib1747035603.cI(this, 2653);
    }

    private boolean tableExists(String tableName) {
        return JniLib1747035603.cZ(this, tableName, 2655);
    }

    private void insertEntry(String tableName, String key, String value) {
        JniLib1747035603.cV(this, tableName, key, value, 2654);
    }

    @Override
    public final void close() {
        JniLib1747035603.cV(this, 2647);
    }


}
