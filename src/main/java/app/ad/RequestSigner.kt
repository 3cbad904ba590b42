/*
 * Builds signed parameter maps for ad requests. Both signing methods copy the input, drop one
 * excluded key and order the remaining entries. They join those entries as key=value pairs with a
 * decoded separator and trailing string, hash the result with digestHex and store the hex digest
 * under a decoded key in the copy. buildSignedParams first adds timestamp, app version, resource
 * version and time zone entries, while signParams signs only what it is given.
 */
package app.ad

import ad.bidding.AdSdkManager
import android.content.Context
import android.content.pm.PackageManager
import com.example.ad_lib.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64
import java.util.TimeZone
import java.util.TreeMap
import strings.StringDecoder

object RequestSigner {
    init {
        val encodedString = ""
        val key = ""
        StringDecoder.decode(encodedString, key)
        val encodedString2 = ""
        val key2 = ""
        StringDecoder.decode(encodedString2, key2)
    }
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun signParams(input: Map<String, Any?>): MutableMap<String, Any?> {
        val params = input.toMutableMap()
        // TreeMap sorts keys in natural String order, so {b=2, a=1} is joined as a=1, separator,
        // b=2; null values become empty strings here.
        val treeMap: TreeMap<String,String> = TreeMap()
        // 1. 排除指定key
        for ((key, value) in params.entries){
            if (!key.equals(StringDecoder.decode("", ""),ignoreCase = true)){
                treeMap[key]= value?.toString() ?: ""
            }
        }
        // 2. 拼接字符串
        val signStr = StringBuilder()
        for ((key, value) in treeMap.entries){
            // A second key is skipped at join time by a case-sensitive match, unlike the
            // case-insensitive exclusion above.
            if (StringDecoder.decode("", "") != key){
                if (signStr.isNotEmpty()) signStr.append(StringDecoder.decode("", ""))
                signStr.append("$key=$value")
            }
        }
        // 3. 追加尾部字符串
        signStr.append(StringDecoder.decode("", ""))
        // 4. 计算摘要
        val sign = digestHex(signStr.toString())
        // 5. 写入摘要
        params[StringDecoder.decode("", "")] = sign
        // The returned map still holds every input key, excluded ones included; only the hashed
        // string leaves them out.
        return params
    }
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun buildSignedParams(input: Map<String, Any?>): MutableMap<String, Any?>{
        // Added entries overwrite input values under the same decoded keys; the timestamp is whole
        // seconds by integer division, so 12,345 ms becomes "12".
        val params = input.toMutableMap()
        // 1. 添加时间戳（秒）
        params[StringDecoder.decode("", "")] = (System.currentTimeMillis()/1000).toString()
        // 2. 添加appVersion
        val context: Context = AdSdkManager.getApplication()
        val packageManager: PackageManager = context.packageManager
        // A missing package or null versionName yields an empty string instead of failing the
        // signing.
        params[StringDecoder.decode("", "")] = try {
            val packageInfo: android.content.pm.PackageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // 3. 添加资源中的版本字符串
        params[StringDecoder.decode("", "")] = AdSdkManager.getApplication().getString(R.string.wonder_os_google_max_version)
        // 4. 添加时区
        params[StringDecoder.decode("", "")] = TimeZone.getDefault().id.takeIf { it.length >= 2 } ?: StringDecoder.decode("", "")
        // 5. 排除指定key并排序
        val sortedParams =  params.filterKeys { !it.equals(StringDecoder.decode("", ""),ignoreCase = true) }
            .entries.sortedWith(EntryKeyComparator())

        // LinkedHashMap keeps the order produced by EntryKeyComparator for the join below.
        val sortedMap = LinkedHashMap<String,Any?>()
        for ((key, value) in sortedParams){
            sortedMap[key]= value
        }
        // 6. 拼接字符串
        val signStr = StringBuilder()
        // Unlike signParams, values go through the string template, so a null value appears as the
        // text null instead of empty.
        for ((key, value) in sortedMap.entries){
            if (signStr.isNotEmpty()) signStr.append(StringDecoder.decode("", ""))
            signStr.append("$key=$value")
        }
        // 7. 追加尾部字符串
        signStr.append(StringDecoder.decode("", ""))
        // 8. 计算摘要
        val sign = digestHex(signStr.toString())
        // 9. 写入摘要
        params[StringDecoder.decode("", "")] = sign
        return params
    }
    @JvmStatic
    fun base64Encode(input: String):String{
        val encoder =  Base64.getEncoder()
        // Kotlin's toByteArray uses UTF-8; the basic encoder pads output and inserts no line
        // breaks.
        return encoder.encodeToString(input.toByteArray())
    }
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun digestHex(input: String):String{
        // The algorithm name is decoded on each call; an unknown name throws
        // NoSuchAlgorithmException, which all three signing methods declare.
        val messageDigest =  MessageDigest.getInstance(StringDecoder.decode("", ""))
        val get = messageDigest.digest(input.toByteArray())
        // Each digest byte is formatted separately by formatByte and concatenated with no
        // separator.
        return get.joinToString("") { formatByte(it) }
    }
    @JvmStatic
    fun formatByte(byte: Byte): CharSequence {
        // The byte is passed boxed as the single vararg to the decoded format pattern.
        return java.lang.String.format(StringDecoder.decode("", ""),byte)
    }
}
