package app.model

/** A member's VIP standing: none, until a date, or for good. */
enum class VipState { NonVip, Vip, PermanentVip }
