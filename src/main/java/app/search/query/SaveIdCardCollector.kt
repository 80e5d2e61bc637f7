package app.search.query

import app.settings2.getDataStore2
import app.wallet.MappingFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/** Emits the "save ID card" flag for the UI: `true` when the profile is not a visitor,
 * otherwise the value stored in the data store. */
internal class SaveIdCardCollector(private val parent: SearchViewStore) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val profile = parent.tokenManager.profileWatcher.first()
        logger.debug("profile isVisitor:${profile.isTypeOne}")
        val saveIdCard = MappingFlow(parent.contextTokenManager.context.getDataStore2().data, 12).first()
        logger.debug("getSaveIdCard:$saveIdCard")
        val profile1 = parent.tokenManager.profileWatcher.first()
        // The decision uses a second profile read, not the one logged above; a non-visitor always
        // gets true without reading the stored value.
        if (!profile1.isTypeOne) {
            collector.emit(true)
        } else {
            // The stored value is read again and cast; a non-Boolean value throws
            // ClassCastException.
            collector.emit(
                MappingFlow(parent.contextTokenManager.context.getDataStore2().data, 12)
                    .first() as Boolean
            )
        }
    }
}
