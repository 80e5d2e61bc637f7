/*
 * Holds three untyped arguments, a flags value and a selector code, and calls one of seventeen
 * composables with them each time Compose invokes it with a Composer. The two secondary
 * constructors fix the code at 6 or 1. They store their arguments in the slot order that invoke
 * later casts back, so their callers need not know the slot layout. Every other code goes through
 * the primary constructor, where the caller must put each argument in the slot that the chosen
 * branch reads.
 */
package app.flow

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chapter.VideoActionLambda
import app.cms.ui.ComicListKt
import app.cms.ui.ItemActionLambda
import app.ui.component.ComicList
import app.comic2.ErrorScreen
import app.discover.navigation.NavGraphActions
import app.domain.tts.TtsPlayerState
import app.filter.ui.FilterScreenKt
import app.home.data.Game2
import app.home.data.GameArgument
import app.model.AuthConfig
import app.model.RemoteConfigItem
import app.settings.AppCenterScreen
import app.calreria.ClickActionHandler
import app.calreria.MainScreenActions
import app.store.Product
import app.store.ProductList
import app.ui.component.ButtonComponents
import app.ui.component.ButtonStyle
import app.ui.components.ShowIdCardDialogKt
import app.update.ui.UpdateComponents
import app.video.ActorListComposables
import app.model.Actor as ActorModel
import app.video.NavCallback
import app.model.VideoItem
import app.video.ui.VideoCoverKt
import app.wallet.GameCells
import app.wallet.GameScreenKt
import app.wallet.ListState
import game.navigation.GameViewModelAction
import search.ui.SearchScreenKt
import shortvideo.ui.LazyGridPagination

/**
 * Recompose callback shared by several composables: [code] selects the composable that is
 * called again with the three captured arguments and the updated [bits].
 */
@Suppress("UNCHECKED_CAST")
class PagerComposableLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val bits: Int,
    val code: Int
) : Function2<Composer, Int, Unit> {

    // (PagerState, List<*>, () -> Unit, bits): the list is kept first, the state second
    constructor(state: PagerState, list: List<*>, onClick: () -> Unit, bits: Int) :
            this(list, state, onClick, bits, 6)

    // (Modifier, List<*>, PagerState, bits): the state is kept second, the list third
    constructor(modifier: Modifier, list: List<*>, state: PagerState, bits: Int) :
            this(modifier, state, list, bits, 1)

    /**
     * The incoming changed value is not read. Every branch builds its flags from bits with the
     * lowest bit set, so bits = 4 reaches the callee as updateChangedFlags(5).
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch casts the slots back to the callee's parameter types. A slot holding the
        // wrong class throws ClassCastException here, while the generic List and function casts
        // check only the raw type.
        when (code) {
            // Code 0 can only be reached through the primary constructor, with the Modifier,
            // PagerState and ClickActionHandler placed in that slot order.
            0 -> DiscoverResultScreens.LongAndShortVideoResult(
                first as Modifier, second as PagerState, third as ClickActionHandler,
                composer, updateChangedFlags(bits or 1)
            )
            // The (Modifier, List, PagerState) constructor stored the state in second and the list
            // in third, so this call swaps them back into the callee's order.
            1 -> ActorListComposables.ActorAreaTabBar(
                first as Modifier, third as List<ActorModel>, second as PagerState,
                composer, updateChangedFlags(bits or 1)
            )
            2 -> ActorListComposables.ActorCell(
                first as Modifier, second as ActorModel, third as () -> Unit,
                composer, updateChangedFlags(bits or 1)
            )
            3 -> VideoCoverKt.ShortVideoCell(
                first as Modifier, second as VideoItem, third as () -> Unit,
                composer, updateChangedFlags(bits or 1)
            )
            4 -> FilterScreenKt.FilterScreen(
                first as Modifier, second as NavCallback, third as ClickActionHandler,
                composer, updateChangedFlags(bits or 1)
            )
            5 -> ComicListKt.comicList(
                first as Modifier, second as ComicList, third as ItemActionLambda,
                composer, updateChangedFlags(bits or 1)
            )
            // The (PagerState, List, onClick) constructor put the list in first and the state in
            // second. For example, PagerComposableLambda(state, list, onClick, 4) ends up calling
            // topBar(state, list, onClick) through this branch.
            6 -> SearchScreenKt.topBar(
                second as PagerState, first as List<Nothing>, third as () -> Unit,
                composer, updateChangedFlags(bits or 1)
            )
            // Unlike most branches, the first slot here holds a String rather than a Modifier.
            7 -> ShowIdCardDialogKt.ShowIdCardDialog(
                first as String, second as String, third as () -> Unit,
                composer, updateChangedFlags(bits or 1)
            )
            // The third slot must hold a ComposableLambda, not a plain function value.
            8 -> ButtonComponents.ProvideButtonStyles(
                first as ButtonStyle, second as ButtonStyle, third as ComposableLambda,
                composer, updateChangedFlags(bits or 1)
            )
            9 -> GameScreenKt.chapterListItem(
                first as Modifier, second as AuthConfig, third as () -> Unit,
                composer, updateChangedFlags(bits or 1)
            )
            // In this branch the first slot holds a GameArgument and the third a
            // GameViewModelAction.
            10 -> GameScreenKt.chapterListAction(
                first as GameArgument, second as NavCallback, third as GameViewModelAction,
                composer, updateChangedFlags(bits or 1)
            )
            11 -> GameCells.GameCell(
                first as Modifier, second as Game2, third as VideoActionLambda,
                composer, updateChangedFlags(bits or 1)
            )
            12 -> LazyGridPagination.lazyGridPagination(
                first as Modifier, second as LazyGridState, third as NavGraphActions,
                composer, updateChangedFlags(bits or 1)
            )
            13 -> LazyGridPagination.lazyGridFooter(
                first as Modifier, second as LazyGridState, third as () -> Unit,
                composer, updateChangedFlags(bits or 1)
            )
            14 -> ErrorScreen.errorScreen(
                first as Modifier, second as TtsPlayerState, third as String,
                composer, updateChangedFlags(bits or 1)
            )
            // The third slot is cast to a one-argument function taking a Product. Any code outside
            // 0 to 15, including negative values, falls through to the appUpdate branch below.
            15 -> AppCenterScreen.appCenterScreen(
                first as Modifier,
                second as ProductList,
                third as Function1<Product, Unit>,
                composer, updateChangedFlags(bits or 1)
            )
            else -> UpdateComponents.appUpdate(
                first as RemoteConfigItem, second as ListState, third as MainScreenActions,
                composer, updateChangedFlags(bits or 1)
            )
        }
    }
}
