/*
 * For each broadcast it only logs the intent's data URI under its tag. String.valueOf turns a
 * missing URI into the text null instead of failing.
 */
package com.ralsavex.sdk.ad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsavex.sdk.core.utils.LogUtils;

/** APK 安装广播接收器（APAD 运行时注册） */
public class APKInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i("APKInstallReceiver", String.valueOf(intent.getData()));
    }
}
