package app.remote

import java.security.MessageDigest

/**
 * The MD5 of this string's UTF-8 bytes as 32 lowercase hex characters.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
