/*
 * Invokes the callback with success true, code -1, a decoded message and whether purchase_type is
 * 0. Null data yields false.
 */
package ad.network

import strings.StringDecoder
import com.example.ad_lib.sdk.bean.DataCheckResponse

class DataCheckCallback(
    private val callback: (Boolean, Int, String, Boolean) -> Unit,
    private val response: DataCheckResponse
) {
    fun execute() {
        callback(
            true,
            -1,
            StringDecoder.decode("", ""),
            response.data?.purchase_type == 0
        )
    }
}
