package sections

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.data.Game
import app.smile.AvatarImage
import app.ui.component.ComicList
import app.wallet.GameCell
import ui.gamescreen.LocalGameScreenTheme

// The game lobby's grid sections (VideoScreenActions' grid kind lays them out).

/** The lobby's broadcast line: the [messages] in one marquee, after the theme's broadcast icon if it has one. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagingLogger(messages: ComicList) {
    val theme = LocalGameScreenTheme.current
    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        theme.broadcastMarqueeIcon?.let { Icon(painterResource(it), null, Modifier.padding(end = 4.dp)) }
        Text(messages.joinToString("    "), Modifier.basicMarquee(), maxLines = 1, style = MaterialTheme.typography.caption.copy(brush = theme.walletCardForegroundBrush))
    }
}

/** A whole-row section: [title], then one row of its [games] as [width] x [height] covers; a tapped game goes to [onClick]. */
fun ListSection(scope: LazyGridScope, title: String, games: List<*>, width: Dp, height: Dp, onClick: (Any?) -> Unit) =
    scope.item(span = { GridItemSpan(maxLineSpan) }) {
        Column {
            Text(title, Modifier.padding(8.dp), style = LocalGameScreenTheme.current.labelTextStyle)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(games) { game ->
                    AvatarImage(Modifier.size(width, height).clip(RoundedCornerShape(10.dp)).clickable { onClick(game) }, imageUrl = (game as Game).absoluteImgUrl)
                }
            }
        }
    }

/** The heading over the lobby's own (bookmarked) games. */
@Composable
fun ComicListHeader() = Text("我的收藏", Modifier.padding(8.dp), style = LocalGameScreenTheme.current.labelTextStyle)

/** A bookmarked game takes one cell of the grid. */
class SectionItemSpan : (LazyGridItemSpanScope, Any?) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, item: Any?) = GridItemSpan(1)
}

/** A bookmarked game's cell: its cover and name; a tap gives the game to [onClick]. */
@Composable
fun SectionItemCard(game: Any?, onClick: (Any?) -> Unit) = GameCell(Modifier, game as Game) { onClick(it) }
