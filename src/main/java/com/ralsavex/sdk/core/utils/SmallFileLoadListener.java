package com.ralsavex.sdk.core.utils;

/** Callback of FileUtils.loadSmallFile. */
public interface SmallFileLoadListener {
}
