/*
 * Runnable that, when run, passes the queue's table name, its stored key, and a decoded string
 * followed by the exception's text to the queue database's executeSql.
 */
package com.ralsavex.sdk.core.analytics;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

final class ErrorLogTask implements Runnable {
    String key;
    EventQueue queue;
    Exception error;

    @Override
    public final void run() {
        queue.database.executeSql(queue.tableName, key, Decoder2.decode(new byte[]{}, new byte[]{}) + String.valueOf(error));
    }

    ErrorLogTask(EventQueue queue, String key, Exception error) {
        JniLib1747035603.cV(this, queue, key, error, 2684);
    }
}
