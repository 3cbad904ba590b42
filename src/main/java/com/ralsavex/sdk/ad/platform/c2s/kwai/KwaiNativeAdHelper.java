/*
 * Holds two image addresses behind getters and declares ActionListener, whose four callbacks
 * report an error message, exposure, click and close.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

/** 反射包装的平台原生广告：其图片地址，与广告事件的回调 */
public final class KwaiNativeAdHelper {
    private String image;
    private String backgroundImage;

    public String getImage() {
        return image;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public interface ActionListener {
        void onError(String msg);

        void onExposure();

        void onClick();

        void onClose();
    }
}
