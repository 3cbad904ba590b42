/*
 * Image-load callback for NativeAdViewBinderC. Its constructor and both hooks forward this and
 * their arguments to JniLib1747035603.cV with a fixed index, so no Java logic runs here.
 */
package com.ralsavex.sdk.others.nativeview;

import android.graphics.Bitmap;

import com.ralsavex.sdk.core.utils.BitmapLoader;
import com.fort.andJni.JniLib1747035603;

final class NativeAdViewBinderC$1 implements BitmapLoader.ImageLoadCallback
{
	NativeAdViewBinderC binder;

	@Override
	public final void onLoaded(Bitmap bitmap)
	{
		JniLib1747035603.cV(this, bitmap, Integer.valueOf(4923));
	}

	@Override
	public final void onLoadFailed()
	{
		JniLib1747035603.cV(this, Integer.valueOf(4922));
	}

	NativeAdViewBinderC$1(NativeAdViewBinderC binder)
	{
		JniLib1747035603.cV(this, binder, Integer.valueOf(4924));
	}
}
