/*
 * Encrypts and decrypts strings with DES in ECB mode with PKCS5 padding, using a key derived from
 * the MD5 digest of a key string. encrypt turns UTF-8 text into Base64 ciphertext through
 * EncUtils.encodeBase64, and decrypt reverses it when given the same key string. Both catch the
 * listed crypto exceptions, log them and return an empty string.
 */
package org.welretec.android.utils.encryption

import android.util.Base64
import android.util.Log
import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.SecretKeySpec

class LibDES {
    companion object {
        private const val TAG = "LibDES"
        private const val TRANSFORMATION = "DES/ECB/PKCS5Padding"

        private var libDES: LibDES? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): LibDES {
            return libDES ?: LibDES().also {
                libDES = it
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun encrypt(key: String, data: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(key.toByteArray(Charsets.UTF_8))

            // DESKeySpec takes only the first 8 of the 16 digest bytes as the DES key.
            val keyDES = DESKeySpec(md.digest())

            val keySpec = SecretKeySpec(keyDES.key, "DES")
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)

            // PKCS5 pads to whole 8-byte blocks, so 5 bytes of text become 8 bytes of ciphertext
            // and 12 Base64 characters, while 8 bytes of text become 16.
            return EncUtils.encodeBase64(cipher.doFinal(data.toByteArray(Charsets.UTF_8)))
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "Encrypt.NoSuchAlgorithmException: " + e.message)
        } catch (e: InvalidKeyException) {
            Log.e(TAG, "Encrypt.InvalidKeyException: " + e.message)
        } catch (e: NoSuchPaddingException) {
            Log.e(TAG, "Encrypt.NoSuchPaddingException: " + e.message)
        } catch (e: IllegalBlockSizeException) {
            Log.e(TAG, "Encrypt.IllegalBlockSizeException: " + e.message)
        } catch (e: BadPaddingException) {
            Log.e(TAG, "Encrypt.BadPaddingException: " + e.message)
        }

        // Reached only after one of the caught exceptions was logged.
        return ""
    }

    fun decrypt(key: String, data: String?): String {
        // Stays empty unless decoding and decryption both succeed.
        var result = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(key.toByteArray(Charsets.UTF_8))

            val keyDES = DESKeySpec(md.digest())
            val keySpec = SecretKeySpec(keyDES.key, "DES")
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            // Must derive the key exactly as encrypt does; a different key string usually ends in
            // BadPaddingException and an empty result.
            result = String(cipher.doFinal(android.util.Base64.decode(data,Base64.DEFAULT)), Charsets.UTF_8)
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "Decrypt.NoSuchAlgorithmException: " + e.message)
        } catch (e: InvalidKeyException) {
            Log.e(TAG, "Decrypt.InvalidKeyException: " + e.message)
        } catch (e: NoSuchPaddingException) {
            Log.e(TAG, "Decrypt.NoSuchPaddingException: " + e.message)
        } catch (e: IllegalBlockSizeException) {
            Log.e(TAG, "Decrypt.IllegalBlockSizeException: " + e.message)
        } catch (e: BadPaddingException) {
            Log.e(TAG, "Decrypt.BadPaddingException: " + e.message)
        }

        return result
    }
}
