package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the view models launch their work on. */
object AppDispatchers {
    /** Start-up and refresh work that waits on the network. */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    /** Work that computes rather than waits. */
    @JvmField
    val worker: CoroutineDispatcher = Dispatchers.Default
}
