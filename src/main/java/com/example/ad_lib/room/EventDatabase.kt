/*
 * Room database contract exposing one event DAO accessor and a volatile slot for a shared
 * instance.
 */
package com.example.ad_lib.room

import androidx.room.RoomDatabase
import app.ads.placeholder.EventDao

abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: EventDatabase? = null
    }
}
