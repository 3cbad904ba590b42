/*
 * Keeps a Context, a NativeAd and references to the text, icon and rating widgets of one native ad
 * layout. The constructor and every instance method route through JniLib1747035603, passing this,
 * their arguments and a fixed index. cL is used where a view is returned, and cV otherwise.
 */
package com.ralsavex.sdk.others.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavex.sdk.ad.nativ.NativeAd;
import com.ralsavex.sdk.ad.widget.ADRatingStarView;
import com.ralsavex.sdk.ad.widget.RoundImageView;
import com.fort.andJni.JniLib1747035603;

public final class NativeAdViewBinderB
{
	private View rootView;
	private Context context;
	private NativeAd nativeAd;
	private TextView titleView;
	private RoundImageView iconView;
	private TextView descriptionView;
	private TextView extraView;
	private TextView actionView;
	private ADRatingStarView ratingView;

	public NativeAdViewBinderB(Context context, NativeAd nativeAd)
	{
		JniLib1747035603.cV(this, context, nativeAd, Integer.valueOf(4919));
	}

	private void render()
	{
		JniLib1747035603.cV(this, Integer.valueOf(4920));
	}

	private View inflateView(ViewGroup contentContainer)
	{
		return ((View) JniLib1747035603.cL(this, contentContainer, Integer.valueOf(4921)));
	}

	public final View getView(ViewGroup contentContainer)
	{
		// Public way to get the ad view for a container. The cast throws ClassCastException if the
		// returned object is not a View, and null is returned unchanged.
		return ((View) JniLib1747035603.cL(this, contentContainer, Integer.valueOf(4917)));
	}

	final void showImage(Bitmap bitmap)
	{
		JniLib1747035603.cV(this, bitmap, Integer.valueOf(4918));
	}

	/**
	 * Static helper that only forwards the bitmap to the given binder's showImage.
	 */
	private static void applyImage(NativeAdViewBinderB binder, Bitmap bitmap)
	{
		binder.showImage(bitmap);
	}
}
