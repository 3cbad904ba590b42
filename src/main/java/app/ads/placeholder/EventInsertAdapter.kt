/*
 * Maps an Event onto the positional parameters of a Room insert statement. Room calls createQuery
 * to get the SQL text, then calls bind once for each entity it inserts. bind fills 26 parameters,
 * indexes 1 through 26, each tied to one Event property. The first four are always bound directly.
 * Every later property is bound as SQL NULL when it is null, and otherwise with the bind call for
 * its type.
 */
package app.ads.placeholder

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.example.ad_lib.sdk.bean.Event
import strings.StringDecoder

class EventInsertAdapter : EntityInsertAdapter<Event>() {
    /**
     * The SQL text comes from StringDecoder at runtime. It must declare its parameters in the same
     * order that bind fills them, 1 through 26, or values land in the wrong columns.
     */
    public override fun createQuery(): String = StringDecoder.decode("", "")

    /**
     * Each property is read once into a local before its null check, so Kotlin can smart-cast the
     * local to a non-null type. Parameter indexes are 1-based, as SQLite requires.
     */
    public override fun bind(statement: SQLiteStatement, entity: Event) {
        // id, eventUuid, eventName and eventTime have no null branch, so these four parameters
        // always receive a value.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.eventUuid)
        statement.bindText(3, entity.eventName)
        statement.bindLong(4, entity.eventTime)
        val _tmpDuration = entity.duration
        // From here on the pattern repeats: a null property becomes SQL NULL rather than a default
        // such as 0 or empty text, so an absent value stays distinct from a zero.
        if (_tmpDuration == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpDuration)
        }
        val _tmpLevelId = entity.levelId
        if (_tmpLevelId == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpLevelId)
        }
        val _tmpLevelTime = entity.levelTime
        if (_tmpLevelTime == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpLevelTime)
        }
        val _tmpLevelProgress = entity.levelProgress
        if (_tmpLevelProgress == null) {
            statement.bindNull(8)
        } else {
            // levelProgress passes through toLong before bindLong, so column 8 stores it as a
            // 64-bit integer.
            statement.bindLong(8, _tmpLevelProgress.toLong())
        }
        val _tmpAdScene = entity.adScene
        if (_tmpAdScene == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpAdScene)
        }
        val _tmpAdUnitId = entity.adUnitId
        if (_tmpAdUnitId == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpAdUnitId)
        }
        val _tmpAdNetwork = entity.adNetwork
        if (_tmpAdNetwork == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpAdNetwork)
        }
        val _tmpAdRevenue = entity.adRevenue
        if (_tmpAdRevenue == null) {
            statement.bindNull(12)
        } else {
            // adRevenue, productUsd and revenueLocal use bindDouble, which keeps fractional
            // amounts. A revenue of 0.0 binds as 0.0, distinct from the NULL bound when the
            // property is null.
            statement.bindDouble(12, _tmpAdRevenue)
        }
        val _tmpAdAuctionId = entity.adAuctionId
        if (_tmpAdAuctionId == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpAdAuctionId)
        }
        val _tmpOrderId = entity.orderId
        if (_tmpOrderId == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpOrderId)
        }
        val _tmpOrderPId = entity.orderPId
        if (_tmpOrderPId == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmpOrderPId)
        }
        val _tmpProductType = entity.productType
        if (_tmpProductType == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpProductType)
        }
        val _tmpProductId = entity.productId
        if (_tmpProductId == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpProductId)
        }
        val _tmpProductName = entity.productName
        if (_tmpProductName == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmpProductName)
        }
        val _tmpProductUsd = entity.productUsd
        if (_tmpProductUsd == null) {
            statement.bindNull(19)
        } else {
            statement.bindDouble(19, _tmpProductUsd)
        }
        val _tmpRevenueLocal = entity.revenueLocal
        if (_tmpRevenueLocal == null) {
            statement.bindNull(20)
        } else {
            statement.bindDouble(20, _tmpRevenueLocal)
        }
        val _tmpCurrency = entity.currency
        if (_tmpCurrency == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmpCurrency)
        }
        // f1 through f5 fill the last five parameters, 22 to 26, all as text.
        val _tmpF1 = entity.f1
        if (_tmpF1 == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, _tmpF1)
        }
        val _tmpF2 = entity.f2
        if (_tmpF2 == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, _tmpF2)
        }
        val _tmpF3 = entity.f3
        if (_tmpF3 == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, _tmpF3)
        }
        val _tmpF4 = entity.f4
        if (_tmpF4 == null) {
            statement.bindNull(25)
        } else {
            statement.bindText(25, _tmpF4)
        }
        val _tmpF5 = entity.f5
        if (_tmpF5 == null) {
            statement.bindNull(26)
        } else {
            statement.bindText(26, _tmpF5)
        }
    }
}
