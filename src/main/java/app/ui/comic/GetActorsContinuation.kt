package app.ui.comic

/**
 * EdgeOverscrollEffect's edge-reached callbacks: captureless singleton lambdas, so they can touch
 * no effect's state; crossing an edge does nothing until a fling runs the fling callbacks.
 */
internal object GetActorsContinuation {
    val LEADING_EDGE: () -> Unit = {}
    val TRAILING_EDGE: () -> Unit = {}
}
