package app.concurrent

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/** Maps every element at once on [context], each in its own coroutine, and returns the results in the list's order. */
suspend fun <T, R> List<T>.parallelMap(context: CoroutineContext, transform: suspend (T) -> R): List<R> =
    withContext(context) { map { async { transform(it) } }.awaitAll() }
