/*
 * Builds the settings screen from a Koin-provided CooperationViewModel: a QR-code load shows a
 * loading indicator, an error dialog or the caller's id card, and the settings tiles are then
 * drawn under system bar colors chosen by the theme. Every tile uses ListTile, a full-width row
 * with a title, an optional trailing slot falling back to an arrow, and a divider underneath. Its
 * gesture handlers stay current across recompositions through rememberUpdatedState.
 */
package account.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.DrawableResources
import errors.errorMessage
import app.theme2.LocalSettingScreenTheme
import app.theme2.SettingScreenThemeData
import app.theme3.LightPalette
import app.theme3.SystemBarColors
import dialog.ErrorDialog
import widget.LoadingIndicator
import app.ui.component.ScreenBackgroundContainer
import org.koin.androidx.compose.koinViewModel
import state.ErrorState
import state.LoadSuccess
import state.LoadingState

/**
 * A 16dp right arrow tinted with the body1 text color, with no content description, so
 * accessibility services skip it.
 */
@Composable
fun DisclosureIndicator() {
    Icon(
        painter = painterResource(DrawableResources.nova_core_ui_ic_arrow_right),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.typography.body1.color,
    )
}

@Composable
fun SettingScreen(idCardEnabled: Boolean, showIdCard: @Composable (String, String, () -> Unit) -> Unit) {
    val developErrorViewModel = koinViewModel<CooperationViewModel>()
    // Until the flow emits, and whenever it emits null, the QR text is an empty string.
    val qrState = developErrorViewModel.qrCode.collectAsStateWithLifecycle(initialValue = null).value ?: ""
    val context = LocalContext.current
    // Only these three load states draw anything; any other value, null included, adds nothing
    // above the settings content.
    when (val load = developErrorViewModel.getQRCodeResult.value) {
        is LoadingState -> {
            LoadingIndicator()
        }
        is ErrorState -> {
            // Dismissing the dialog clears the stored result through the view model.
            ErrorDialog(errorMessage(load.error)) {
                developErrorViewModel.clearGetQRCodeResult()
            }
        }
        is LoadSuccess<*> -> {
            // The loaded data is cast to String, so any other payload type throws here; the clear
            // function doubles as the id card's close callback.
            showIdCard(qrState, load.data as String, developErrorViewModel::clearGetQRCodeResult)
        }
        else -> {}
    }
    // Throws if no ancestor has provided a settings theme through the CompositionLocal.
    val settingScreenTheme = LocalSettingScreenTheme.current!!
    // The theme's darkStatusIcons flag decides whether the status bar icons are dark.
    SystemBarColors(settingScreenTheme.darkStatusIcons) {
        SettingScreenContent(settingScreenTheme, developErrorViewModel, idCardEnabled, context)
    }
}

/** The settings' tiles over the theme's background. */
@Composable
fun SettingScreenContent(theme: SettingScreenThemeData, viewModel: CooperationViewModel, idCardEnabled: Boolean, context: Context) {
    ScreenBackgroundContainer(theme.background) { SettingContent(viewModel, idCardEnabled, context) }
}

@Composable
fun ListTile(
    title: String,
    onPress: () -> Unit,
    onTap: () -> Unit = {},
    onLongPress: () -> Unit = {},
    trailing: (@Composable () -> Unit)? = null,
) {
    // The gesture runs on across recompositions (pointerInput(Unit)): it calls the handlers of the latest one, which
    // read the settings as they are now (the version tile's unlock and special access), not as they first were.
    val onPress by rememberUpdatedState(onPress)
    // Same treatment as onPress: each handler is read from the latest composition when the gesture
    // fires.
    val onTap by rememberUpdatedState(onTap)
    val onLongPress by rememberUpdatedState(onLongPress)
    Column(Modifier.padding(horizontal = 8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().pointerInput(Unit) {
                // onPress runs on every touch down; onTap runs on release, but only if the press
                // has not already turned into a long press.
                detectTapGestures(
                    onPress = { onPress() },
                    onTap = { onTap() },
                    onLongPress = { onLongPress() },
                )
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title's 16dp vertical padding sets the height of the row.
            Text(title, Modifier.padding(vertical = 16.dp), style = MaterialTheme.typography.h6)
            // Without a custom trailing slot the tile shows an arrow.
            if (trailing != null) trailing() else DisclosureIndicator()
        }
        // A 1dp full-width divider; the palette value is converted to ULong to build the Color
        // from its packed value.
        Box(Modifier.fillMaxWidth().height(1.dp).background(Color(LightPalette.divider.toULong())))
    }
}
