/*
 * Holds an id and a qrcode string; two instances are equal only when both fields match.
 */
package app.wallet

class IdCardParam(
    val id: String,
    val qrcode: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdCardParam) return false

        if (id != other.id) return false
        if (qrcode != other.qrcode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + qrcode.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed form wraps the qrcode string as QRCode(value=...), even though the field is
        // a plain String.
        return "IdCardParam(id=$id, qrcode=QRCode(value=$qrcode))"
    }
}
