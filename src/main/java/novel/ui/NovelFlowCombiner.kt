package novel.ui

import kotlin.coroutines.Continuation

/** Pairs the reader's font size with the brightness, as the text style reads them. */
class NovelFlowCombiner(
    private val arity: Int,
    private val mode: Int,
    private val completion: Continuation<Any?>?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(fontSize: Any?, brightness: Any?): Any? = fontSize to brightness
}
