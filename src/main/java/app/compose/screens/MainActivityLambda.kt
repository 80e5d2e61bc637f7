/*
 * Renders the main activity's Compose UI, with the branch picked by kind. Any kind other than 0
 * installs a back handler that ignores back presses and wraps the kind-0 content in
 * ScreenContainer, enabled by the view model's containerEnabled flow. Kind 0 reads the activity
 * view model's screenState and shows either the main screen with its popups or the launch screen.
 * On top of that it layers the developer error, the notice dialog, the no-network view and the
 * grid header overlay. All branches share state only through activity.viewModel, so they recompose
 * as its values change.
 */
package app.compose.screens

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import account.ui.DevelopFeatureShowFatalError
import app.announcement.AnnouncementComponents
import com.evtanex.nova.MainActivity
import container.ScreenContainer
import app.calreria.MainScreen
import kotlinx.coroutines.flow.Flow
import app.launch.LaunchScreen
import app.launch.LaunchScreenContent
import app.ui.components.ShowIdCardDialog
import app.launch.AppLaunchIndicator
import app.launch.SplashAdvertisement
import app.calreria.MainScreenActions
import app.launch.MainViewModel
import app.launch.NoNetworkError
import base.DialogEvent
import dialog.ErrorDialog
import model.NoticeDialog
import mainui.ScreenState
import effects.NavUtils
import overlay.GridHeaderFactory
import popup.FloatClamp
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope

/**
 * kind chooses which body invoke draws; activity supplies the view model every branch reads.
 */
class MainActivityLambda(
    private val activity: MainActivity,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> NavUtils.Content {
                // collectAsState(null) gives null before the first emission, so neither the main
                // nor the launch screen appears until screenState emits.
                activity.viewModel.screenState.collectAsState(null).value?.let { state ->
                    when (state) {
                        ScreenState.READY -> {
                            MainScreen(Modifier.fillMaxSize())

                            // canPopupAdsAndAnnouncements: resolves the view model through Koin
                            val current = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                            // Resolves MainViewModel from the nearest ViewModelStoreOwner's store,
                            // so recompositions get the instance already kept there rather than a
                            // new one.
                            val extras = defaultExtras(current)
                            val scope = currentKoinScope()

                            @OptIn(org.koin.core.annotation.KoinInternalApi::class) val viewModel = resolveViewModel(MainViewModel::class, current.viewModelStore, null, extras, null, scope, null)

                            // The initial true lets popups show until the flow emits its first
                            // value.
                            val canPopup = (viewModel as MainViewModel).canPopupAdsAndAnnouncements.collectAsState(true).value
                            // isPortrait
                            val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
                            // Example: in landscape with canPopup true this is false, so neither
                            // FloatClamp nor the announcements are composed.
                            val adsAnnouncementPortrait = isPortrait && canPopup
                            if (adsAnnouncementPortrait) {
                                FloatClamp.Show()
                                AnnouncementComponents.Announcements()
                            }
                        }

                        else -> LaunchScreen(showIdCard = {
                            // The launch screen's content, the ID card dialog its success content; the indicator and
                            // the splash ad beside it.
                            LaunchScreenContent({}) { uid, qrcode, onDismiss -> ShowIdCardDialog(uid, qrcode as String, onDismiss) }
                            AppLaunchIndicator()
                            SplashAdvertisement(component = MainScreenActions(1, activity.viewModel))
                        })
                    }
                }

                // Shown whenever developError is set, whatever the screen state.
                activity.viewModel.developError.value?.let { model ->
                    DevelopFeatureShowFatalError(model)
                }
                // The launch's notice (NoticeDialog), closed by the callback it carries.
                (activity.viewModel.event.collectAsState().value as? DialogEvent)?.let { notice ->
                    ErrorDialog((notice.dialog as NoticeDialog).message, notice.callback)
                }

                // Composed on every pass of this content, in both ready and launch states.
                NoNetworkError(null)

                // The grid header shows only while overlayVisible is true.
                if (activity.viewModel.overlayVisible.value) {
                    GridHeaderFactory.Show()
                }
            }

            else -> {
                // EmptyLambda consumes the back press, so the system's default back action does
                // not run while this is composed.
                BackHandler(onBack = EmptyLambda)

                // ScreenContainer gets false until containerEnabled emits.
                ScreenContainer(
                    (activity.viewModel.containerEnabled.value as Flow<Boolean>).collectAsState(false).value
                ) {
                    // A new kind-0 instance draws the screen content inside the container.
                    MainActivityLambda(activity, 0)()
                }
            }
        }
    }
}
