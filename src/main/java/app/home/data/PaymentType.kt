package app.home.data

/**
 * The kind of a payment method, from its code.
 */
enum class PaymentType {
    AliPay,
    Debit,
    UnionPay,
    Wechat,
    SelfDebit,
    SelfUSDT,
    EightZeroEight,
    Unknown,
}
