/*
 * Image-load callback for NativeAdViewBinderF. Its constructor, onLoaded and onLoadFailed pass
 * this and their arguments to JniLib1747035603.cV with a fixed index, so no Java logic runs here.
 */
package com.ralsavex.sdk.others.nativeview;

import android.graphics.Bitmap;

import com.ralsavex.sdk.core.utils.BitmapLoader;
import com.fort.andJni.JniLib1747035603;

final class NativeAdViewBinderF$1 implements BitmapLoader.ImageLoadCallback
{
	NativeAdViewBinderF binder;

	@Override
	public final void onLoaded(Bitmap bitmap)
	{
		JniLib1747035603.cV(this, bitmap, Integer.valueOf(4947));
	}

	@Override
	public final void onLoadFailed()
	{
		JniLib1747035603.cV(this, Integer.valueOf(4946));
	}

	NativeAdViewBinderF$1(NativeAdViewBinderF binder)
	{
		JniLib1747035603.cV(this, binder, Integer.valueOf(4948));
	}
}
