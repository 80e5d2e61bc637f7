/*
 * Callback that stores a Long page value as the view model's Int page state.
 */
package app.video

@Suppress("FunctionName")
internal fun SetIntStateLambda(viewModel: VideoListViewModel): (Long) -> Unit = { page ->
    viewModel.currentPageState.value = page.toInt()
}
