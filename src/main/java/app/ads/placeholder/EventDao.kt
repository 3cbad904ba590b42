/*
 * Stores, counts, lists and deletes Event rows through the Room database held in __db. Every
 * method hands its work to performSuspending, which suspends the caller until the block has run on
 * a connection from __db. Each query prepares a statement from SQL text that StringDecoder
 * returns, then closes that statement in a finally block. Writes (insert, deleteByIds) ask for
 * write access inside a transaction, while reads (countEvents, getAll) ask for read-only access
 * without one. getAll maps each result row onto Event's 26 constructor parameters by position.
 */
package app.ads.placeholder

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.example.ad_lib.room.EventDatabase_Impl
import com.example.ad_lib.sdk.bean.Event
import strings.StringDecoder

/**
 * __db is the only database handle here, and every method passes it to performSuspending as the
 * source of its connection.
 */
class EventDao (public val __db: EventDatabase_Impl) {
  /**
   * Created once in init and reused for every insert call, so each insert goes through the same
   * adapter instance.
   */
  public val __insertionAdapterOfEvent: EventInsertAdapter

  init {
    this.__insertionAdapterOfEvent = EventInsertAdapter()
  }

  /**
   * The flags false and true request write access inside a transaction, so if the adapter throws,
   * Room rolls the write back instead of leaving it partly applied.
   */
  public suspend fun insert(event: Event): Unit {
    return performSuspending(__db, false, true) { _connection ->
      __insertionAdapterOfEvent.insert(_connection, event)
    }
  }

