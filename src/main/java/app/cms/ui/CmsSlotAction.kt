package app.cms.ui

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.lifecycle.viewModelScope
import app.develop.ui.LoadAdListTask
import app.develop.ui.RegionViewModel
import app.prefs.CommonHelpers
import app.actions.NovelRequest
import app.comic.ComicListParams
import androidx.compose.material.ExperimentalMaterialApi
import domain.VideoQuery
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class CmsSlotAction(
    private val target: Any,
    private val boolArg: Boolean,
    private val mode: Int,
) : () -> Any? {

    /**
     * Same fields with the first two arguments swapped, so callers can pass the flag first.
     */
    constructor(boolArg: Boolean, target: Any, mode: Int) : this(target, boolArg, mode)

    // mode selects which of the bundled actions this instance runs
    override fun invoke(): Any? {
        val t = target
        val b = boolArg
        return when (mode) {
            0 -> {
                // Mode 0 runs the target callback only when the flag is false.
                if (!b) (t as () -> Unit)()
                Unit
            }
            // Mode 1 returns the pull-refresh progress clamped to 0..1, or 1 when the flag is set.
            1 -> if (!b) (t as PullRefreshState).progress.coerceIn(0f, 1f) else 1f
            // Modes 2, 3, 4 and 6 give Koin parameter lists (CommonHelpers.wrapArray is parametersOf): the
            // playlist id, short-video query, comic list or novel request, then the flag, in the order the
            // view models of the short-video player, short videos, comic list and novel list take them.
            2 -> CommonHelpers.wrapArray(t as String, b)
            3 -> CommonHelpers.wrapArray(t as VideoQuery, b)
            4 -> CommonHelpers.wrapArray(t as ComicListParams, b)
            5 -> (t as RegionViewModel).let { vm ->
                if (b) { vm.job?.cancel(); vm.job = null } else {
                    vm.job = vm.viewModelScope.launch(block = LoadAdListTask(vm))
                }
                Unit
            }
            else -> CommonHelpers.wrapArray(t as NovelRequest, b)
        }
    }
}
