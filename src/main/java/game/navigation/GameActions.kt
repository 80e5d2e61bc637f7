package game.navigation

/** The game lobby's deposit action (GameScreen's first action; WalletCard's right section runs it). */
typealias GameRulesAction = () -> Unit

/** The game lobby's withdraw action (GameScreen's second action), the lambda that [NavigateToHome] builds. */
typealias NavigateToHome = () -> Unit

/** The game lobby's balance-convert action (GameScreen's fourth action), the lambda that [NavigateToDetails] builds. */
typealias NavigateToDetails = () -> Unit
