/*
 * Stores a Context, a NativeAd and references to text, icon and rating widgets for one ad layout.
 * Each body forwards to JniLib1747035603 with this, its arguments and a fixed index. Everything
 * except the package-private showImage is private, including the constructor.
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

public final class NativeAdViewBinderG
{
	private View rootView;
	private Context context;
	private NativeAd nativeAd;
	private TextView titleView;
	private RoundImageView iconView;
	private TextView descriptionView;
	private TextView actionView;
	private ADRatingStarView ratingView;

	private void render()
	{
		JniLib1747035603.cV(this, Integer.valueOf(4960));
	}

	/**
	 * Returns the cL result cast to View. A non-View object there throws ClassCastException, while
	 * null passes through.
	 */
	private View createRootView(ViewGroup contentContainer)
	{
		return ((View) JniLib1747035603.cL(this, contentContainer, Integer.valueOf(4959)));
	}

	private View inflateView(ViewGroup contentContainer)
	{
		return ((View) JniLib1747035603.cL(this, contentContainer, Integer.valueOf(4961)));
	}

	final void showImage(Bitmap bitmap)
	{
		JniLib1747035603.cV(this, bitmap, Integer.valueOf(4957));
	}

	private static void applyImage(NativeAdViewBinderG binder, Bitmap bitmap)
	{
		binder.showImage(bitmap);
	}

	/**
	 * Private constructor, so Java code outside this class cannot create instances with new.
	 */
	private NativeAdViewBinderG(Context ctx, NativeAd nativeAd)
	{
		JniLib1747035603.cV(this, ctx, nativeAd, Integer.valueOf(4958));
	}
}
