/*
 * Stores a banner ad. A banner is usable with either an HTML creative in adm or a VAST document in
 * vast. The width and height come from the ad unit size keys and are 0.0 when absent.
 */
package com.td.core.cache.entity

import com.td.common.iso.annotation.ColumnInfo
import com.td.common.iso.annotation.Entity
import com.td.core.base.bean.VastAdBean
import com.td.core.constants.RequestParamKeys
import org.json.JSONObject

@Entity(tableName = "td_banner")
class TDBannerBean : VastAdBean() {
    /** HTML creative */
    @ColumnInfo(name = "adm")
    var adm: String = ""

    @ColumnInfo(name = "width")
    var width: Double = 0.0

    @ColumnInfo(name = "height")
    var height: Double = 0.0

    override fun isExtraValid(): Boolean = adm.isNotBlank() || vast.isNotBlank()

    override fun parseExtraFields(jsonObj: JSONObject) {
        // The VastAdBean parsing runs first, and the banner's own fields are read after it.
        super.parseExtraFields(jsonObj)
        adm = jsonObj.optString(RequestParamKeys.keyAdm)
        width = jsonObj.optDouble(RequestParamKeys.keyAdUnitWidth, 0.0)
        height = jsonObj.optDouble(RequestParamKeys.keyAdUnitHeight, 0.0)
    }
}
