package entity

/**
 * The outcome of a balance transfer, as the server's status number.
 */
data class TransferResult(val status: Int)
