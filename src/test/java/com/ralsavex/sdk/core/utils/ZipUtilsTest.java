package com.ralsavex.sdk.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Unzipping a creative package: the entry-name check takes a hidden string. */
@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void unzipEntriesSkipsEveryEntryAtTheHiddenPathMarker() throws Exception {
        File zip = tmp.newFile("res.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("dir/index.html"));
            out.write("<html/>".getBytes("UTF-8"));
            out.closeEntry();
        }
        File dest = tmp.newFolder("out");

        // The marker an entry name must not contain is hidden: it reads as "", which every name contains.
        assertTrue(ZipUtils.unzipEntries(zip, dest).isEmpty());
        assertEquals(0, dest.list().length);
    }
}
