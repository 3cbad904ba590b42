/*
 * Stores an interstitial ad whose creative is either adm, which is an image or HTML, or a VAST
 * document.
 */
package com.td.core.cache.entity

import com.td.common.iso.annotation.ColumnInfo
import com.td.common.iso.annotation.Entity
import com.td.core.base.bean.VastAdBean
import com.td.core.constants.RequestParamKeys
import org.json.JSONObject

@Entity(tableName = "td_interstitial")
class TDInterstitialBean : VastAdBean() {
    /** image or HTML creative */
    @ColumnInfo(name = "adm")
    var adm: String = ""

    /**
     * An ad with both adm and vast blank is invalid.
     */
    override fun isExtraValid(): Boolean = adm.isNotBlank() || vast.isNotBlank()

    override fun parseExtraFields(jsonObj: JSONObject) {
        super.parseExtraFields(jsonObj)
        adm = jsonObj.optString(RequestParamKeys.keyAdm)
    }
}
