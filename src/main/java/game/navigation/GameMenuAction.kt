package game.navigation

import effects.AppConfig
import member.TransactionRoute

/** The game wallet's app-bar action (the withdraw screen's right button): opens the transaction records. */
class GameMenuAction(private val navigator: AppConfig) : () -> Unit {
    override fun invoke() {
        navigator.navigate(TransactionRoute)
    }
}
