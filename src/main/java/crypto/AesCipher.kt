/*
 * Decrypts base64 AES/CBC payloads with a key and IV built from plain strings by fit.
 */
package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES helper of the API's encrypted `data` field (AES/CBC/PKCS5Padding over base64). Key and IV are the
 * UTF-8 bytes of the configured strings, zero-padded (or cut) to the AES block sizes.
 */
object AesCipher {

    fun aesDec(base64: String, key: String, iv: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The key size follows the key string's UTF-8 byte count. Up to 16 bytes gives a 16-byte
        // AES-128 key, and more gives a 32-byte key. For example, a 20-byte key is zero-padded to
        // 32 bytes.
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(fit(key, if (key.toByteArray().size > 16) 32 else 16), "AES"),
            IvParameterSpec(fit(iv, 16))
        )
        return String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), Charsets.UTF_8)
    }

    private fun fit(text: String, size: Int): ByteArray = text.toByteArray(Charsets.UTF_8).copyOf(size)
}
