/*
 * Encrypts UTF-8 text with a symmetric cipher and returns it as Base64, and turns a string into a
 * lowercase hex digest. The cipher transformation, key, IV and key algorithm are shared fields,
 * decoded once through StringDecoder when the object is first used.
 */
package app.billing

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import strings.StringDecoder

object CryptoHelper {
    /**
     * The key and IV bytes are the UTF-8 bytes of these strings, so their byte lengths must fit
     * the cipher, or Cipher.init throws.
     */
    val secretKey = StringDecoder.decode("", "")
    val ivValue = StringDecoder.decode("", "")
    val cipherTransform = StringDecoder.decode("", "")
    val keyAlgorithm = StringDecoder.decode("", "")

    fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance(cipherTransform)
        val keySpec = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), keyAlgorithm)
        val ivSpec = IvParameterSpec(ivValue.toByteArray(Charsets.UTF_8))
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    fun hashHex(input: String): String {
        val digest = MessageDigest.getInstance(StringDecoder.decode("", ""))
        val bytes = input.toByteArray(Charsets.UTF_8)
        digest.update(bytes)
        val messageDigest = digest.digest()
        val sb = StringBuffer()
        messageDigest.forEach { aByte ->
            val hex = Integer.toHexString(aByte.toInt() and 0xFF)
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString()
    }
}
