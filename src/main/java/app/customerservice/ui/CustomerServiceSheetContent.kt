package app.customerservice.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The wallet's customer-service sheet as the kind lambdas call it: a null modifier is the plain one, and the click goes to a kind lambda. */
@Composable
fun CustomerServiceSheetContent(modifier: Modifier?, enabled: Boolean, list: List<*>, onItemClick: (Any?) -> Any?) =
    app.wallet.CustomerServiceSheetContent(modifier ?: Modifier, enabled, list.map { it as String }) { onItemClick(it) }
