/*
 * Invoking this sets the view model's loading flag to true.
 */
package shortvideo.ui

class ShowLoadingSuspend(private val viewModel: VideoViewModel) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
    }
}
