/*
 * Implements BlockSizeProvider so the downloader can get an int block size for a content length.
 * Construction and the calculation both go to JniLib1747035603 with this instance and a fixed
 * integer.
 */
package com.ralsavex.sdk.others.connection;

import com.ralsavex.sdk.downloader.util.DownloadHelper.BlockSizeProvider;
import com.fort.andJni.JniLib1747035603;

public final class DefaultBlockSizeProvider implements BlockSizeProvider {
    public DefaultBlockSizeProvider() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 4505;
        JniLib1747035603.cV(os);
    }

    @Override
    public int getBlockSize(final long length) {
        // The length is passed on unchanged, and nothing here checks the range of the returned
        // int.
        return JniLib1747035603.cI(this, length, 4504);
    }
}
