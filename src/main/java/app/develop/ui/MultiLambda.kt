/*
 * Provides one-argument callbacks as companion singletons, where each MultiLambda's kind selects
 * its branch in invoke. Most branches only cast the argument and return Unit, so they ignore it
 * yet throw on a wrong type.
 */
package app.develop.ui

import android.content.pm.Signature
import androidx.compose.foundation.lazy.LazyListScope
import app.comic.CollectionItem
import app.comic.navigation.NavRouteData
import app.model.ErrorEvent

// 단순 throw-away 람다 클러스터
class MultiLambda private constructor(private val kind: Int) : (Any?) -> Any? {
    companion object {
        val onError = MultiLambda(kind = 0)  // Throwable -> Unit
        val onDismiss = MultiLambda(kind = 1)  // CollectionItem -> Unit
        val onSignature = MultiLambda(kind = 2)  // LazyListScope -> Unit
        val onClose = MultiLambda(kind = 3)  // CollectionItem -> Unit
        val onCancel = MultiLambda(kind = 4)  // Signature -> String
        val onConfirm = MultiLambda(kind = 5)  // Throwable -> Unit
        val onSelect = MultiLambda(kind = 6)  // Throwable -> Unit
        @JvmField val onRetry = MultiLambda(kind = 7)  // Throwable -> Unit
        val onTextChange = MultiLambda(kind = 8)  // NavRouteData -> Unit
        val onItemClick = MultiLambda(kind = 9)  // ErrorEvent -> Unit
        val onSubmit = MultiLambda(kind = 10) // ErrorEvent -> Unit
    }

    /**
     * Kinds 0 and 5 to 7 cast to a nullable Throwable and accept null; the other casts throw on
     * null. Kind 2 adds 20 ComicCoverItemComposable items; kind 4 returns the signature via
     * toCharsString.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as Throwable?; Unit }
        1 -> { p1 as CollectionItem; Unit }
        2 -> {
            (p1 as LazyListScope).items(20, itemContent = ComicCoverItemComposable)
            Unit
        }
        3 -> { p1 as CollectionItem; Unit }
        4 -> (p1 as Signature).toCharsString()
        5 -> { p1 as Throwable?; Unit }
        6 -> { p1 as Throwable?; Unit }
        7 -> { p1 as Throwable?; Unit }
        8 -> { p1 as NavRouteData; Unit }
        9 -> { p1 as ErrorEvent; Unit }
        else -> { p1 as ErrorEvent; Unit }
    }
}
