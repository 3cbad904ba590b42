/*
 * Stores a native ad's display fields, its image creative and its size in dp. It counts as valid
 * when it has either an image URL in media or a VAST document; the title, icon and other text
 * fields are not required.
 */
package com.td.core.cache.entity

import com.td.common.iso.annotation.ColumnInfo
import com.td.common.iso.annotation.Entity
import com.td.core.base.bean.VastAdBean
import com.td.core.constants.RequestParamKeys
import org.json.JSONObject

@Entity(tableName = "td_native")
class TDNativeBean : VastAdBean() {
    @ColumnInfo(name = "title")
    var title: String = ""

    @ColumnInfo(name = "description")
    var description: String = ""

    @ColumnInfo(name = "icon")
    var icon: String = ""

    @ColumnInfo(name = "cta")
    var cta: String = ""

    /** image creative url */
    @ColumnInfo(name = "media")
    var media: String = ""

    @ColumnInfo(name = "rating")
    var rating: Double = 0.0

    /** creative size in dp */
    @ColumnInfo(name = "creative_width")
    var creativeWidth: Int = 0

    @ColumnInfo(name = "creative_height")
    var creativeHeight: Int = 0

    /** width / height, 0 when the size is unknown */
    val creativeRatio: Float
        get() = if (creativeHeight > 0) creativeWidth.toFloat() / creativeHeight else 0f

    override fun isExtraValid(): Boolean = media.isNotBlank() || vast.isNotBlank()

    /**
     * Absent keys give empty strings and zeros. With a creative of 1200 x 628, creativeRatio is
     * 1200 / 628, about 1.91. A height of 0 gives a ratio of 0 rather than a division by zero.
     */
    override fun parseExtraFields(jsonObj: JSONObject) {
        super.parseExtraFields(jsonObj)
        title = jsonObj.optString(RequestParamKeys.keyTitle)
        description = jsonObj.optString(RequestParamKeys.keyDescription)
        icon = jsonObj.optString(RequestParamKeys.keyIconUrl)
        cta = jsonObj.optString(RequestParamKeys.keyCtaText)
        media = jsonObj.optString(RequestParamKeys.keyImageUrl)
        rating = jsonObj.optDouble(RequestParamKeys.keyRating, 0.0)
        creativeWidth = jsonObj.optInt(RequestParamKeys.keyCreativeWidth)
        creativeHeight = jsonObj.optInt(RequestParamKeys.keyCreativeHeight)
    }
}
