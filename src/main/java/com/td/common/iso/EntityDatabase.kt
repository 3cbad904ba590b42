/*
 * Builds a SQLite schema from annotations and runs its lifecycle. On construction it reads the
 * @Database annotation on the host's class and collects the @ColumnInfo fields of each listed
 * @Entity class into an ordered map from table name to columns. It then opens the database through
 * a SQLiteOpenHelper subclass whose create, upgrade and downgrade callbacks route back here, where
 * DROP and CREATE statements are built from that map. The map must be filled before opening, and
 * the SQLiteDatabase field is only set once one of those callbacks runs.
 */
package com.td.common.iso

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteOpenHelper
import android.text.TextUtils
import com.td.common.iso.annotation.ColumnInfo
import com.td.common.iso.annotation.Database
import com.td.common.iso.annotation.Entity
import com.td.common.iso.annotation.PrimaryKey
import com.td.common.iso.manager.Column
import com.td.common.iso.manager.getAllFields
import com.td.common.iso.manager.getSqlType
import com.td.common.utils.LogUtil

internal class EntityDatabase(
        context: Context,
        private val helper: DatabaseHost)
    : DatabaseCallbacks {

    /**
     * Keyed by table name in insertion order, so tables are created and dropped in the order the
     * entities are listed; entities that share a table name append to one list.
     */
    private val tableColumns: LinkedHashMap<String, MutableList<Column>> = linkedMapOf()

    /**
     * Set only inside the open-helper callbacks; calling dropAllTables or createAllTables before
     * one of them has run throws UninitializedPropertyAccessException.
     */
    private lateinit var sqliteDatabase: SQLiteDatabase

    private val connection: DatabaseConnection

    private val openHelper: ProxyOpenHelper

    init {
        // Must run before the helper opens the database, because onCreate and onUpgrade build
        // tables from tableColumns, which would still be empty.
        initEntities()
        openHelper = ProxyOpenHelper(this, context, getDatabaseName(), getVersion())
        connection = DatabaseConnection(openHelper)
        try {
            connection.open()
        } catch (e: SQLiteDatabaseCorruptException) {
            // A corrupt file is closed if needed, deleted and opened once more, which runs
            // onCreate on a fresh file; a failure on that second open is not caught here.
            if (connection.isOpen()) {
                connection.close()
            }
            LogUtil.e("database is corrupted, delete and recreate, e: $e")
            deleteDatabaseFile(context)
            connection.open()
        }
    }

    // 删除数据库文件，进行重建
    private fun deleteDatabaseFile(context: Context) {
        val file = context.getDatabasePath(getDatabaseName())
        if (file.exists()) {
            file.delete()
        }
    }

    private fun getDatabaseAnnotation(): Database? {
        return helper
                .javaClass
                .takeIf { it.isAnnotationPresent(Database::class.java) }
                ?.getAnnotation(Database::class.java)
    }

    private fun initEntities() {
        // Entity classes without @Entity are skipped; the table name falls back to the class's
        // simple name, the same rule getTableName applies, so later lookups by class find these
        // columns.
        getDatabaseAnnotation()?.entities?.takeIf { it.isNotEmpty() }?.forEach { entityKClazz ->
            val clazz = entityKClazz.java as Class<Any>
            if (clazz.isAnnotationPresent(Entity::class.java)) {
                val entity = clazz.getAnnotation(Entity::class.java)!!
                val tableName = entity.tableName.takeIf { !it.isEmpty() } ?: clazz.simpleName
                if (!tableColumns.containsKey(tableName)) {
                    tableColumns[tableName] = mutableListOf<Column>()
                }
                // Fields come from the class and all its superclasses; only those with @ColumnInfo
                // become columns, named by the annotation or else by the field name.
                clazz.getAllFields().forEach { field ->
                    field.isAccessible = true
                    if (field.isAnnotationPresent(ColumnInfo::class.java)) {
                        val columnName = field.getAnnotation(ColumnInfo::class.java)?.name
                        val ensureColumnName =
                                if (TextUtils.isEmpty(columnName)) field.name else columnName
                        val isPrimaryKey = field.isAnnotationPresent(PrimaryKey::class.java)
                        // autoGenerate only counts on a @PrimaryKey field; other flags keep the
                        // Column defaults, so canNull stays false.
                        val isAutoGenerate = if (field.isAnnotationPresent(PrimaryKey::class.java)) {
                            field.getAnnotation(PrimaryKey::class.java)!!.autoGenerate
                        } else {
                            false
                        }
                        val column = Column(ensureColumnName!!,
                                field,
                                isPrimaryKey = isPrimaryKey,
                                isAutoGenerate = isAutoGenerate)

                        tableColumns[tableName]!!.add(column)
                    }
                }
            }
        }
    }

    override fun getDatabaseName(): String {
        // Falls back to the host class's simple name, which is also the file name deleted on
        // corruption.
        return helper.javaClass.getAnnotation(Database::class.java)?.name ?: helper.javaClass.simpleName
    }

    override fun getVersion(): Int {
        return helper.javaClass.getAnnotation(Database::class.java)?.version ?: 1
    }

    override fun getConnection(): DatabaseConnection {
        return connection
    }

    override fun getColumns(tableName: String): List<Column> {
        // An unknown table yields a new empty list rather than null.
        return tableColumns[tableName] ?: mutableListOf()
    }

    override fun <T> getTableName(entityClazz: Class<T>): String {
        if (!entityClazz.isAnnotationPresent(Entity::class.java)) {
            throw NullPointerException("Error transaction with no @Entity in arguments")
        }
        return entityClazz.getAnnotation(Entity::class.java)!!.let {
            if (TextUtils.isEmpty(it.tableName)) {
                entityClazz.simpleName
            } else {
                it.tableName
            }
        }
    }

    override fun onCreate2(database: SQLiteDatabase?) {
        sqliteDatabase = database!!
        createAllTables()
    }

    /**
     * Any version change, down or up, drops every known table and recreates it, so stored rows are
     * lost.
     */
    override fun onDowngrade2(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        sqliteDatabase = database!!
        dropAllTables()
        createAllTables()
    }

    override fun onUpgrade2(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        sqliteDatabase = database!!
        dropAllTables()
        createAllTables()
    }

    override fun dropAllTables() {
        // Only tables present in tableColumns are dropped; other tables in the file are left
        // alone.
        tableColumns.forEach { (tableName, _) ->
            val dropTable = "DROP TABLE IF EXISTS `$tableName`"
            sqliteDatabase.execSQL(dropTable)
        }
    }

    override fun createAllTables() {
        tableColumns.forEach { entry ->
            val (tableName, columns) = entry

            // Example: an Int primary key id with autoGenerate and a String name give CREATE TABLE
            // IF NOT EXISTS `user` ( `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT
            // NOT NULL ).
            var createTable = "CREATE TABLE IF NOT EXISTS `$tableName` ("
            if (columns.isNotEmpty()) {
                columns.forEach {
                    createTable += " `${it.columnName}` ${getSqlType(it.columnField)}"
                    if (it.isPrimaryKey) {
                        createTable += if (it.isAutoGenerate) {
                            " PRIMARY KEY AUTOINCREMENT"
                        } else {
                            " PRIMARY KEY"
                        }
                    }
                    // initEntities never sets canNull, so every column built there gets NOT NULL.
                    if (!it.canNull) {
                        createTable += " NOT NULL"
                    }
                    createTable += ","
                }
                // Removes the comma after the last column before closing the parenthesis.
                createTable = createTable.take(createTable.length - 1) + " )"
                sqliteDatabase.execSQL(createTable)
            } else {
                // A table with no @ColumnInfo fields stops schema creation with an exception.
                throw IllegalArgumentException(
                        "Can not create has no column table($tableName)")
            }
        }
    }

    /**
     * Forwards SQLiteOpenHelper's callbacks to the owner; no cursor factory is passed.
     */
    private class ProxyOpenHelper(
            private val owner: EntityDatabase,
            context: Context,
            name: String,
            version: Int
    ) : SQLiteOpenHelper(context, name, null, version) {

        override fun onCreate(database: SQLiteDatabase?) {
            owner.onCreate2(database)
        }

        override fun onDowngrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
            owner.onDowngrade2(database, oldVersion, newVersion)
        }

        override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
            owner.onUpgrade2(database, oldVersion, newVersion)
        }
    }
}
