/*
 * Reads whole tables, or the rows matching column equalities, through the helper's readable
 * database, copying every column of every row into a fresh map as text. buildContentValues pairs
 * column names with values for writes. A query error is logged, and the rows already read before
 * it are returned.
 */
package com.ralsavex.sdk.core.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** SQLite helpers: rows come back as column-name to text maps. */
public final class DBUtils {
    private DBUtils() {}

    public static ContentValues buildContentValues(String[] columns, String[] values) {
        ContentValues cv = new ContentValues();
        // The loop runs over columns, so values must be at least as long or an
        // ArrayIndexOutOfBoundsException results; extra values are ignored.
        for (int i = 0; i < columns.length; i++) {
            cv.put(columns[i], values[i]);
        }
        return cv;
    }

    public static List<Map<String, String>> queryTable(Context context, SQLiteOpenHelper helper, String table) {
        return query(helper, table, null, null);
    }

    /** Rows whose columns equal the given values (ANDed), the values bound as parameters. */
    public static List<Map<String, String>> queryTableWithWhere(Context context, SQLiteOpenHelper helper, String table,
                                                                String[] columns, String[] values) {
        StringBuilder where = new StringBuilder();
        // Columns {a, b} give "a = ? AND b = ?", with values bound to the placeholders in order.
        for (String column : columns) {
            where.append(where.length() == 0 ? "" : " AND ").append(column).append(" = ?");
        }
        return query(helper, table, where.toString(), values);
    }

    private static List<Map<String, String>> query(SQLiteOpenHelper helper, String table, String where, String[] args) {
        List<Map<String, String>> rows = new ArrayList<>();
        // This call sits outside the try, so a failure to open the database reaches the caller
        // instead of being logged.
        SQLiteDatabase db = helper.getReadableDatabase();
        try (Cursor c = db.query(table, null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // getString turns each column into text, and an SQL NULL becomes a null map
                    // value.
                    row.put(c.getColumnName(i), c.getString(i));
                }
                rows.add(row);
            }
        } catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }
        return rows;
    }
}
