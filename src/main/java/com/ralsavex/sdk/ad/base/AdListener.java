/*
 * Defines the callbacks for ad events and the methods that attach or detach an
 * APADIntegrationHandler, with or without a tag string. Each event callback (click, close,
 * exposure, show, error, success) receives the handler involved, so one listener can serve several
 * handlers.
 */
package com.ralsavex.sdk.ad.base;

import com.ralsavex.sdk.ad.APADIntegrationHandler;

/**广告监听器*/
public interface AdListener {
    public void initialize();
    public void setHandler(APADIntegrationHandler handler);
    public void setHandlerWithTag(APADIntegrationHandler handler,String tag);
    public void removeHandler(APADIntegrationHandler handler);
    public void removeHandlerWithTag(APADIntegrationHandler handler,String tag);
    public void onClick(APADIntegrationHandler handler);
    public void onClose(APADIntegrationHandler handler);
    public void onExpose(APADIntegrationHandler handler);
    public void onShow(APADIntegrationHandler handler);
    public void onError(APADIntegrationHandler handler);
    public void onSuccess(APADIntegrationHandler handler);
}
