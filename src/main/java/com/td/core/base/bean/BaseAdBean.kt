/*
 * Holds the fields shared by all ad beans, stored as columns and filled from one JSON ad object.
 * parseFromJson sets them, fixes the expiry time and then calls the subclass's parseExtraFields;
 * isValid joins that expiry with the subclass check.
 */
package com.td.core.base.bean

import com.td.common.iso.annotation.ColumnInfo
import com.td.common.iso.annotation.PrimaryKey
import com.td.common.utils.LogUtil
import com.td.core.setting.SettingManager
import org.json.JSONArray
import org.json.JSONObject

abstract class BaseAdBean {
    /** 广告id */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = ""

    /** 竞价id */
    @ColumnInfo(name = "bid_id")
    var bidId: String = ""

    /** 单元id */
    @ColumnInfo(name = "unit_id")
    var unitId: String = ""

    /** 展示上报链接 */
    @ColumnInfo(name = "impression_trackers")
    private var impressionTrackers: String = ""

    /** 点击上报链接 */
    @ColumnInfo(name = "click_trackers")
    private var clickTrackers: String = ""

    /** 备用跳转链接 */
    @ColumnInfo(name = "fallback_url")
    var fallbackUrl: String = ""

    /** 点击跳转链接 */
    @ColumnInfo(name = "click_url")
    var clickUrl: String = ""

    @ColumnInfo(name = "rs")
    var rs: String = ""

    /** 出价 */
    @ColumnInfo(name = "bid_price")
    var bidPrice:String=""
    /**缓存结束的时间戳，主要用于过滤过期广告*/
    @ColumnInfo(name="cache_time")
    var cacheEndTime:Long = 0

    /**
     * Returns null rather than an empty list when the text is not a JSON array, which includes the
     * empty string stored when the ad had no tracker array.
     */
    private fun parseStringList(jsonStr:String):List<String>?{
        try {
            val array = JSONArray(jsonStr)
            val tmp=mutableListOf<String>()
            val len=array.length()
            for (i in 0 until(len)){
                val s=array.optString(i)
                tmp.add(s)
            }
            return tmp
        }catch (e:Exception){
        }
        return null
    }
    fun getClickTrackers():List<String>?{
        return parseStringList(clickTrackers)
    }
    fun getImpressionTrackers():List<String>?{
        return parseStringList(impressionTrackers)
    }

    fun isValid():Boolean{
        // Example: parsed at T with a 600000 ms cache time, the bean is valid while now < T +
        // 600000; a bean never parsed keeps 0 and is never valid.
        return System.currentTimeMillis()<cacheEndTime&&isExtraValid()
    }

    protected abstract fun isExtraValid():Boolean

    protected abstract fun parseExtraFields(jsonObj: JSONObject)

    /**解析通用字段，子类特有的字段由parseExtraFields解析*/
    fun parseFromJson(unitId:String,jsonStr:String){
        // Errors are only logged, so malformed JSON leaves every field unchanged; when the
        // strategy lookup for the unit yields null, the cache time falls back to 3600000 ms.
        try {
            val jsonObject=JSONObject(jsonStr)
            this.unitId=unitId
            id=jsonObject.optString("id")
            bidId=jsonObject.optString("bidid")
            //超时的时间戳，提前计算保存
            cacheEndTime=System.currentTimeMillis()+ (SettingManager.getStrategy(unitId)?.adCacheTime ?: 3600000)
            impressionTrackers=jsonObject.optJSONArray("imptrackers")?.toString() ?: ""//数组
            clickTrackers=jsonObject.optJSONArray("clicktrackers")?.toString() ?: ""//数组
            fallbackUrl=jsonObject.optString("fallback")
            clickUrl=jsonObject.optString("clickUrl")
            bidPrice=jsonObject.optString("price")
            rs=jsonObject.optString("rs")
            // Called last, so subclasses parse after the common fields are set.
            parseExtraFields(jsonObject)
        }catch (e:Exception){
            e.printStackTrace()
            LogUtil.e("BaseAdBean parseFromJson failed, ${e.stackTraceToString()}")
        }
    }
}
