package app.wallet

/** The step the withdraw screen shows: loading the member's withdraw info, then set up the password, add an account, apply. */
enum class WithdrawPhase {
    Loading,
    SetUpPassword,
    AddAccount,
    ApplyWithdraw,
}
