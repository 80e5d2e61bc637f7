package actions

import app.launch.LaunchDialog
import app.launch.LaunchViewModel

/**
 * The launch view model's callbacks by mode: 10 retries the end of the launch animation, 11
 * follows the notice dialog with the ID card dialog. Modes 3 to 5 are the initialisers of its
 * cached values, which nothing reads yet; they give Unit.
 */
class ViewModelAction(
    val viewModel: LaunchViewModel,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            10 -> viewModel.onLaunchAnimationEnd()
            11 -> viewModel.showDialog(LaunchDialog.IdCard)
            else -> Unit
        }
    }
}
