/*
 * A callback that takes an exception plus a Bundle of extras.
 */
package com.td.common.tools.queue;

import android.os.Bundle;

public interface ErrorHandler {
    void onError(Exception e, Bundle extras);
}
