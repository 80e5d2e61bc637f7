/*
 * Supplies one launch argument per numeric id, read from the activity's intent with a default
 * where the extra is absent. Any id other than 0 to 8 instead yields a Koin parameter set holding
 * the activity's actor and producer ids.
 */
package app.video

import app.model.ActorId
import app.model.ProducerId
import app.video.ui.CoverOrientation
import com.evtanex.nova.core.ui.model.Query
import org.koin.core.parameter.parametersOf

class ArgumentProvider(
    private val activity: BaseActivity,
    private val id: Int,
) : Function0<Any?> {
    /**
     * Each call rereads activity.intent, so the value reflects the intent current at call time,
     * not the one at construction.
     */
    override operator fun invoke(): Any? {
        return when (id) {
            0 -> activity.intent.getStringExtra("actor-id")?.let(::ActorId)
            1 -> activity.intent.getBooleanExtra("video-sort-by-random", false)
            // A missing extra falls back to LayoutMode.Grid. Id 7 likewise falls back to
            // CoverOrientation.Landscape.
            2 -> activity.intent?.getSerializableExtra("layout") as LayoutMode? ?: LayoutMode.Grid
            3 -> activity.intent.getStringExtra("t")
            4 -> activity.intent.getStringExtra("producer-id")?.let(::ProducerId)
            5 -> activity.intent?.getBooleanExtra("refresh-on-resume", false) ?: false
            6 -> activity.intent?.getBooleanExtra("show-advertisement", false) ?: false
            7 -> activity.intent?.getSerializableExtra("video-cover-orientation") as CoverOrientation? ?: CoverOrientation.Landscape
            // Null when there is no "q" parcelable, so the query is mapped only when present.
            8 -> activity.intent.getParcelableExtra<Query>("q")?.toVideoQuery()
            else -> parametersOf(
                activity.actorId?.value?.let(::ActorId),
                activity.producerId?.value?.let(::ProducerId)
            )
        }

    }

}
