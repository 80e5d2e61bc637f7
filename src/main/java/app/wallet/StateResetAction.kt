/*
 * Applies one selection change to the deposit view model, chosen by kind, and clears the fields
 * that depend on it.
 */
package app.wallet

class StateResetAction(
    private val kind: Int,
    private val viewModel: DepositViewModel,
    private val value: Int
) : () -> Unit {
    // Changing one selection clears the selections that depend on it.
    override fun invoke() {
        when (kind) {
            0 -> {
                // Choosing the value that is already set does nothing, so the dependent fields
                // keep their input.
                if (viewModel.minAmountInput.value != value) {
                    viewModel.validationState.value = null
                    // Here maxAmountInput is cleared to -1, not 0.
                    viewModel.maxAmountInput.value = -1
                    viewModel.remarkInput.value = ""
                    viewModel.minAmountInput.value = value
                }
            }
            1 -> {
                // Kind 1 clears the most fields. For example, changing selectedIndexInput from 2
                // to 3 clears validation, sets min to 0 and max to -1, and empties the remark.
                if (viewModel.selectedIndexInput.value != value) {
                    viewModel.validationState.value = null
                    viewModel.minAmountInput.value = 0
                    viewModel.maxAmountInput.value = -1
                    viewModel.remarkInput.value = ""
                    viewModel.selectedIndexInput.value = value
                }
            }
            else -> {
                // Any other kind changes only the remark and maxAmountInput and leaves the
                // validation state as it is.
                if (viewModel.maxAmountInput.value != value) {
                    viewModel.remarkInput.value = ""
                    viewModel.maxAmountInput.value = value
                }
            }
        }
    }
}
