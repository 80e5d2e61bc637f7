package app.auth

/** The page the sign-up screen shows. */
enum class AuthAction {
    SignUp,
    SignIn
}
