/*
 * Click handler whose untyped fields are read according to kind: kind 0 submits a deposit, and any
 * other kind opens a banner. For a banner, primary is the BannerData, secondary the AppConfig,
 * slot a ConvertViewModel and callback an optional URL consumer. For a deposit, primary is the
 * selected PaymentMethod, secondary the DepositViewModel, slot the result launcher and callback a
 * MutableState. Every field is cast when used, so callers must pass matching types or a
 * ClassCastException is thrown.
 */
package app.wallet

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.home.data.PaymentType
import app.home.data.PaymentMethod as PaymentMethod2
import app.video.ui.ActionLambda
import effects.AppConfig
import navigation2.NavigationHelper
import app.banner.BannerData
import app.convert.ConvertCoroutine
import app.convert.ConvertViewModel

class PaymentClickLambda(
    
    val primary: Any?,
    val secondary: Any?,
    val context: Context,
    val flag: Boolean,
    val slot: Any?,
    val callback: Any?,
    val kind: Int
) : Function0<Unit> {

    /** The deposit form's submit (kind 0): the selected pay type, the view model, the payment page's launcher and the failure flag. */
    constructor(
        formData: PaymentMethod2?,
        viewModel: DepositViewModel,
        context: Context,
        isEnabled: Boolean,
        launcher: ManagedActivityResultLauncher<*, *>,
        selectedState: MutableState<*>,
        kind: Int,
    ) : this(primary = formData, secondary = viewModel, context = context, flag = isEnabled, slot = launcher, callback = selectedState, kind = kind)

    /** Dispatch on lambda type. */
    override fun invoke() {
        if (this.kind != 0) {
            val banner = this.primary as BannerData
            NavigationHelper.handleInternalLink(banner, this.secondary as AppConfig, this.context, this.flag)
            val url = banner.link
            val viewModel = this.slot as ConvertViewModel
            // The convert coroutine is launched but not awaited, so onOpen runs right after
            // launch, before the conversion finishes.
            viewModel.viewModelScope.launch(block = ConvertCoroutine(url, banner.code, viewModel))
            @Suppress("UNCHECKED_CAST")
            val onOpen = this.callback as ((String) -> Unit)?
            onOpen?.invoke(url)
        } else {
            val selected = this.primary as PaymentMethod2?
            val viewModel = this.secondary as DepositViewModel
            // Self-transfer types use their own submit flow
            if (PaymentType.SelfDebit != selected?.type && PaymentType.SelfUSDT != selected?.type) {
                val launcher = this.slot as ManagedActivityResultLauncher<*, *>
                val state = this.callback as MutableState<Any?>
                val onResult = ActionLambda(this.context, this.flag, launcher, state)
                viewModel.viewModelScope.launch(block = PaymentOrderSubmitCoroutine(viewModel, onResult))
            } else {
                // ChannelPaymentCoroutine is built and invoked directly inside a new
                // viewModelScope coroutine.
                viewModel.viewModelScope.launch { ChannelPaymentCoroutine(viewModel)() }
            }
        }
    }
}
