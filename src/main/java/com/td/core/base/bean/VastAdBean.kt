/*
 * Adds the VAST XML text to the common fields; a bean counts as video when that text is not blank,
 * and vastBean keeps its parsed form.
 */
package com.td.core.base.bean

import com.td.common.iso.annotation.ColumnInfo
import com.td.core.vast.VastAd
import org.json.JSONObject

abstract class VastAdBean:BaseAdBean() {
    /**VAST信息,xml字符串*/
    @ColumnInfo(name="vast")
    var vast:String=""
    /**解析好的VAST结构*/
    @Transient
    var vastBean:VastAd?=null

    override fun parseExtraFields(jsonObj: JSONObject) {
        vast=jsonObj.optString("videoVast")
    }

    fun isVideoCreative():Boolean{
        return vast.isNotBlank()
    }
}
