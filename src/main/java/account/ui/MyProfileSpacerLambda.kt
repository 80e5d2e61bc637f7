/*
 * Lazy-list item that shows an advertisement container at full width, with 8 dp of inset on the
 * top and both sides.
 */
package account.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.AdConfig

/**
 * aspectRatio derives the height from the width, so the ad's height scales with the width the list
 * gives it.
 */
val MyProfileSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    AdvertisementContainer(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .aspectRatio(AdConfig.Personal.aspectRatio())
    )
}
