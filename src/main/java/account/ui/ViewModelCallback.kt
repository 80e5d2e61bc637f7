/*
 * Text callback for an input form whose name code picks the action. Code 1 stores the query as the
 * first input and clears its error. Code 0 launches SubmitInputJob in viewModelScope. Any other
 * code does the same as 1 for the second input.
 */
package account.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelCallback(private val viewModel: InputFormViewModel, private val name: Int) :
    Function1<String, Unit> {
    override fun invoke(query: String) {
        when (name) {
            1 -> {
                viewModel.firstInput.value = query
                viewModel.firstInputError.value = null

            }

            0 -> viewModel.viewModelScope.launch(block = SubmitInputJob(viewModel, query, null))

            else -> {
                viewModel.secondInput.value = query
                viewModel.secondInputError.value = null

            }

        }
    }
}
