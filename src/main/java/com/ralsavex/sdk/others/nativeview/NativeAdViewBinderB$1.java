/*
 * Image-load callback for NativeAdViewBinderB. The constructor, onLoaded and onLoadFailed each
 * hand this and their arguments to JniLib1747035603.cV with their own fixed index, so no Java
 * logic runs here.
 */
package com.ralsavex.sdk.others.nativeview;

import android.graphics.Bitmap;

import com.ralsavex.sdk.core.utils.BitmapLoader;
import com.fort.andJni.JniLib1747035603;

final class NativeAdViewBinderB$1 implements BitmapLoader.ImageLoadCallback
{
	NativeAdViewBinderB binder;

	@Override
	public final void onLoaded(Bitmap bitmap)
	{
		JniLib1747035603.cV(this, bitmap, Integer.valueOf(4915));
	}

	@Override
	public final void onLoadFailed()
	{
		JniLib1747035603.cV(this, Integer.valueOf(4914));
	}

	NativeAdViewBinderB$1(NativeAdViewBinderB binder)
	{
		JniLib1747035603.cV(this, binder, Integer.valueOf(4916));
	}
}
