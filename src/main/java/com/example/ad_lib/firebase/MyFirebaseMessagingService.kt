/*
 * Handles Firebase Cloud Messaging callbacks. For data messages it reads a campaign value, sends
 * it to ThinkingAnalyticsHelper's SDK as a unique user-property append and as a tracked event, and
 * if the message also has a notification block it posts a local notification that opens
 * AdSdkManager's shared intent tagged with the campaign. New tokens go to AdSdkManager's callback.
 */
package com.example.ad_lib.firebase

import strings.StringDecoder
import ad.bidding.AdSdkManager
import app.util.DebugLog
import app.util.ThinkingAnalyticsHelper
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.example.ad_lib.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ad.bidding.StringBuilderHelper

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {

        private val TAG = StringDecoder.decode("", "")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // Everything below, including showing the notification, runs only when the data map is
            // non-empty, so notification-only messages are just logged above.
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + remoteMessage.from)

            // A missing key gives an empty campaign, which skips the user-property append but is
            // still sent as a property of the tracked event below.
            val campaign: String = remoteMessage.data.getOrDefault(StringDecoder.decode("", ""),"");
            if (campaign.length > 0) {
                try {

                    // The single campaign is wrapped so the property value is a one-element JSON
                    // array, e.g. ["c1"].
                    val array = listOf(campaign)
                    val jsonObject = JSONObject()
                    val jsonArray = JSONArray()
                    for (value in array) {
                        jsonArray.put(value)
                    }
                    jsonObject.put(StringDecoder.decode("", ""), jsonArray)
                    // When getSdk() returns null, nothing is recorded and no exception is raised.
                    ThinkingAnalyticsHelper.getSdk()?.user_uniqAppend(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            try {
                val addProperties: JSONObject = JSONObject()

                addProperties.put(StringDecoder.decode("", ""), campaign)
                ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), addProperties)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
            remoteMessage.notification?.let {

                val channelId = getString(R.string.default_notification_channel_id)

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val icon = R.drawable.ic_launcher
                val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(icon)
                    .setContentTitle(it.title)
                    .setContentText(it.body)
                    .setAutoCancel(true)

                    .setSound(defaultSoundUri)


                val pendingIntent = AdSdkManager.pendingIntent

                // When AdSdkManager holds no intent, the notification is posted without any tap
                // action.
                if (pendingIntent != null) {
                    pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    pendingIntent.putExtra(StringDecoder.decode("", ""), campaign)

                    // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so
                    // each new message replaces the campaign extra of the previous one; recent
                    // Android targets require FLAG_IMMUTABLE or FLAG_MUTABLE to be given.
                    val pending = PendingIntent.getActivity(
                        this,
                        0, /* Request code */
                        pendingIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    notificationBuilder.setContentIntent(pending)

                }
                val notificationManager =

                    getSystemService(
                        StringDecoder.decode("", "")
                    ) as NotificationManager

                val channel = NotificationChannel(
                    channelId,
                    StringDecoder.decode("", ""),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
                // The fixed ID 0 makes each new notification replace the one shown before instead
                // of stacking.
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
            }


        }
    }


    override fun onNewToken(token: String) {
        DebugLog.logDebug(
            DebugLog.TAG,
            StringBuilderHelper.format("", "", StringBuilder(), token)
        )
        // Empty tokens are logged but not forwarded, and nothing happens when
        // AdSdkManager.callBack is null.
        if (!TextUtils.isEmpty(token) ) {
            AdSdkManager.callBack?.onFCMTokenCallBack(true, token,null)
        }
    }

}
