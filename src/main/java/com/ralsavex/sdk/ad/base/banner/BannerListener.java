/*
 * Narrows AdListener to banner ads and adds no methods of its own.
 */
package com.ralsavex.sdk.ad.base.banner;

import com.ralsavex.sdk.ad.base.AdListener;

public interface BannerListener extends AdListener {
}
