/*
 * Casts each incoming value to the type its kind expects, so a mismatched kind fails with
 * ClassCastException inside emit. Depending on kind, path is used as a URL suffix, as a map key
 * wrapped in Token, or as a media item id.
 */
package app.cms.channel

import app.model.BucketSiteName
import app.model.MediaItem
import app.model.Token
import kotlinx.coroutines.flow.FlowCollector

// Forwards each value to [next], mapped in the way selected by [kind].
class RemoteEmitter(val next: FlowCollector<Any?>, val path: String?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> next.emit("https://${(value as BucketSiteName).host()}/$path")
            1 -> next.emit("https://${(value as BucketSiteName).host()}/$path")
            // Kinds 2–5, 7 and 9 emit null when the key is absent, and throw if path is null.
            2 -> next.emit((value as Map<*, *>)[Token(path!!)])
            3 -> next.emit((value as Map<*, *>)[Token(path!!)])
            4 -> next.emit((value as Map<*, *>)[Token(path!!)])
            5 -> next.emit((value as Map<*, *>)[Token(path!!)])
            6 -> next.emit((value as List<*>).firstOrNull { (it as MediaItem).id == path })
            7 -> next.emit((value as Map<*, *>)[Token(path!!)])
            // A missing or null entry becomes false.
            8 -> next.emit((value as Map<*, *>)[Token(path!!)] as Boolean? ?: false)
            9 -> next.emit((value as Map<*, *>)[Token(path!!)])
            else -> {
                val root = (value as BucketSiteName).host()
                // Any other kind, such as 10, emits null rather than a URL ending in a bare slash.
                next.emit(if (path.isNullOrEmpty()) null else "https://$root/$path")
            }
        }
    }
}
