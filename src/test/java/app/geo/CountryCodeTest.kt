package app.geo

import com.example.ad_lib.sdk.WCommercialSDK
import java.security.NoSuchAlgorithmException
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.util.PrefsStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CountryCodeTest {

    @Test
    fun ipLookupAnswerBecomesTheCountryCode() {
        runCatching { WCommercialSDK.init(RuntimeEnvironment.getApplication()) }
        // start from empty preferences: the store and the platform keep them from earlier tests
        PrefsStore.getInstance().prefs = null
        PrefsStore.getInstance().getPrefs()!!.edit().clear().commit()
        assertEquals("", WCommercialSDK.getCountryCode())

        // The lookup's address is hidden; the test hands the callback the answer a lookup would give
        val request = Request.Builder().url("http://127.0.0.1/").build()
        val json = """{"code":0,"msg":"ok","data":{"city":"c","district":"d","global":"g","ip_address":"127.0.0.1",
            "nation":"United States","nation_name_en":"United States","nation_name_en_abbr":"US","province":"CA"}}"""
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(json.toResponseBody()).build()
        val error = runCatching { IpLookupCallback().onResponse(OkHttpClient().newCall(request), response) }.exceptionOrNull()

        assertEquals("US", WCommercialSDK.getCountryCode())
        // then the country is hashed for Adjust with a hidden algorithm name
        assertTrue(error.toString(), error is NoSuchAlgorithmException)
    }
}
