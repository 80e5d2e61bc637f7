/*
 * Renders one comic page of a pager as a selected ComicCard tagged with the section title.
 * GridHeaderFactory supplies the page-position effects. The card's outer modifier gets the header
 * treatment from the pager state, the page index and a card spacing derived from 39.dp, and the
 * image gets the matching content modifier.
 */
package app.cms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.DevelopCardSection
import app.comic.CollectionItem
import app.discover.navigation.NavGraphActions
import app.flow.ConsumerAdapter
import app.ui.comic.ComicCard

internal class ComicPageContent(
    private val title: String?,
    private val onClick: NavGraphActions,
) {

    @Composable
    operator fun invoke(
        pagerState: PagerState,
        page: PageIndex,
        comic: CollectionItem,
    ) {
        val headerModifier = GridHeaderFactory.headerModifier(
            Modifier.fillMaxWidth(),
            pagerState,
            page,
            DevelopCardSection.cardSpacing(39.dp),
        )
        val contentModifier = GridHeaderFactory.contentModifier(Modifier, pagerState, page)

        // Remembered on onClick, so the adapter built with the constant 11 is recreated only when
        // the click actions change.
        val adaptedOnClick = remember(onClick) { ConsumerAdapter(onClick, 11) }

        ComicCard(
            modifier = headerModifier,
            imageModifier = contentModifier,
            comic = comic,
            tag = title,
            isSelected = true,
            onClick = adaptedOnClick,
        )
    }
}
