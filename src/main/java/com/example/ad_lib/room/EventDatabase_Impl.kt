/*
 * Room's concrete database for the event store, building its single DAO lazily. It also supplies
 * an open delegate, an invalidation tracker with no shadow tables or views, and an empty
 * auto-migration setup. The companion entry point lets the open delegate start invalidation
 * tracking once a connection exists, so tracking only begins after the database is opened.
 */
package com.example.ad_lib.room

import strings.StringDecoder
import app.ads.placeholder.EventDao
import app.ads.placeholder.EventDatabaseOpenDelegate
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier"])
class EventDatabase_Impl : EventDatabase() {
  /**
   * The lazy delegate builds the DAO on the first eventDao call, and every later call on this
   * database instance returns that same DAO.
   */
  private val _eventDao: Lazy<EventDao> = lazy {
    EventDao(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = EventDatabaseOpenDelegate(this)

  public override fun clearAllTables() {
    super.performClear(false, StringDecoder.decode("", ""))
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty, so no table is tracked through a shadow table and no view is tied to
    // underlying tables.
    val _shadowTablesMap: Map<String, String> = mutableMapOf()
    val _viewTables: Map<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("",""))
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
        // EventDao is registered with an empty list, meaning it declares no type converters Room
        // must supply.
        put(EventDao::class, emptyList())
      }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf<KClass<out AutoMigrationSpec>>()

  public override fun createAutoMigrations(autoMigrationSpecsMap: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // No auto-migration specs are declared, so this always returns an empty list.
    return _autoMigrations
  }

  public override fun eventDao(): EventDao = _eventDao.value

  companion object {
    // 供打开回调在数据库打开时初始化失效追踪器
    @JvmStatic
    fun initInvalidationTracker(impl: EventDatabase_Impl, connection: SQLiteConnection) {
      // Passes the live connection into Room's internal tracker setup, which is why this runs from
      // the open callback and not earlier.
      impl.internalInitInvalidationTracker(connection)
    }
  }
}
