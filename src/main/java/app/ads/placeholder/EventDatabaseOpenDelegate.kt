/*
 * Describes to Room how to build, drop and check the schema of a version-1 event store held by
 * EventDatabase_Impl. Room calls createAllTables on a fresh database and dropAllTables when it
 * falls back to a destructive rebuild. It calls onPreMigrate and onPostMigrate around any
 * migration, and onOpen once the connection is ready. onValidateSchema rebuilds the expected table
 * description from fixed column and index data and compares it with what SQLite reports, so a
 * migration or create step that leaves a different table is caught before the database is used.
 */
package app.ads.placeholder

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.example.ad_lib.room.EventDatabase_Impl

import strings.StringDecoder

/**
 * Passes version 1 and two decoded strings into Room's identity-hash parameters; Room compares
 * these with the hash stored in room_master_table, so changing the schema without changing them
 * makes Room treat the stored data as mismatched.
 */
class EventDatabaseOpenDelegate(val database: EventDatabase_Impl) :
    RoomOpenDelegate(1, StringDecoder.decode("", ""), StringDecoder.decode("", "")) {

    /**
     * Runs three decoded statements in sequence on a new database; each is a separate execSQL call
     * because a call executes one statement, and a failure in any call aborts creation inside
     * Room's transaction.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            StringDecoder.decode(
            "", ""))
        connection.execSQL(
            StringDecoder.decode(
                "", ""))
        connection.execSQL(
            StringDecoder.decode(  "", "",
            ))
    }

    /**
     * Only one statement is run here, so anything created in createAllTables that this statement
     * does not remove stays behind after a destructive rebuild.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL(StringDecoder.decode("", "" ))
    }

    /**
     * No seed rows or extra setup run after creation; the tables stay empty until the app writes
     * to them.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Wires Room's invalidation tracker to this connection so observable queries are re-run
        // when tracked tables change; it runs on each open, not only after creation.
        EventDatabase_Impl.initInvalidationTracker(database, connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before migrations run so they cannot fire on
        // half-migrated tables; Room recreates the triggers it needs afterwards.
        dropFtsSyncTriggers(connection)
    }

    /**
     * No post-migration work is done; schema checking happens in onValidateSchema instead.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Builds the expected TableInfo and compares it with the live one; a false result makes Room
     * stop with the returned message instead of opening a database whose shape differs from the
     * entity.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Keyed by column name; each TableInfo.Column takes name, declared type, not-null flag,
        // primary-key position, default value and origin, and every entry here has no default, so
        // a live column with a DEFAULT clause fails the check.
        val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The only column with primary-key position 1 and not-null set, so the table's key is
        // exactly this single column; any other value here would change the expected key layout.
        _columns.put(
            StringDecoder.decode("", ""), TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") , true, 1, null, TableInfo.CREATED_FROM_ENTITY
            )
        )
        // Together with the next two entries these are required columns outside the key (not-null
        // true, position 0), so a live table allowing NULL in them fails validation.
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        // From here to the last entry every column is nullable and outside the key, so rows may
        // leave them empty.
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", "")  ,
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        _columns.put(
            StringDecoder.decode("", ""),
            TableInfo.Column(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY))
        // Left empty, so a live table declaring any foreign key compares unequal and validation
        // fails.
        val _foreignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indices: MutableSet<TableInfo.Index> = mutableSetOf()
        // Non-unique ascending index on create_time; its name must match the live index exactly,
        // or the check fails even if the indexed column is right.
        _indices.add(TableInfo.Index("index_events_create_time", false, listOf("create_time"), listOf("ASC")))
        // Unique composite index in the order orderId, product_type, order_p_id; for example a
        // second row with orderId 7, product_type 2 and order_p_id 3 is rejected when one already
        // exists, while changing any one of the three values is allowed.
        _indices.add(TableInfo.Index("index_events_orderId_product_type_order_p_id", true,
            listOf("orderId", "product_type", "order_p_id"), listOf("ASC", "ASC", "ASC")))
        // Combines the table name, columns, foreign keys and indices into the single description
        // that equality is tested against.
        val _info: TableInfo = TableInfo(
            StringDecoder.decode("", ""),
            _columns,
            _foreignKeys,
            _indices)
        val _existing: TableInfo = TableInfo.read(connection, StringDecoder.decode("", ""))
        // Equality covers name, columns, foreign keys and indices, so one mismatched type,
        // nullability flag or index name is enough to fail.
        if (!_info.equals(_existing)) {
            // The message joins a decoded prefix, the expected description, a decoded separator
            // and the found description, so both shapes appear side by side when Room reports the
            // failure.
            return ValidationResult(false, StringDecoder.decode("", "") +
                    _info + StringDecoder.decode("", "") + _existing)
        }
        // A null message signals success, and Room goes on to open the database.
        return ValidationResult(true, null)
    }
}
