/*
 * Runnable that, when run, inserts one key and value row into the queue's table, building the
 * columns with DBUtils, and then logs the table name and key.
 */
package com.ralsavex.sdk.core.analytics;

import android.content.ContentValues;
import android.text.TextUtils;

import com.ralsavex.sdk.core.utils.DBUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

final class InsertEntryTask implements Runnable {
    String key;
    EventQueue queue;
    String value;

    @Override
    public final void run() {
        AnalyticsDatabase database = queue.database;
        String tableName = queue.tableName;
        // The insert is skipped without any report when the database handle is null or closed, or
        // when the key or value is null or empty.
        if (database.database != null && database.database.isOpen() && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            ContentValues values = DBUtils.buildContentValues(new String[]{AnalyticsDatabase.COLUMN_KEY, AnalyticsDatabase.COLUMN_VALUE}, new String[]{key, value});
            // The result of insert is not used, so the log line below follows whether or not a row
            // was written.
            database.database.insert(tableName, null, values);
            LogUtils.i(AnalyticsDatabase.TAG,
                    Decoder2.decode(new byte[]{}, new byte[]{}) + tableName
                    + Decoder2.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    InsertEntryTask(EventQueue queue, String key, String value) {
        JniLib1747035603.cV(this, queue, key, value, 2683);
    }
}
