package game

import effects.AppConfig
import gameplay.DepositRoute
import gameplay.WithdrawRoute
import member.BalanceConvertRoute

// The game lobby's navigations (GameScreen's deposit, withdraw and quota-transfer actions), as the lobby's
// navigation entry builds them from the injected navigator.

/** Opens the deposit screen. */
class GameLaunchAction(private val navigator: AppConfig) : () -> Unit {
    override fun invoke() = navigator.navigate(DepositRoute)
}

/** Opens the withdraw screen. */
class GameHistoryAction(private val navigator: AppConfig) : () -> Unit {
    override fun invoke() = navigator.navigate(WithdrawRoute)
}

/** Opens the quota transfer (balance convert) screen. */
class GameWalletAction(private val navigator: AppConfig) : () -> Unit {
    override fun invoke() = navigator.navigate(BalanceConvertRoute)
}
