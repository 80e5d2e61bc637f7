package app.wallet

/** Why DepositViewModel.validateAmount refused an amount. */
enum class AmountValidation {
    Empty,
    Invalid,
}
