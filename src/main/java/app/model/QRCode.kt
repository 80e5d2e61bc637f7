/*
 * Typed wrapper holding one string as a QR code's value.
 */
package app.model

data class QRCode(val value: String)
