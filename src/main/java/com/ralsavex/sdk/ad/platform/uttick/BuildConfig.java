package com.ralsavex.sdk.ad.platform.uttick;

import com.fort.andJni.JniLib1747035603;

public final class BuildConfig {
	public BuildConfig() {
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = 2221;
		JniLib1747035603.cV(args);
	}

	public static final String LIBRARY_PACKAGE_NAME = "com.ralsavex.sdk.ad.platform.uttick";

	public static final boolean DEBUG = false;

	@Deprecated
	public static final String APPLICATION_ID = "com.ralsavex.sdk.ad.platform.uttick";

	public static final String BUILD_TYPE = "release";

	public static final int VERSION_CODE = -1;

	public static final String FLAVOR = "";

	public static final String VERSION_NAME = "";
}
