package app.settings


/**
 * SettingsViewModel's lazily built sources: 1 to 4 the banners of the app-centre placements (ApplicationCenter,
 * ApplicationIcon, ApplicationIconType2, ApplicationIconType3) as ads.Prefs last loaded them, 5 the game user's state
 * that ProfileCoroutine refreshes.
 */
class ReferenceConstrainBlock(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        in 1..4 -> viewModel.adLoader.observe(appCentrePlacements[kind - 1])
        else -> viewModel.getProfile.repository.gameUserStatusFlow
    }
}
