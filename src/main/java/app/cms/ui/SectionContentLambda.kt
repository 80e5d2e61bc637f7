/*
 * Three overloads each return a composable lambda for a piece of section content. One lays items
 * out with TwoItemsAndHalfLayout inside a padded BoxWithConstraints. One draws the sign-in
 * scaffold over a theme background. One lists an actor's videos, with click handlers built from
 * the current context.
 */
package app.cms.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import app.theme.CmsThemeLocals
import app.theme2.AuthScreenThemeData
import app.ui.component.ScreenBackgroundContainer
import account.ui.SignInScaffold
import account.ui.AccountViewState
import app.systembars.FullScreenCallback
import app.calreria.ClickActionHandler
import model.Video as VideoItem
import app.model.Actor as VideoLauncher
import app.video.ui.ActorVideos
import androidx.compose.ui.unit.Dp
import app.cms.ui.TwoItemsAndHalfLayout as LayoutContents

/**
 * The content padding is read from the theme when the returned lambda composes, not when this
 * function is called.
 */
fun SectionContentLambda(videos: List<Any>, itemContent: @Composable (Dp, Any) -> Unit, modifier: Modifier): @Composable LazyItemScope.() -> Unit { return {
        val p = CmsThemeLocals.localThemeData.current.contentPadding
        // LayoutContents runs inside the BoxWithConstraints scope, so the constraints there are
        // measured after the theme padding.
        BoxWithConstraints(modifier.padding(p)){
            LayoutContents(videos, itemContent);
        }
        } }

/**
 * The FullScreenCallback argument is ignored. The scaffold is drawn over the theme background.
 */
fun SectionContentLambda(themeData: AuthScreenThemeData, state: AccountViewState, focusManager: FocusManager): @Composable (FullScreenCallback) -> Unit { return { _ ->
            ScreenBackgroundContainer(themeData.background){
                // Takes the account state, theme data and focus manager exactly as captured when
                // the lambda was built.
                SignInScaffold(state, themeData, focusManager);
            }
        } }

fun SectionContentLambda(events: List<VideoItem>, launcher: VideoLauncher, modifier: Modifier): @Composable LazyItemScope.() -> Unit { return {
        // The context is read inside the lambda, so both click handlers use the context of the
        // composition that draws the item.
        val context = LocalContext.current
        ActorVideos(modifier, events, ActorVideosClick(launcher, false, context), onItemAction = ClickActionHandler(context, 4));
    } }
