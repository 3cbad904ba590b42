/*
 * A job interface whose doing method gets a HandlerQueue and a Bundle of extras.
 */
package com.td.common.tools.queue;

import android.os.Bundle;

public interface QueueJob {
    void doing(HandlerQueue queue, Bundle extras);
}
