package com.example.ad_lib.firebase

import ad.bidding.AdSdkManager
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.util.PrefsStore
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.WCommercialSDKCallBack
import com.google.firebase.messaging.RemoteMessage
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    @Test
    fun tokenLaunchIntentMessageClickAndPermissionResult() {
        runCatching { WCommercialSDK.init(RuntimeEnvironment.getApplication()) }
        // start from empty preferences: the store and the platform keep them from earlier tests
        PrefsStore.getInstance().prefs = null
        PrefsStore.getInstance().getPrefs()!!.edit().clear().commit()
        val calls = mutableListOf<String>()
        // registerSDKCallBack stops at a hidden service name before it keeps the callback: the test hands it in
        AdSdkManager.callBack = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WCommercialSDKCallBack::class.java)) { _, m, args ->
            calls += m.name + args.orEmpty().toList(); null
        } as WCommercialSDKCallBack
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

        service.onNewToken("token-1")
        assertEquals(listOf("onFCMTokenCallBack[true, token-1, null]"), calls)

        // the game hands over its launch intent; FCM is asked for a token 1.8 s later (the stand-in has none)
        val launch = Intent(activity, Activity::class.java)
        WCommercialSDK.initFirebaseMessage(activity, launch)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertSame(launch, AdSdkManager.pendingIntent)

        // a message with a campaign (its data key is hidden) goes into the launch intent, then the
        // notification stops at the hidden notification-service name
        val message = RemoteMessage("sender", mapOf("" to "campaign-7"), RemoteMessage.Notification("Title", "Body"))
        val error = runCatching { service.onMessageReceived(message) }.exceptionOrNull()
        assertTrue(error.toString(), error is NullPointerException || error is ClassCastException)

        calls.clear()
        WCommercialSDK.onNewIntent(launch)
        assertEquals(listOf("onPushMessageClick[campaign-7]"), calls)

        WCommercialSDK.onRequestPermissionsResult(999, arrayOf("android.permission.POST_NOTIFICATIONS"),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(PrefsStore.getInstance().getPrefs()!!.all.containsValue(1))
    }
}
