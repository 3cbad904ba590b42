/*
 * Any throwable from a subclass's getAdView is reported as an exposure failure, and the caller
 * gets null instead of an exception.
 */
package com.ralsavex.sdk.ad.base.banner;

import android.view.View;

import com.ralsavex.sdk.ad.base.WrapADBase;

/** Banner 子平台 Wrapper：加载后由 getView 取得平台的 banner 视图 */
public abstract class AdBannerWrapBase extends WrapADBase {

    public abstract View getAdView() throws Exception;

    public View getView() {
        try {
            return getAdView();
        } catch (Throwable e) {
            callbackAdExposureFailed(String.valueOf(e));
            return null;
        }
    }
}
