package app.announcement2

/** The cipher helpers of AesCrypto.kt as one object, for callers that take them in scope (with(AesCrypto)). */
object AesCrypto {
    /** Every byte XORed with 0xA8 ([ByteArray.xor]). */
    fun xor(bytes: ByteArray): ByteArray = bytes.xor()
}
