package app.common

import kotlin.coroutines.Continuation

/** Combines two flows' latest values into a pair. */
class PairCombineLambda(
    arity: Int,
    kind: Int,
    continuation: Continuation<*>?,
) : suspend (Any?, Any?) -> Pair<Any?, Any?> {
    override suspend fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> = Pair(first, second)
}
