package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.calreria.ClickActionHandler

/** LazyListScope.items whose item content is a CmsItemsLambda drawing the item at each index. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: CmsItemsLambda) =
    items(count, key, contentType) { itemContent(this, it) }

/** LazyListScope.item whose content is one PortraitVideosLazyItem row. */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: PortraitVideosLazyItem) =
    item(key, contentType) { content(this) }

/** LazyListScope.items whose item content is an app.flow.ListItemContent drawing the item at each index. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: app.flow.ListItemContent) =
    items(count, key, contentType) { itemContent(this, it) }

/** app.flow.ListItemContent with a row's optional click handler; without one a click does nothing. */
fun ListItemContent(items: List<Any?>, onClick: ClickActionHandler?, caseIndex: Int) =
    app.flow.ListItemContent(items, { onClick?.invoke(it) }, caseIndex)
