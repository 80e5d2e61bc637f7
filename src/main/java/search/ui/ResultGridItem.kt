/*
 * Draws one cell of a result grid. The Tag2 at the given index is shown as a cropped, rounded
 * cover image that fills the cell's width, with its height set by the given aspect ratio. A click
 * runs an ActionLambda built from the category, the item, the click handler, the search navigation
 * lambda and the nav controller, with 1 as its last argument.
 */
package search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.cms.ui.ActionLambda
import app.image.AvatarStyle
import app.model.Category
import app.model.Tag2
import app.smile.AvatarImage
import app.calreria.ClickActionHandler
import navigation.NavigationComposableLambda
import ui.modifier.rounded

internal class ResultGridItem(
    private val items: List<Tag2>,
    private val aspectRatio: Float,
    private val viewModel: Category,
    private val onItemClick: ClickActionHandler,
    private val onSearch: NavigationComposableLambda,
    private val navController: NavHostController,
) {
  @Composable
  operator fun invoke(scope: LazyGridItemScope, index: Int) {
    // An index outside items throws IndexOutOfBoundsException.
    val item = items[index]
    // The cover starts as null, so the image can draw before the first URL arrives. Collection
    // pauses while the lifecycle is below STARTED.
    val imageUrl by item.cover.collectAsStateWithLifecycle(initialValue = null)
    // Padding comes first, so the 4dp gap lies outside the rounded, clickable area. The test tag
    // is the item's name, so items with the same name get the same tag.
    AvatarImage(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .rounded(10)
            .testTag(item.name)
            .clickable(
                onClick = ActionLambda(
                    viewModel,
                    item,
                    onItemClick,
                    onSearch,
                    navController,
                    1,
                ),
            ),
        imageUrl = imageUrl,
        style = AvatarStyle.MountainWithText,
        contentScale = ContentScale.Crop,
    )
  }
}
