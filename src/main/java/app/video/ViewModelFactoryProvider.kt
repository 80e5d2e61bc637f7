/*
 * Resolves a Koin view model in the activity's ViewModelStore and Koin scope. Index 0 gives
 * PlayerViewModel, and any other index gives ActorVideoViewModel.
 */
package app.video

import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder

// 依 caseIndex 解析 PlayerViewModel 或 ActorVideoViewModel。
@OptIn(KoinInternalApi::class)
private class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
    private val qualifier: () -> Any,
    private val caseIndex: Int,
) : () -> Any {
    /**
     * qualifier's result is cast to ParametersHolder inside the parameters lambda, so a different
     * return type throws ClassCastException once Koin runs that lambda.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> resolveViewModel(
            PlayerViewModel::class, activity.viewModelStore, null,
            activity.defaultViewModelCreationExtras, null, activity.getKoinScope(), { qualifier() as ParametersHolder }
        )
        else -> resolveViewModel(
            ActorVideoViewModel::class, activity.viewModelStore, null,
            activity.defaultViewModelCreationExtras, null, activity.getKoinScope(), { qualifier() as ParametersHolder }
        )
    }
}
