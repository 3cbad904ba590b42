/*
 * Stores a splash ad, which is valid only when it has a non-blank image URL.
 */
package com.td.core.cache.entity

import com.td.common.iso.annotation.ColumnInfo
import com.td.common.iso.annotation.Entity
import com.td.core.base.bean.BaseAdBean
import com.td.core.constants.RequestParamKeys
import org.json.JSONObject

@Entity(tableName = "td_splash")
class TDSplashBean : BaseAdBean() {
    @ColumnInfo(name = "image_url")
    var imageUrl: String = ""

    override fun isExtraValid(): Boolean = imageUrl.isNotBlank()

    /**
     * Only imageUrl is read here; the base class parsing is not called.
     */
    override fun parseExtraFields(jsonObj: JSONObject) {
        imageUrl = jsonObj.optString(RequestParamKeys.keyImageUrl)
    }
}
