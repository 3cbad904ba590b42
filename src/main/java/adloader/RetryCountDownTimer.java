package adloader;

import android.os.CountDownTimer;

import strings.StringDecoder;
import app.util.DebugLog;

// 超时仍未响应，判定FAILED
public final class RetryCountDownTimer extends CountDownTimer {
    public final AdLoader loader;

    public RetryCountDownTimer(AdLoader loader, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.loader = loader;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        boolean isPending = this.loader.status == AdState.PENDING;
        if (isPending) {
            String message = this.loader.getKey() + StringDecoder.decode("", "");
            DebugLog.logDebug(DebugLog.TAG, message);
            this.loader.setStatus(AdState.FAILED);
        }
    }
}
