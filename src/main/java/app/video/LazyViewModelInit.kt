package app.video

import androidx.activity.ComponentActivity
import app.launch.LaunchViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Kind 24: the launch view model of the activity, from Koin through the activity's ViewModelStore. */
class LazyViewModelInit(
    private val owner: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        24 -> (owner as ComponentActivity).getViewModel<LaunchViewModel>()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
