/*
 * Supplies a no-argument action bound to one receiver for use as a callback. caseIndex picks which
 * operation runs on a player, cooperation, paging or novel view model, and the receiver must match
 * the type that case casts to.
 */
package app.video.ui

import account.ui.CooperationViewModel
import novel.ui.NovelViewModel2
import app.paging.PagingState
import app.video.PlayerViewModel

// Bound actions on view models; caseIndex selects the action.
class ViewModelActionRef(private val caseIndex: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0, 2 -> (receiver as PlayerViewModel).togglePlayback()
            // Marks the player active and sets the volume to full, 1.0.
            1, 3 -> { 
                val vm = receiver as PlayerViewModel
                vm.isActive.value = true
                vm.setVolume(1.0f)
            }
            4 -> (receiver as CooperationViewModel).pendingState.value = null
            5 -> (receiver as PagingState).loading.set(true)
            6 -> (receiver as PagingState).loading.set(false)
            7 -> (receiver as PagingState).loading.set(false)
            8, 9 -> (receiver as NovelViewModel2).resetToggles()
            10 -> { 
                val vm = receiver as NovelViewModel2
                // Toggles autoSync only when page texts exist, and switching it on also clears
                // pendingSync.
                if (vm.pageTexts.value.isNotEmpty()) {
                    if (vm.autoSync.value) {
                        vm.autoSync.value = false
                    } else {
                        vm.pendingSync.value = false
                        vm.autoSync.value = true
                    }
                }
            }
            else -> { 
                val vm = receiver as NovelViewModel2
                // If pendingSync is set, it is cleared. Otherwise autoSync is set to false inside
                // also, and the true on the right of || makes pendingSync true.
                vm.pendingSync.value = if (vm.pendingSync.value) false else false.also { vm.autoSync.value = it } || true
            }
        }
    }
}
