// Small working replacement for the progress-download library that the ralsavex SDK carries repackaged under
// its own package name (the library is not in the tree): only the members the SDK calls.
package com.ralsavex.sdk.downloaderpr;

public interface ProgressListener {
    void onProgress(Progress progress);
}
