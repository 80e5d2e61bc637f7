/*
 * Renders the deposit screen inside one full-size Box. A centered spinner replaces the content
 * while showSpinner is set. Otherwise useDialog picks between two layouts, each given its own
 * selection handler built from the view model, context, enabled flag and shared selectedState. A
 * loading dialog and any deposit message from the view model are drawn over whichever layout is
 * showing.
 */
package app.wallet

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.home.data.PaymentMethod as PaymentMethod2
import app.video.ui.PlaybackActionLambda
import dialogs.LoadingDialog
import widget.ProgressView
import account.ui.DevelopFeatureShowFatalError

class DepositContent(
    private val showSpinner: Boolean,
    private val useDialog: Boolean,
    private val viewModel: DepositViewModel,
    private val context: Context,
    private val isEnabled: Boolean,
    private val selectedState: MutableState<Any?>,
    private val formData: PaymentMethod2?,
    private val launcher: ManagedActivityResultLauncher<*, *>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
            Box(modifier = Modifier.fillMaxSize()) {
                if (showSpinner) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        ProgressView(
                            Modifier.align(Alignment.Center)
                        )
                    }
                } else {
                    // The channel-detail layout gets a PlaybackActionLambda built with kind 3. It
                    // is not given formData or launcher.
                    if (useDialog) {
                        channelDetailContent(
                            paddingValues = paddingValues,
                            onSelect = PlaybackActionLambda(
                                viewModel = viewModel,
                                context = context,
                                isEnabled = isEnabled,
                                selectedState = selectedState,
                                kind = 3
                            )
                        )
                    } else {
                        // The default layout's handler also receives formData and the
                        // activity-result launcher, with kind 0.
                        depositContent(
                            paddingValues = paddingValues,
                            onSelect = PaymentClickLambda(
                                formData = formData,
                                viewModel = viewModel,
                                context = context,
                                isEnabled = isEnabled,
                                launcher = launcher,
                                selectedState = selectedState,
                                kind = 0
                            )
                        )
                    }
                }
                // Composed after the content, so the dialog sits above it, even while the spinner
                // is showing.
                if (viewModel.showLoadingDialog.value) {
                    LoadingDialog()
                }
                // A non-null depositMessage is shown as an error above everything else; null shows
                // nothing.
                viewModel.depositMessage.value?.let { DevelopFeatureShowFatalError(it) }
            }
    }
}
