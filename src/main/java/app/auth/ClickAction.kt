package app.auth

/** Why a sign-up or sign-in field was rejected. */
enum class ClickAction {
    Empty,
    Invalid,
    NotMatch
}
