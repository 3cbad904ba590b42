/*
 * Plain RatingBar; it lacks a (Context, AttributeSet) constructor, so it cannot be inflated from
 * XML.
 */
package com.ralsavex.sdk.ad.widget;

import android.content.Context;
import android.widget.RatingBar;

/** 原生广告的评分星级 */
public class ADRatingStarView extends RatingBar {
    public ADRatingStarView(Context context) {
        super(context);
    }
}
