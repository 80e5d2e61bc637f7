/*
 * Shows the update prompt and installs a downloaded APK once loading finishes. AppUpdate feeds the
 * view model's UI state into UpdateScreen and sends clicks back to the view model.
 * DownloadAndInstallApk reacts to a LoadState: on error it shows a toast, and on success it builds
 * an install intent for the file. On Android O and later it first sends the user to the
 * unknown-sources settings screen when the app lacks install permission, then starts the installer
 * only once that permission is granted.
 */
package app.update.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appupdate.AppUpdateViewModel
import com.evtanex.nova.core.logging.NovaLogger
import app.model.RemoteConfigItem
import state.ErrorState
import state.LoadState
import state.LoadSuccess
import app.announcement2.ServiceBundle
import installer.logger as installerLogger
import app.calreria.MainScreenActions
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import theme.ColorItem
import updateui.UpdateScreen
import app.auth.showStyledToast
import java.io.File

@Composable
fun AppUpdate(
    remoteConfigItem: RemoteConfigItem,
    colorItem: ColorItem,
    mainScreenActions: MainScreenActions
) {
    val viewModel = koinViewModel<AppUpdateViewModel>()
    // The state is null until the first emission arrives, so UpdateScreen must handle null. The
    // argument UpdateScreen passes to the click lambda is forwarded to onUpdateClick.
    UpdateScreen(remoteConfigItem, viewModel.uiState.collectAsStateWithLifecycle(initialValue = null).value, { viewModel.onUpdateClick(remoteConfigItem, colorItem, it) }, mainScreenActions)
}

@Composable
fun DownloadAndInstallApk(state: LoadState<*>) {
    val context = LocalContext.current
    when (state) {
        is ErrorState -> {
            // Keyed on state, so the toast shows once per error instead of on every recomposition.
            LaunchedEffect(state) {
                context.showStyledToast("Apk下載失敗(${state.error.localizedMessage})")
            }
        }
        is LoadSuccess -> {
            val service = koinInject<ServiceBundle>()
            // The success payload must be a File, or this cast throws.
            val apkFile = state.data as File

            val packageName = service.appContext.packageName
            var uri: Uri?
            val intent = Intent(Intent.ACTION_VIEW)
            // This flag is needed because the launch may come from the application context rather
            // than an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_DEFAULT)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name, so a FileProvider with exactly that authority
                // and a path covering the APK must be declared. Otherwise getUriForFile throws.
                uri = FileProvider.getUriForFile(service.appContext, packageName, apkFile)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(apkFile)
            }
            installerLogger.debug("authority = $packageName, uri = $uri")
            intent.setDataAndType(uri, "application/vnd.android.package-archive")

            // The installer's result is ignored.
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            }

            // This runs after the user returns from settings. It starts the installer only if
            // permission is now granted, and otherwise does nothing.
            val launcher2 = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()) {
                    launcher.launch(intent)
                }
            }

            LaunchedEffect(state) {
                // Ask for the permission to install unknown apps before starting the installer
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.packageManager.canRequestPackageInstalls()) {
                    launcher2.launch(
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))
                    )
                } else {
                    launcher.launch(intent)
                }
            }
        }
        else -> {}
    }
}

/**
 * The install flow above logs through installerLogger, not this logger.
 */
internal val logger by NovaLogger()
