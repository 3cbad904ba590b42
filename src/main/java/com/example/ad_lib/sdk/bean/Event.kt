/*
 * Defines one stored analytics event as a Room row in the events table, with general, level, ad
 * and purchase fields plus five spare string columns. Only the UUID, name and time are required;
 * every other column is nullable and defaults to null, so each event kind fills just its own
 * group.
 */
package com.example.ad_lib.sdk.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The create_time index serves lookups by time; the unique index makes a second row with the same
 * orderId, product_type and order_p_id conflict on insert, but SQLite treats NULLs as distinct, so
 * rows lacking any of those three never collide.
 */
@Entity(
    tableName = "events",
    indices = [(Index(value = ["create_time"])), (Index(value = ["orderId","product_type","order_p_id"], unique = true))]
)
/**
 * id defaults to 0L so Room assigns a fresh key on insert.
 */
data class Event(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,

    @ColumnInfo(name = "event_uuid") val eventUuid: String,           // 事件唯一 ID
    @ColumnInfo(name = "event_name") val eventName: String,           // 事件名称
    @ColumnInfo(name = "create_time") val eventTime: Long,            // 事件发生时间

    @ColumnInfo(name = "duration") val duration: Long? = null,       // 时长

    @ColumnInfo(name = "level_id") val levelId: Long? = null,           // 关卡 ID
    @ColumnInfo(name = "level_time") val levelTime: Long? = null,           // 关卡耗时
    @ColumnInfo(name = "level_progress") val levelProgress: Int? = null,     // 关卡进度

    @ColumnInfo(name = "ad_scene") val adScene: String? = null,           // 广告场景
    @ColumnInfo(name = "ad_unit_id") val adUnitId: String? = null,          // 广告位 ID
    @ColumnInfo(name = "ad_network") val adNetwork: String? = null,         // 广告联盟
    @ColumnInfo(name = "ad_revenue") val adRevenue: Double? = null,         // 广告收益
    @ColumnInfo(name = "ad_auction_id") val adAuctionId: String? = null,       // 广告竞价id

    @ColumnInfo(name = "orderId") val orderId: String? = null,          // 订单 id
    @ColumnInfo(name = "order_p_id") val orderPId: String? = null,          // 原始 订单 id
    @ColumnInfo(name = "product_type") val productType: String? = null,         // 商品类型
    @ColumnInfo(name = "product_id") val productId: String? = null,           // 商品 ID
    @ColumnInfo(name = "product_name") val productName: String? = null,         // 商品名称
    @ColumnInfo(name = "product_usd") val productUsd: Double? = null,          // 商品金额 (USD)
    @ColumnInfo(name = "product_revenue") val revenueLocal: Double? = null,     // 当地支付金额
    @ColumnInfo(name = "currency") val currency: String? = null,                // 当地货币类型

    @ColumnInfo(name = "f1") val f1: String? = null,
    @ColumnInfo(name = "f2") val f2: String? = null,
    @ColumnInfo(name = "f3") val f3: String? = null,
    @ColumnInfo(name = "f4") val f4: String? = null,
    @ColumnInfo(name = "f5") val f5: String? = null
)
