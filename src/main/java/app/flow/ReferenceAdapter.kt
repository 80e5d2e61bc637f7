/*
 * Acts as a bound function reference that writes UI input into view model state. Invoke casts the
 * bound receiver and the argument to the types that kind expects, then either calls a method on
 * the receiver or stores the argument in one of its fields. The arity, receiver, owner, name,
 * signature and flags go unchanged to FunctionReferenceImpl as the reference's metadata, and
 * invoke reads only receiver and kind. Most text branches store through l with a null first
 * argument, while kinds 12 and 13 assign value directly.
 */
package app.flow

import app.auth.DevelopCardSection
import app.channel.ChannelViewModel
import app.develop.ui.LocationViewModel
import playback.ButtonShapeStyle
import app.model.ErrorEvent
import app.video.PlayerViewModel
import app.wallet.DepositViewModel
import app.wallet.WithdrawViewModel
import theme.ErrorEventHandler

// Function reference whose target member on the bound receiver is selected by [kind].
class ReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    /**
     * A receiver or argument of the wrong type makes the cast throw, and in that case nothing is
     * written.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 run the same code.
            0 -> {
                val item = p1 as LabeledValue
                (receiver as DiscoverViewModel).setCategory(item)
            }

            1 -> {
                val item = p1 as LabeledValue
                (receiver as DiscoverViewModel).setCategory(item)
            }

            // Kinds 2 and 4 both unwrap the ButtonShapeStyle and hand only its value to setVolume.
            2 -> {
                val position = p1 as ButtonShapeStyle
                (receiver as PlayerViewModel).setVolume(position.value)
            }

            // The event goes to the handler held by the view model's errorRouter, and that handler
            // must be an ErrorEventHandler for the cast to pass.
            3 -> {
                val variant = p1 as ErrorEvent
                val viewModel = receiver as ChannelViewModel
                (viewModel.errorRouter.handler as ErrorEventHandler).handle(variant)
            }

            4 -> {
                val position = p1 as ButtonShapeStyle
                (receiver as PlayerViewModel).setVolume(position.value)
            }

            5 -> {
                val value = p1 as String
                (receiver as DepositViewModel).bankNameInput.l(null, value)
            }

            6 -> {
                val value = p1 as String
                (receiver as DepositViewModel).accountInput.l(null, value)
            }

            // Each call writes -1 to maxAmountInput before storing the text in remarkInput, so
            // both fields change even though only one value comes in.
            7 -> {
                val value = p1 as String
                val viewModel = receiver as DepositViewModel
                viewModel.maxAmountInput.l(null, -1)
                viewModel.remarkInput.l(null, value)
            }

            8 -> {
                val value = p1 as String
                (receiver as WithdrawViewModel).confirmText.l(null, value)
            }

            9 -> {
                val value = p1 as String
                (receiver as WithdrawViewModel).cardNumberText.l(null, value)
            }

            // The stored bank text is the result of formatInput, not the raw input.
            10 -> {
                val value = p1 as String
                val code = DevelopCardSection.formatInput(value)
                (receiver as WithdrawViewModel).bankText.l(null, code)
            }

            11 -> {
                val value = p1 as String
                (receiver as WithdrawViewModel).noteText.l(null, value)
            }

            12 -> {
                val value = p1 as String
                (receiver as WithdrawViewModel).feeText.value = value
            }

            13 -> {
                val value = p1 as String
                (receiver as WithdrawViewModel).totalText.value = value
            }

            14 -> {
                val value = p1 as String
                (receiver as WithdrawViewModel).passwordText.l(null, value)
            }

            else -> {
                // Every kind outside 0 to 14 expects a LocationViewModel receiver.
                val value = p1 as String
                (receiver as LocationViewModel).inputText.l(null, value)
            }
        }
    }
}
