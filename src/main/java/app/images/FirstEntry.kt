package app.images

import app.model.BucketSiteName
import app.paging2.ActorDto
import com.evtanex.nova.data.json.Topic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * An item's image as a URL on the preview host, following the host as it changes; null while no
 * host is known. kind says what the item is: 15 an actor (its avatar), 20 a topic (its icon).
 */
class FirstEntry(
    kind: Int,
    domain: Flow<BucketSiteName?>,
    item: Any,
) : Flow<String?> by domain.map({ host ->
    val path = when (kind) {
        15 -> (item as ActorDto).avatar
        else -> (item as Topic).iconPath
    }
    if (host == null || path.isNullOrEmpty()) null else "https://${host.value}/${path.trimStart('/')}"
})
