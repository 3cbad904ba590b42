package com.td.common.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

/**
 * Decrypts the bid price. The private key is not part of the SDK: it is read from the setting
 * [KEY_PROPERTY] (a Base64 PKCS#8 key); without it decrypt returns null.
 */
class RsaDecryptor {
    companion object {
        const val KEY_PROPERTY = "td.price.key"
    }

    fun decrypt(cipher: String): String? {
        val key = System.getProperty(KEY_PROPERTY)
        if (key.isNullOrBlank() || cipher.isBlank()) {
            return null
        }
        val privateKey = KeyFactory.getInstance("RSA")
            .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)))
        val c = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        c.init(Cipher.DECRYPT_MODE, privateKey)
        return String(c.doFinal(Base64.decode(cipher, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
