package app.flow

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda

/** Lists the first two entries as one section and the remaining entries as a second one. */
class ListSectionLambda(
    val entries: List<Any?>,
    val host: DiscoverViewModel,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        val scope = p as LazyListScope
        // An empty list renders nothing and a single entry forms the first section alone; with
        // 5 entries, the sections are 0–1 and 2–4.
        if (entries.isNotEmpty()) {
            val chunk = entries.subList(0, minOf(2, entries.size))
            scope.items(
                chunk.size,
                null,
                ItemKeyFunction(chunk, 3),
                composableLambdaInstance(
                    -632812321, true,
                    CategoryItemContent(chunk, host, 0),
                ),
            )
        }
        // Exactly two entries produce only the first section; subList returns views backed by
        // entries, not copies.
        if (entries.size > 2) {
            val chunk = entries.subList(2, entries.size)
            scope.items(
                chunk.size,
                null,
                ItemKeyFunction(chunk, 4),
                composableLambdaInstance(
                    -632812321, true,
                    CategoryItemContent(chunk, host, 1),
                ),
            )
        }
        return Unit
    }
}
