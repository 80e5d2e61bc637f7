package app.develop.ui

import app.model.ContentTarget

/**
 * 0 gives the picture line in use, 1 the picture lines; any other mode clears the device ID.
 */
internal class PictureLambda(
    private val viewModel: RegionViewModel,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> viewModel.modeSelector.selectMode(ContentTarget.Picture)
        1 -> viewModel.itemSelector.select(ContentTarget.Picture)
        else -> {
            viewModel.appConfig.navigateUp()
            Unit
        }
    }
}
