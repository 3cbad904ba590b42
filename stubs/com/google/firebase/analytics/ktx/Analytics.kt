// Plain stand-in for Firebase Analytics (Firebase is not in any registry we reach): each logged event goes to
// logcat.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import android.util.Log
import com.google.firebase.ktx.Firebase

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "$name $params")
    }
}

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
