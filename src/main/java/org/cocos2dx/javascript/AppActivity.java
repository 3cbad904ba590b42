/*
 * Connects a Cocos2d-x game's launcher activity to WCommercialSDK. onCreate registers
 * GameCallBack, and each lifecycle, intent, permission and activity-result callback is passed to
 * the SDK after the platform's own handling. Pause and resume also notify the script side.
 * GameCallBack turns ad and purchase results into JavaScript statements from Constants, run
 * through the Cocos2dx bridge, and only logs the other results. A purchase result finds its
 * statement by the product's position in Constants.ProductIdList, which indexes the parallel
 * success and failure statement arrays.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.ad_lib.sdk.WCommercialSDK;
import com.example.ad_lib.sdk.WCommercialSDKCallBack;
import com.example.ad_lib.sdk.bean.UnAckOrderBean;
import com.example.ad_lib.sdk.enums.ProductType;
import com.example.ad_lib.sdk.models.ProductInfo;
import com.example.ad_lib.sdk.models.PurchaseInfo;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.util.List;

/** The game's launcher activity: registers the SDK callback, hands the SDK its activity calls. */
public class AppActivity extends Activity {
    /**
     * A single shared SDK instance, reached from every callback below.
     */
    private static final WCommercialSDK SDK = WCommercialSDK.INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new GameCallBack is registered with this activity on each creation.
        SDK.registerSDKCallBack(this, new GameCallBack());
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDK.onPause(this);
        // The script hears of the pause only after both the platform and the SDK have handled it;
        // resume follows the same order.
        evalString(Constants.CB_GAME_PAUSE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDK.onResume(this);
        evalString(Constants.CB_GAME_RESUME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is told after the platform's own teardown and receives no activity here.
        SDK.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDK.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDK.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static so that GameCallBack, a static nested class with no activity, can reach the bridge.
     */
    static void evalString(String statement) {
        Cocos2dxJavascriptJavaBridge.evalString(statement);
    }

    /** Index of the product in ProductIdList, or -1. */
    static int productIndex(String productId) {
        // Returns the first position where Constants.checkIsEqualsProductId matches. For example,
        // a match at position 2 returns 2 and selects PayCallBackSucList[2] or
        // PayCallBackFailList[2].
        for (int i = 0; i < Constants.ProductIdList.length; i++) {
            if (Constants.checkIsEqualsProductId(Constants.ProductIdList[i], productId)) return i;
        }
        return -1;
    }

    /** Hands each SDK result to the script side as the matching Constants statement. */
    public static class GameCallBack implements WCommercialSDKCallBack {
        @Override public void onBMSConfigCallBack(boolean isSuccess, String configJsonStr) { log("onBMSConfigCallBack " + isSuccess); }
        @Override public void onAdjustCallBack(boolean isSuccess) { log("onAdjustCallBack " + isSuccess); }
        @Override public void onFCMTokenCallBack(boolean isSuccess, String token, String errorMsg) { log("onFCMTokenCallBack " + isSuccess); }
        @Override public void onPushMessageClick(String pushId) { log("onPushMessageClick " + pushId); }
        @Override public void onSplashShow() { log("onSplashShow"); }
        @Override public void onSplashClose() { log("onSplashClose"); }
        @Override public void onSplashShowFail(String msg) { log("onSplashShowFail " + msg); }
        /**
         * Interstitial results map to the full-video statements; actualAdType is not read.
         */
        @Override public void onInterstitialShow(int actualAdType) { evalString(Constants.AD_CALLBACK_FULL_VIDEO_SHOW); }
        @Override public void onInterstitialClose(int actualAdType) { evalString(Constants.AD_CALLBACK_FULL_VIDEO_CLOSE); }
        @Override public void onInterstitialShowFail(String msg, int actualAdType) { evalString(Constants.AD_CALLBACK_FULL_VIDEO_FAIL); }
        @Override public void onRewardVideoShow(int actualAdType) { evalString(Constants.AD_CALLBACK_VIDEO_SHOW); }
        @Override public void onRewardVideoFinish(int actualAdType) { evalString(Constants.AD_CALLBACK_VIDEO_FINISH); }
        /**
         * A close is reported as the unfinished statement and a show failure as not ready, so the
         * script gets a separate statement for each of the four reward outcomes.
         */
        @Override public void onRewardVideoClose(int actualAdType) { evalString(Constants.AD_CALLBACK_VIDEO_UNFINISH); }
        @Override public void onRewardVideoShowFail(String msg, int actualAdType) { evalString(Constants.AD_CALLBACK_VIDEO_NOT_READY); }
        @Override public void onNativeShow() { log("onNativeShow"); }
        @Override public void onNativeRemoved() { log("onNativeRemoved"); }
        @Override public void onNativeShowFail(String msg) { log("onNativeShowFail " + msg); }
        /**
         * Only banner show and banner failure reach the script; banner removal, native and splash
         * events are only logged.
         */
        @Override public void onBannerShow() { evalString(Constants.AD_CALLBACK_BANNER_SHOW); }
        @Override public void onBannerRemoved() { log("onBannerRemoved"); }
        @Override public void onBannerShowFail(String msg) { evalString(Constants.AD_CALLBACK_BANNER_FAIL); }
        @Override public void onProductsFetched(List<? extends ProductInfo> productList) { log("onProductsFetched " + productList.size()); }

        @Override
        public void onPurchaseSuccess(PurchaseInfo purchases) {
            // An unknown product gets -1 and is only logged, so no script statement runs for it.
            int i = productIndex(purchases.getProduct());
            if (i >= 0) evalString(Constants.PayCallBackSucList[i]);
            else log("onPurchaseSuccess " + purchases.getProduct());
        }

        @Override
        public void onPurchaseFail(String productId, int errorCode, String errorTypeName, String errorMsg) {
            int i = productIndex(productId);
            // Uses the failure list at the same index as the success list; errorCode is logged
            // only for an unknown product.
            if (i >= 0) evalString(Constants.PayCallBackFailList[i]);
            else log("onPurchaseFail " + productId + " " + errorCode);
        }

        @Override public void onPurchasedProductsFetched(ProductType productType, List<? extends PurchaseInfo> purchases) { log("onPurchasedProductsFetched " + productType); }
        @Override public void onAckPurchaseCallBack(boolean isSuccess, String errorMsg) { log("onAckPurchaseCallBack " + isSuccess); }
        @Override public void onUnAckPurchaseListFetched(List<UnAckOrderBean> unAckPurchaseList) { log("onUnAckPurchaseListFetched " + unAckPurchaseList.size()); }
        @Override public void onReviewTriggerFail(String errorMsg) { log("onReviewTriggerFail " + errorMsg); }

        /**
         * All results that reach no script statement are logged under Constants.TAG.
         */
        private static void log(String message) {
            Log.d(Constants.TAG, message);
        }
    }
}
