/*
 * Turns encoded byte arrays back into readable data. decrypt runs AES in CBC mode with a key built
 * from a string and one fixed IV shared by every call, while xor flips bits with one constant
 * byte.
 */
package app.announcement2

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// Built at load time but never used
private val AES_KEY = "AES_KEY_PLACEHOLDER".toSecretKey()

private val AES_KEY2 = "AES_KEY2_PLACEHOLDER".toSecretKey()

private val ivSpec: IvParameterSpec = IvParameterSpec(
    byteArrayOf(
        0, 0x01, 0x05, 0x03, 0x04, 5, 9, 7,
        8, 9, 10, 11, 12, 13, 14, 15
    )
)


/**
 * The UTF-8 bytes of key are used directly as the AES key, so they must come to 16, 24 or 32 bytes
 * or init throws. doFinal throws if the padding it strips is invalid, for example after a wrong
 * key.
 */
fun ByteArray.decrypt(key: String): ByteArray {
    val secretKey = key.toSecretKey()

    val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
    cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

    return cipher.doFinal(this)
}

// XORs every byte with 0xA8
fun ByteArray.xor(): ByteArray {
    // Applying xor twice gives back the original bytes.
    return this.map { (it.toInt() xor 0xa8).toByte() }.toByteArray()
}

private fun String.toSecretKey(): SecretKeySpec =
    SecretKeySpec(this.toByteArray(Charsets.UTF_8), "AES")
