package org.cocos2dx.javascript;

import android.app.Application;

import com.example.ad_lib.sdk.WCommercialSDK;

/** The game's application: starts the commercial SDK. */
public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        WCommercialSDK.INSTANCE.init(this);
    }
}
