package app.wallet

/** Why a form field is refused. */
enum class FieldError {
    Empty,
}
