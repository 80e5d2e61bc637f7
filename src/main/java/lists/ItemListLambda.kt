package lists

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.develop.ui.ChannelViewModel
import app.develop.ui.OssBucketSettingsLambda

/**
 * A lazy list's content by kind. Kind 6 is the OSS bucket settings list (OssBucketSettingsScreen):
 * its header, then one row per line the OSS settings give.
 */
class ItemListLambda(private val kind: Int, private val items: List<Any?>, private val owner: ChannelViewModel) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { OssBucketSettingsLambda() }
        scope.items(items.size) { index -> Text(items[index].toString(), Modifier.padding(16.dp)) }
    }
}
