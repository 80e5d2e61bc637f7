package app.develop.ui

import app.model.ContentTarget
import effects.DeviceIdRepository

/**
 * 0 loads the picture locally, 1 via the API; any other mode clears the device ID.
 */
internal class PictureLambda(
    private val viewModel: RegionViewModel,
    private val mode: Int
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        0 -> with(viewModel) { this.localRepository.load(ContentTarget.Picture) }
        1 -> viewModel.apiRepository.load(ContentTarget.Picture)
        else -> {
            (viewModel.deviceIdRepository as DeviceIdRepository).clear()
            Unit
        }
    }
}
