package app.account

import androidx.compose.runtime.Composer
import app.video.ui.compose

/** [app.settings.AppCenterScreen] as the navigation's compiled lambdas call it, in their composer. */
fun AppCenterScreen(showBackButton: Boolean, composer: Composer, changed: Int) =
    composer.compose { app.settings.AppCenterScreen(showBackButton) }
