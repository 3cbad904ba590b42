/*
 * Records the handler classes one ad sub-platform offers for each ad type, plus its name,
 * deep-link tips and a DeviceInfo config. Objects are then created from stored classes by
 * reflection. createProvider builds the platform's info provider from the class given at
 * construction. The static createWrapper builds a WrapADBase from any class and stamps the
 * platform name and config on it. Both factories return null instead of throwing when the class is
 * empty or instantiation fails.
 */
package com.ralsavex.sdk.ad.base;

import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.fort.andJni.JniLib1747035603;

public final class AdPlatformRegistry {

    private static final String TAG = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * The name and DeviceInfo here correspond to the two values createWrapper stamps onto each
     * wrapper it creates.
     */
    String platformName;               // 子平台名称
    String deepLinkTips;               // DeepLink提示
    com.ralsavex.sdk.others.info.DeviceInfo dynamicConfig;               // 动态配置
    //===============广告类===============
    Class<?> splashClass;
    Class<?> interstitialClass;        // 插屏广告处理器类
    Class<?> nativeClass;              // 原生广告处理器类
    Class<?> rewardClass;              // 激励广告处理器类
    Class<?> bannerClass;              // banner广告处理器类
    Class<?> feedClass;                //信息流广告处理器
    Class<?> videoClass;
    Class<?> drawClass;
    Class<?> dialogClass;
    Class<?> exitClass;
    //=====================================
    private Class<?> providerClass;    // 平台信息提供器类

    /** 构造 */
    public AdPlatformRegistry(Class<?> providerClass) {
        // The constructor assigns no field in Java; it hands this instance, the provider class and
        // 575 to JniLib1747035603.cV.
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = providerClass;
        args[2] = 575;
        JniLib1747035603.cV(args);
    }

    private String getPlatformName() {
        return platformName;
    }

    /**
     * This setter and setDeepLinkTips return this so calls can be chained; the Class setters below
     * return nothing.
     */
    private AdPlatformRegistry setPlatformName(String platformName) {
        this.platformName = platformName;
        return this;
    }

    private String getDeepLinkTips() {
        return deepLinkTips;
    }

    private AdPlatformRegistry setDeepLinkTips(String deepLinkTips) {
        this.deepLinkTips = deepLinkTips;
        return this;
    }

    private com.ralsavex.sdk.others.info.DeviceInfo getDynamicConfig() {
        return dynamicConfig;
    }

    private void setDynamicConfig(com.ralsavex.sdk.others.info.DeviceInfo dynamicConfig) {
        this.dynamicConfig = dynamicConfig;
    }

    private Class<?> getFeedClass() {
        return feedClass;
    }
    private void setFeedClass(Class<?> feedClass) {
        this.feedClass = feedClass;
    }

    private Class<?> getSplashClass() {
        return splashClass;
    }

    private void setSplashClass(Class<?> splashClass) {
        this.splashClass = splashClass;
    }

    private Class<?> getVideoClass() {
        return videoClass;
    }

    private void setVideoClass(Class<?> videoClass) {
        this.videoClass = videoClass;
    }

    private Class<?> getDialogClass() {
        return dialogClass;
    }

    private void setDialogClass(Class<?> dialogClass) {
        this.dialogClass = dialogClass;
    }

    private Class<?> getExitClass() {
        return exitClass;
    }

    private void setExitClass(Class<?> exitClass) {
        this.exitClass = exitClass;
    }
    private Class<?> getInterstitialClass() {
        return interstitialClass;
    }

    private void setInterstitialClass(Class<?> interstitialClass) {
        this.interstitialClass = interstitialClass;
    }

    private Class<?> getNativeClass() {
        return nativeClass;
    }

    private void setNativeClass(Class<?> nativeClass) {
        this.nativeClass = nativeClass;
    }

    private Class<?> getRewardClass() {
        return rewardClass;
    }

    private void setRewardClass(Class<?> rewardClass) {
        this.rewardClass = rewardClass;
    }

    private Class<?> getBannerClass() {
        return bannerClass;
    }

    private void setBannerClass(Class<?> bannerClass) {
        this.bannerClass = bannerClass;
    }

    private Class<?> getDrawClass() {
        return drawClass;
    }

    private void setDrawClass(Class<?> drawClass) {
        this.drawClass = drawClass;
    }

    /**
     * <p>根据Provider类创建Provider对象（用来获取平台Sdk信息）</p>
     */
    public final ADPlatformInfoProvider createProvider() {
        // Returns null in three cases: providerClass fails CoreUtils.isNotEmpty, construction or
        // the cast throws, or the new instance itself fails CoreUtils.isNotEmpty.
        ADPlatformInfoProvider provider = null;
        if (CoreUtils.isNotEmpty(providerClass)) {
            try {
                // Class.newInstance needs an accessible no-argument constructor. Every Throwable
                // is caught and printed, including a ClassCastException when the class does not
                // implement ADPlatformInfoProvider, and the method then falls through to return
                // null.
                provider = (ADPlatformInfoProvider) providerClass.newInstance();
                if (CoreUtils.isNotEmpty(provider)) {
                    return provider;
                }
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
        return null;
    }

    /**
     * <p>创建子平台Wrapper</p>
     *
     * @param wrapperClass 子平台Wrapper Class
     * @param platformName 子平台名称
     * @param dynamicConfig 动态配置
     */
    public static WrapADBase createWrapper(Class<?> wrapperClass, String platformName, com.ralsavex.sdk.others.info.DeviceInfo dynamicConfig) {
        // Static, so it can build a wrapper from any class, not only those stored in a registry.
        WrapADBase wrapADBase = null;
        if (CoreUtils.isNotEmpty(wrapperClass)) {
            try {
                wrapADBase = (WrapADBase) wrapperClass.newInstance();
                if (CoreUtils.isNotEmpty(wrapADBase)) {
                    // The name and config are set before the wrapper is returned, so no non-null
                    // result lacks them.
                    wrapADBase.setPlatformName(platformName);
                    wrapADBase.setDynamicConfig(dynamicConfig);
                    return wrapADBase;
                }
            } catch (Throwable e) {
                // A failure is logged and passed to CoreUtils.handleExceptions, then control falls
                // through to return null, so callers must check for null.
                LogUtils.e(TAG, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), e);
                CoreUtils.handleExceptions(e);
            }
        }
        return null;
    }
}
