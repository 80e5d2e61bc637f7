package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope

/** LazyListScope.items whose item content is a CmsItemsLambda drawing the item at each index. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: CmsItemsLambda) =
    items(count, key, contentType) { itemContent(this, it) }

/** LazyListScope.item whose content is one PortraitVideosLazyItem row. */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: PortraitVideosLazyItem) =
    item(key, contentType) { content(this) }