  /**
   * Reads only column 0 of the first result row as a Long and narrows it to Int, keeping its low
   * 32 bits. When the query returns no row, step is false and the method returns 0 instead of
   * throwing.
   */
  public suspend fun countEvents(): Int {
    val _sql: String = StringDecoder.decode("", "")
    // The flags true and false request a read-only connection with no transaction, since a single
    // query is run.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        // Closing in finally releases the statement even when step or getLong throws, so a failed
        // count does not leave a prepared statement open.
        _stmt.close()
      }
    }
  }

  /**
   * All 26 column indices are resolved once before the row loop, so each row is read by index
   * only. getColumnIndexOrThrow fails the whole call if any named column is missing from the
   * result, before any Event is built.
   */
  public suspend fun getAll(): List<Event> {
    val _sql: String = StringDecoder.decode("", "")
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are read in the order of Event's constructor parameters.
        val _columnIndexOfField0: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField1: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField2: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField9: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField10: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField12: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField13: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField15: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField16: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField17: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField18: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField19: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField20: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField21: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField22: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField23: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField24: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        val _columnIndexOfField25: Int = getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""))
        // Rows are added in the order the query returns them, and a query with no rows yields an
        // empty list.
        val _result: MutableList<Event> = mutableListOf<Event>()
        while (_stmt.step()) {
          val _item: Event
          // Fields 0 to 3 are read without an isNull check, which matches their non-null Kotlin
          // types. From field 4 onward, each column is checked with isNull first and becomes null
          // when SQL NULL is stored.
          val _tmpField0: Long
          _tmpField0 = _stmt.getLong(_columnIndexOfField0)
          val _tmpField1: String
          _tmpField1 = _stmt.getText(_columnIndexOfField1)
          val _tmpField2: String
          _tmpField2 = _stmt.getText(_columnIndexOfField2)
          val _tmpField3: Long
          _tmpField3 = _stmt.getLong(_columnIndexOfField3)
          val _tmpField4: Long?
          if (_stmt.isNull(_columnIndexOfField4)) {
            _tmpField4 = null
          } else {
            _tmpField4 = _stmt.getLong(_columnIndexOfField4)
          }
          val _tmpField5: Long?
          if (_stmt.isNull(_columnIndexOfField5)) {
            _tmpField5 = null
          } else {
            _tmpField5 = _stmt.getLong(_columnIndexOfField5)
          }
          val _tmpField6: Long?
          if (_stmt.isNull(_columnIndexOfField6)) {
            _tmpField6 = null
          } else {
            _tmpField6 = _stmt.getLong(_columnIndexOfField6)
          }
          // The column for field 7 is read as a Long and narrowed to Int, matching the Int?
          // parameter. A stored value outside the Int range keeps only its low 32 bits.
          val _tmpField7: Int?
          if (_stmt.isNull(_columnIndexOfField7)) {
            _tmpField7 = null
          } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfField7)
            _tmpField7 = _tmp.toInt()
          }
          val _tmpField8: String?
          if (_stmt.isNull(_columnIndexOfField8)) {
            _tmpField8 = null
          } else {
            _tmpField8 = _stmt.getText(_columnIndexOfField8)
          }
          val _tmpField9: String?
          if (_stmt.isNull(_columnIndexOfField9)) {
            _tmpField9 = null
          } else {
            _tmpField9 = _stmt.getText(_columnIndexOfField9)
          }
          val _tmpField10: String?
          if (_stmt.isNull(_columnIndexOfField10)) {
            _tmpField10 = null
          } else {
            _tmpField10 = _stmt.getText(_columnIndexOfField10)
          }
          // Fields 11, 18 and 19 are the only columns read with getDouble. The other nullable
          // columns are read as Long or text.
          val _tmpField11: Double?
          if (_stmt.isNull(_columnIndexOfField11)) {
            _tmpField11 = null
          } else {
            _tmpField11 = _stmt.getDouble(_columnIndexOfField11)
          }
          val _tmpField12: String?
          if (_stmt.isNull(_columnIndexOfField12)) {
            _tmpField12 = null
          } else {
            _tmpField12 = _stmt.getText(_columnIndexOfField12)
          }
          val _tmpField13: String?
          if (_stmt.isNull(_columnIndexOfField13)) {
            _tmpField13 = null
          } else {
            _tmpField13 = _stmt.getText(_columnIndexOfField13)
          }
          val _tmpField14: String?
          if (_stmt.isNull(_columnIndexOfField14)) {
            _tmpField14 = null
          } else {
            _tmpField14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmpField15: String?
          if (_stmt.isNull(_columnIndexOfField15)) {
            _tmpField15 = null
          } else {
            _tmpField15 = _stmt.getText(_columnIndexOfField15)
          }
          val _tmpField16: String?
          if (_stmt.isNull(_columnIndexOfField16)) {
            _tmpField16 = null
          } else {
            _tmpField16 = _stmt.getText(_columnIndexOfField16)
          }
          val _tmpField17: String?
          if (_stmt.isNull(_columnIndexOfField17)) {
            _tmpField17 = null
          } else {
            _tmpField17 = _stmt.getText(_columnIndexOfField17)
          }
          val _tmpField18: Double?
          if (_stmt.isNull(_columnIndexOfField18)) {
            _tmpField18 = null
          } else {
            _tmpField18 = _stmt.getDouble(_columnIndexOfField18)
          }
          val _tmpField19: Double?
          if (_stmt.isNull(_columnIndexOfField19)) {
            _tmpField19 = null
          } else {
            _tmpField19 = _stmt.getDouble(_columnIndexOfField19)
          }
          val _tmpField20: String?
          if (_stmt.isNull(_columnIndexOfField20)) {
            _tmpField20 = null
          } else {
            _tmpField20 = _stmt.getText(_columnIndexOfField20)
          }
          val _tmpField21: String?
          if (_stmt.isNull(_columnIndexOfField21)) {
            _tmpField21 = null
          } else {
            _tmpField21 = _stmt.getText(_columnIndexOfField21)
          }
          val _tmpField22: String?
          if (_stmt.isNull(_columnIndexOfField22)) {
            _tmpField22 = null
          } else {
            _tmpField22 = _stmt.getText(_columnIndexOfField22)
          }
          val _tmpField23: String?
          if (_stmt.isNull(_columnIndexOfField23)) {
            _tmpField23 = null
          } else {
            _tmpField23 = _stmt.getText(_columnIndexOfField23)
          }
          val _tmpField24: String?
          if (_stmt.isNull(_columnIndexOfField24)) {
            _tmpField24 = null
          } else {
            _tmpField24 = _stmt.getText(_columnIndexOfField24)
          }
          val _tmpField25: String?
          if (_stmt.isNull(_columnIndexOfField25)) {
            _tmpField25 = null
          } else {
            _tmpField25 = _stmt.getText(_columnIndexOfField25)
          }
          // The arguments are positional, so their order must match Event's constructor. Adding,
          // removing or reordering a field means changing the index lookup, the read block and
          // this call together.
          _item =
              Event(_tmpField0,_tmpField1,_tmpField2,_tmpField3,_tmpField4,_tmpField5,_tmpField6,_tmpField7,_tmpField8,_tmpField9,_tmpField10,_tmpField11,_tmpField12,_tmpField13,_tmpField14,_tmpField15,_tmpField16,_tmpField17,_tmpField18,_tmpField19,_tmpField20,_tmpField21,_tmpField22,_tmpField23,_tmpField24,_tmpField25)
          _result.add(_item)
        }
        _result
      } finally {
        // As in countEvents, the finally block closes the statement whether the loop ends normally
        // or a read throws partway through.
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is rebuilt on every call because the placeholder count depends on ids.size. For
   * example, three ids put three comma-separated placeholders between the two text fragments, and
   * these are bound to indices 1, 2 and 3.
   */
  public suspend fun deleteByIds(ids: ArrayList<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(StringDecoder.decode("", ""))
    val _inputSize: Int = ids.size
    // appendPlaceholders writes exactly _inputSize placeholders. This count must equal the number
    // of bindLong calls below, or the statement would have unbound parameters.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("", ""))
    val _sql: String = _stringBuilder.toString()
    // Like insert, this asks for write access inside a transaction, so the delete is applied as
    // one unit.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indices start at 1. Each id is bound in list order, so the first id
        // fills the first placeholder.
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the statement, and its Boolean result is not used by the caller.
        _stmt.step()
      } finally {
        // The statement is closed in finally, so a failing bind or step still releases it.
        _stmt.close()
      }
    }
  }
}
