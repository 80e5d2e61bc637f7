/*
 * Builds a cold flow whose behaviour on each collection is chosen by kind, with upstream and
 * transform held as untyped values and cast only when collect runs. Most kinds collect a single
 * upstream flow through a ContentMapper that receives the downstream collector and the transform
 * object. Kinds 11 and 12 wrap upstream with catch and retryWhen, and kinds 13 and 14 merge an
 * array of flows with combineTransform. A wrongly typed upstream or transform therefore fails at
 * collection time, not at construction.
 */
package app.flow

import account.ui.AccountViewModel
import account.ui.CooperationViewModel
import app.cms.model.CMSIconUi as CmsIconUi
import app.comic2.ReadPositionViewModel
import app.config.MappingConfig
import app.paging2.ActorDto
import app.data.MappingSource
import app.steps.ComposerStep
import app.wallet.DepositViewModel
import com.evtanex.nova.data.json.Tag
import com.evtanex.nova.data.json.Topic
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterial
import com.evtanex.nova.feature.comic.data.json.Comic
import com.evtanex.nova.feature.novel.data.json.Novel
import novel.ui.NovelViewModel
import search.ui.SearchViewModel
import shortvideo.ui.UserVideosViewModel
import app.announcement2.ApkUpdateManager
import app.announcement2.CdnRouteChecker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen

// Flow whose collection behaviour is selected by [kind].
class TaggedFlowCollector(
    val kind: Int,
    val upstream: Any,
    val transform: Any,
) : kotlinx.coroutines.flow.Flow<Any?> {

    /**
     * Nothing is kept between collections: each collect call builds a new ContentMapper or
     * operator chain around the given collector and collects upstream afresh, so collecting twice
     * runs upstream twice.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        when (kind) {
            // The outer kind and the ContentMapper kind are separate numberings, so kind 0 builds
            // mapper kind 1 and kind 3 builds mapper kind 5, and adding a branch means choosing
            // both numbers.
            0 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(1, collector, transform as DiscoverViewModel),
            )

            1 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(2, collector, transform as CmsIconUi),
            )

            2 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(3, collector, transform as kotlinx.coroutines.flow.MutableStateFlow<*>),
            )

            3 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(5, collector, transform as SearchViewModel),
            )

            4 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(7, collector, transform as AccountViewModel),
            )

            5 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(8, collector, transform as CooperationViewModel),
            )

            6 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(10, collector, transform as Comic),
            )

            7 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(11, collector, transform as DepositViewModel),
            )

            8 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(14, collector, transform as OholoMaterial),
            )

            9 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(15, collector, transform as UserVideosViewModel),
            )

            10 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(16, collector, transform as ReadPositionViewModel),
            )

            // The handler runs with the downstream collector as its receiver, so it can emit
            // fallback values after the failure.
            11 -> {
                // Collect upstream; a thrown cause is handed to the handler. When upstream finishes
                // without a cause the handler never runs.
                (upstream as kotlinx.coroutines.flow.Flow<Any?>).catch { cause ->
                    (transform as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, cause)
                }.collect(collector)
            }

            // The predicate is also given the downstream collector, so it can emit before the next
            // attempt begins.
            12 -> {
                // Re-collect upstream for as long as the predicate accepts the cause. The count
                // starts at 0, so the predicate sees 0 on the first failure, 1 on the second, and so
                // on. Every retry collects upstream again into the same collector. Nothing limits
                // the attempts apart from this predicate; once it declines, the original cause is
                // rethrown unchanged.
                (upstream as kotlinx.coroutines.flow.Flow<Any?>).retryWhen { cause, attempt ->
                    (transform as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(Throwable, Long) -> Boolean)
                        .invoke(collector, cause, attempt)
                }.collect(collector)
            }

            // combineTransform waits until every flow in the list has emitted at least once, then
            // runs the step with the latest value of each flow whenever any of them emits; an
            // empty array completes without emitting. Kind 13 builds the ComposerStep from a
            // three-argument transform with 8, and kind 14 builds it from a four-argument one with
            // 9.
            13 -> {
                kotlinx.coroutines.flow.combineTransform(
                    (upstream as Array<kotlinx.coroutines.flow.Flow<Any?>>).asList(),
                    ComposerStep(null, transform as suspend (Any?, Any?, Any?) -> Any?, 8),
                ).collect(collector)
            }

            14 -> {
                kotlinx.coroutines.flow.combineTransform(
                    (upstream as Array<kotlinx.coroutines.flow.Flow<Any?>>).asList(),
                    ComposerStep(null, transform as suspend (Any?, Any?, Any?, Any?) -> Any?, 9),
                ).collect(collector)
            }

            // From kind 15 on, the mapper kinds resume at 19 and run to 25, then 27, in the same
            // order as the branches.
            15 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(19, collector, transform as ActorDto),
            )

            16 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(20, collector, transform as CdnRouteChecker),
            )

            17 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(21, collector, transform as MappingSource),
            )

            18 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(22, collector, transform as ApkUpdateManager),
            )

            19 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(23, collector, transform as Tag),
            )

            20 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(24, collector, transform as Topic),
            )

            21 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(25, collector, transform as Novel),
            )

            // Any kind above 22 or below 0 falls to the final branch, which needs a NovelViewModel
            // and uses mapper kind 28.
            22 -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(27, collector, transform as MappingConfig),
            )

            else -> (upstream as kotlinx.coroutines.flow.Flow<*>).collect(
                ContentMapper(28, collector, transform as NovelViewModel),
            )
        }
    }
}
