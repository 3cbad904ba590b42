/*
 * Counts down 16 seconds in one-second ticks. At the end it reports through AdSdkManager's
 * callback whether attribution is present, then clears the pending-callback flag.
 */
package ad.bidding;

import android.os.CountDownTimer;

import com.example.ad_lib.sdk.WCommercialSDKCallBack;

/**
 * 16秒后结束 adjust 回调
 */
public final class AdjustCountDownTimer extends CountDownTimer {
    public AdjustCountDownTimer() {
        super(16000L, 1000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // A null attribution reports false and any non-null value reports true; if no callback is
        // registered, the report is skipped.
        if (AdSdkManager.attribution == null) {
            WCommercialSDKCallBack callBack = AdSdkManager.callBack;
            if (callBack != null) {
                callBack.onAdjustCallBack(false);
            }
        } else {
            WCommercialSDKCallBack callBack = AdSdkManager.callBack;
            if (callBack != null) {
                callBack.onAdjustCallBack(true);
            }
        }
        // Runs on both paths, even when no callback was notified.
        AdSdkManager.pendingAdjustCallback = false;
    }
}
