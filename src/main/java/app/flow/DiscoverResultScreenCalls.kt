package app.flow

import androidx.compose.runtime.Composable
import app.calreria.ClickActionHandler
import app.model.ListId
import app.model.OrderBy
import app.model.ProductId
import app.video.NavCallback

/**
 * DiscoverResultScreen under the names a CMS block's compiled call gives it (ComposeBlockLambda kind 1): the
 * title, the back action, and the actor, producer and tag filters as plain ids, in DiscoverResultScreen's order.
 */
@Composable
fun DiscoverResultScreen(
    title: String,
    navCallback: NavCallback,
    target: String?,
    behaviorId: String?,
    logo: String?,
    clickHandler: ClickActionHandler,
) = DiscoverResultScreen(title, navCallback, target?.let(::ListId), behaviorId?.let(::ProductId), logo?.let(::OrderBy), clickHandler)
