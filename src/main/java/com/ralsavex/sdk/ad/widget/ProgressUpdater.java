/*
 * Runnable that sets the dialog's progressBar to a stored value, reaching it through
 * client.dialog; its constructor passes client and progress to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.widget;

import com.fort.andJni.JniLib1747035603;

final class ProgressUpdater implements Runnable {
    ProgressChromeClient client;
    int progress;

    ProgressUpdater(ProgressChromeClient client, int progress) {
        JniLib1747035603.cV(this, client, progress, 2553);
    }

    @Override
    public final void run() {
        // Touches a view, so it has to run on the UI thread; client and its dialog must be
        // non-null by then.
        client.dialog.progressBar.setProgress(progress);
    }
}
