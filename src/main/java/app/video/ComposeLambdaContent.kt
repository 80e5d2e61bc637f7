/*
 * Renders one of three composables chosen by kind, casting the three untyped values back to the
 * types that kind expects. Kind 0 places a banner built from a Context and a String inside the
 * background image of a BadgeStyle. Kind 1 shows a novel pager over a list of media items, with
 * the channel view model's visibleFlow as its current category. Any other kind hosts an Android
 * view made by a remembered VideoActionLambda, and the secondary constructor builds that case with
 * kind 2.
 */
package app.video

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.collectAsState
import app.channel.ChannelViewModel
import app.chapter.VideoActionLambda
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.cms.ui.NovelPagerContent
import app.model.MediaItem
import app.ui.tag.BadgeStyle
import app.ui.component.BackgroundContainer
import app.discover.navigation.NavGraphActions
import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import org.koin.androidx.compose.koinViewModel

/**
 * A value of the wrong class for its kind fails with a ClassCastException when invoked.
 */
internal class ComposeLambdaContent(
    private val value1: Any,
    private val value2: Any,
    private val value3: Any,
    private val kind: Int,
) {
    /**
     * Argument order differs from storage: painter goes to value1 and dimension1 to value2, which
     * is where the else branch reads them back.
     */
    constructor(
        dimension1: String,
        painter: String,
        action: () -> Unit,
    ) : this(painter, dimension1, action, 2)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val value1 = value1 as BadgeStyle
                val modifier = value2 as String
                val item = value3 as Context

                BackgroundContainer(
                    background = value1.backgroundImage,
                    content = {
                        BannerItemContent(item, modifier)
                    },
                )
            }

            1 -> {
                // The channel view model comes from Koin, not from the constructor values.
                val orientation = koinViewModel<ChannelViewModel>()

                // Null until visibleFlow first emits, and each later emission recomposes this
                // branch.
                val state = orientation.visibleFlow.collectAsState(null).value

                BoxWithConstraints(
                    modifier =
                        (value1 as Modifier)
                            .fillMaxWidth()
                            .padding(
                                bottom = 8.dp,
                            ),
                ) {
                    NovelPagerContent(
                        items = value2 as List<MediaItem>,
                        currentCategoryId = state,
                        onAction = value3 as NavGraphActions,
                    )
                }
            }

            else -> {
                val action = value3 as () -> Unit
                val dimension1 = value2 as String
                val painter = value1 as String

                // The remembered object is itself the view factory.
                val lambda =
                    remember(dimension1, painter, action) {
                        // Keyed on all three inputs, so the factory is rebuilt only when one of
                        // them changes, not on every recomposition.
                        VideoActionLambda(dimension1, painter, action, 6)
                    }

                AndroidView(factory = lambda)
            }
        }
    }
}

/**
 * The novel pager of kind 1 in this box: [NovelPagerContent] over [items], titled by the channel's
 * current cover key (blank until visibleFlow first emits), with [onAction] as its "more" action.
 */
@Composable
private fun BoxWithConstraintsScope.NovelPagerContent(items: List<MediaItem>, currentCategoryId: String?, onAction: NavGraphActions) =
    app.cms.ui.NovelPagerContent(items, currentCategoryId.orEmpty(), onAction)(this)

/** An AndroidView whose factory is a kind lambda (VideoActionLambda 6): the view it makes from the context. */
@Composable
private fun AndroidView(factory: (Any?) -> Any?) =
    androidx.compose.ui.viewinterop.AndroidView(factory = { factory(it) as android.view.View })
