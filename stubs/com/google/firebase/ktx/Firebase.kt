// Plain stand-in for Firebase's Kotlin entry object (Firebase is not in any registry we reach).
package com.google.firebase.ktx

object Firebase
