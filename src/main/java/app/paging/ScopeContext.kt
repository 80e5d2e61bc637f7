package app.paging

import app.render.SubtitleTimeline

class ScopeContext(val scope: kotlinx.coroutines.CoroutineScope, val parent: PagedData) {
    /**
     * Built once at construction, pairing the parent's source with this scope.
     */
    val context = SubtitleTimeline(parent.source, scope)
}
