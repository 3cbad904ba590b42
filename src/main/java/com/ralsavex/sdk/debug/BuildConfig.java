package com.ralsavex.sdk.debug;

import com.fort.andJni.JniLib1747035603;

public final class BuildConfig {

	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.ralsavex.sdk.debug";
	@Deprecated
	public static final String PACKAGE_NAME = "com.ralsavex.sdk.debug";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0.0";

	public BuildConfig() {
		JniLib1747035603.cV(this, 3772);
	}
}
