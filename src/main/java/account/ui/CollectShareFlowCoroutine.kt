/*
 * Passes the Share-mode timer fetch to owner.state.k, and any failure goes to ShareErrorHandler.
 */
package account.ui

import domain.CollectMode

internal suspend fun CollectShareFlowCoroutine(
    owner: ShareViewModel,
) {
    runCatching {
        owner.state.k(owner.repository.timer.fetch(CollectMode.Share))
    }.onFailure(ShareErrorHandler)
}
