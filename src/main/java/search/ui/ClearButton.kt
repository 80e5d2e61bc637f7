package search.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.search.theme.LocalSearchScreenTheme
import coreui.R

/** The search bar's clear button: the cross in the search theme's clear-button tint; a tap runs [action]. */
@Composable
fun ClearButton(modifier: Modifier, action: () -> Unit) {
    Icon(
        painterResource(R.drawable.nova_core_ui_ic_cross),
        contentDescription = null,
        tint = LocalSearchScreenTheme.current.clearButtonTint,
        modifier = modifier.clickable(onClick = action),
    )
}
