// Small working replacement for the progress-download library that the ralsavex SDK carries repackaged under
// its own package name (the library is not in the tree): only the members the SDK calls.
package com.ralsavex.sdk.downloaderpr;

/** Bytes downloaded so far and in all. */
public final class Progress {
    public long currentBytes;
    public long totalBytes;
}
