package org.welretec.android.utils.encryption

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object EncUtils {
    // Used to md5 stuff.
    fun md5(s: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            val messageDigest = md.digest(s.toByteArray(Charsets.UTF_8))

            // Convert the byte to hex format
            val number = BigInteger(1, messageDigest)

            val hash = StringBuilder(number.toString(16))

            // Now we need to zero pad it if you actually want
            // the full 32 chars.
            while (hash.length < 32) {
                hash.insert(0, "0")
            }

            return hash.toString()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    // A password is kept only as "salt:hash" (PBKDF2, random salt, both Base64), never as its text.
    fun hashPassword(password: String): String {
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10000, 256)).encoded
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    @Throws(UnsupportedEncodingException::class)
    fun encodeBase64(bytes: ByteArray): String {
        return String(android.util.Base64.encode(bytes, Base64.DEFAULT), Charsets.UTF_8)
    }

    private fun decodeBase64(bytes: ByteArray): String {
        val decoded = android.util.Base64.decode(bytes, Base64.DEFAULT)
        return try {
            String(decoded, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
    }
}
