package app.action

import app.develop.ui.EnvConfigurationViewModel
import effects.AppConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The environment screen's top-bar action: kind 5 is its back button, which leaves the screen. */
class ScreenAction(private val owner: EnvConfigurationViewModel, private val kind: Int) : () -> Unit, KoinComponent {
    override fun invoke() {
        // The view model keeps no navigator; the app's one comes from Koin (AppModule binds AppConfig).
        get<AppConfig>().navigateUp()
    }
}
