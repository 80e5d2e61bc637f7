package app.wallet

/** The errors of the withdraw password fields. */
object ErrorCodeMap {
    const val ERROR_PASSWORD_REQUIRED = 1
    const val ERROR_PASSWORD_FORMAT_INVALID = 2
    const val ERROR_PASSWORD_MISMATCH = 3
}
