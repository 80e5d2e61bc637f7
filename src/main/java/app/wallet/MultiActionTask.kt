/*
 * Bundles many unrelated zero-argument actions behind one function type. invoke switches on
 * taskType, casts subject and ctx to the types that branch expects, and then runs the action. Each
 * caller must pair a type number with matching subject and ctx objects, or the first cast throws a
 * ClassCastException. Most branches return Unit. Branch 7 returns a binding, branch 10 returns a
 * TextValue or null, and branch 18 returns a Boolean. Several branches only launch a coroutine, so
 * invoke returns before that work completes.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.auth.openExternalLink
import app.banner.BannerData
import app.calreria.ClickActionHandler
import app.comic2.ComicReaderViewModel
import app.comic2.ReadPositionViewModel
import app.model.RemoteConfigItem
import app.binding.ItemBinding
import app.callback.HostCallback
import app.video.ui.BookmarkResultHandler as ContextAction
import app.coroutines.AppDispatchers
import model.Routes as ApiOption
import app.develop.model.HostEntry
import app.develop.model.HostSelection
import app.develop.ui.ApkDownloadJob
import app.develop.ui.DevelopViewModel
import app.develop.ui.LoadAndNotifyTask
import app.develop.ui.MemberApiSettingViewModel
import app.develop.ui.SubmitTextTask
import app.feed.FeedContextTask
import app.feed.FeedRefreshTask
import app.feedstate.FeedUiState
import app.host.DetailHost
import app.library.LibraryContextTask
import app.library.ShelfContextTask
import novel.model.NovelDetail as MediaDetail
import novel.model.categories
import novel.navigation.NovelListRoute as MediaListRoute
import app.comic.CollectionItem as ItemDetail
import app.model.Keyword
import app.model.ListEntry
import app.model.Selection
import app.model.TextValue
import effects.AppNavigator
import app.record.ItemRecord
import state.LoadState
import state.LoadSuccess
import app.comic.ComicListRoute as ListRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import novel.ui.NovelViewModel
import novel.ui.NovelViewModel2
import app.announcement2.ConnectivityHolder
import app.announcement2.NetworkStateCallback

/**
 * Zero-argument action whose work is chosen by [taskType]; [subject] and [ctx]
 * hold the values it acts on.
 */
class MultiActionTask(
    val taskType: Int,
    val subject: Any?,
    val ctx: Any?
) : () -> Any? {

    /**
     * Selects type 1 and swaps the argument order: the view model becomes subject and the scope
     * becomes ctx, which is the layout branch 1 casts against.
     */
    constructor(scope: CoroutineScope, viewModel: BrowseViewModel) : this(1, viewModel, scope)

    /**
     * Casts to function types and generic MutableState are not checked at runtime, so a lambda of
     * the wrong shape fails only when it is called, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (taskType) {
        // Kinds 3, 4, 16, 23 and 24 are left out: no caller builds them, and they were library
        // code (WorkManager's cancel runnables, Coil's image decoder, a kotlinx.serialization
        // sealed-class descriptor).
        0 -> {
            // Type 0 stores the cycle configuration, signals the event flow and resets the
            // prediction value to 0.0f.
            val vm = subject as BettingViewModel
            vm.eventWaitingIntervalState.value = ctx as GameCycleConfiguration
            // tryEmit does not suspend, which is why it can be used from this plain,
            // non-suspending invoke.
            vm.eventsBoolState.tryEmit(true)
            vm.predictionDataState.value = 0.0f
            Unit
        }

        1 -> {
            // The reset runs as a new coroutine in the given scope, so the amount is not yet reset
            // when invoke returns.
            val vm = subject as BrowseViewModel
            (ctx as CoroutineScope).launch(block = ResetAmountLambda(vm, null) as suspend CoroutineScope.() -> Unit)
            Unit
        }

        // Logs whether the fields of the current form type hold any text, then runs the callback
        2 -> {
            val vm = subject as ApiViewModel
            // The enum ordinal picks which fields to check. Ordinal 2 with only idRepository
            // holding "x" gives true. Ordinal 0 or any unlisted ordinal gives false.
            val isFilling = when ((vm.isFillingState.value as PopupDialogState).ordinal) {
                1 -> (vm.isFillingState2.value as CharSequence).length > 0 ||
                    (vm.editStrength.value as CharSequence).length > 0
                2 -> (vm.levelState.value as CharSequence).length > 0 ||
                    (vm.idRepository.value as CharSequence).length > 0 ||
                    (vm.isFillingState3.value as CharSequence).length > 0 ||
                    (vm.isFillingState4.value as CharSequence).length > 0
                3 -> (vm.textFieldValue.value as CharSequence).length > 0 ||
                    (vm.updatedAt.value as CharSequence).length > 0
                else -> false
            }
            // The result is only logged, and the callback below runs whether or not any field
            // holds text.
            println("checkIsFilling=${isFilling}")
            (ctx as () -> Any?).invoke()
            Unit
        }

        5 -> {
            // Type 5 opens the banner's link through the Context extension.
            val link = (ctx as BannerData).link
            (subject as Context).openExternalLink(link)
            Unit
        }

        // Type 6 hands ctx, as a Context, to the function held in subject.
        6 -> {
            (subject as (Context) -> Any?).invoke(ctx as Context)
            Unit
        }

        7 -> {
            val host = subject as DetailHost
            // Returns the new binding itself, wired to the host through callback code 29.
            ItemBinding(host.source, ctx as ItemRecord, HostCallback(host, 29))
        }

        8 -> {
            val context = ctx as Context
            // The number passed to ContextAction differs per branch: 2 here, 4 in type 25 and 5 in
            // the fallback branch.
            val action = ContextAction(context, 2)
            val vm = subject as ReadPositionViewModel
            vm.viewModelScope.launch(block = FeedContextTask(vm, action))
            Unit
        }

        9 -> {
            // A null detail makes this branch do nothing.
            val detail = subject as ItemDetail?
            if (detail != null) {
                val tagNames = detail.tagNames
                // Tag names ["a", "b"] become "a,b". A null list becomes an empty string.
                val joined = if (tagNames != null) tagNames.joinToString(",") else ""
                // Uses the detail's tag ids and an empty list. Type 26 builds its route from
                // categories and null instead.
                val route = ListRoute(0, null, "\u731c\u4f60\u559c\u6b61", joined, "on_shelf_at", detail.tagIds, emptyList())
                (ctx as AppNavigator).navigate(route)
            }
            Unit
        }

        // Key of the first visible entry, or null when there is none
        10 -> {
            val items = ((ctx as State<*>).value as FeedUiState).items
            // getOrNull keeps an index past the end of the list from throwing. That case, an empty
            // list, or an entry without text all yield null.
            val entry = items.getOrNull((subject as LazyListState).firstVisibleItemIndex) as ListEntry?
            val text = entry?.text
            if (text != null) TextValue(text) else null
        }

        11 -> {
            val controller = ctx as ComicReaderViewModel
            (subject as CoroutineScope).launch(block = FeedRefreshTask(controller))
            Unit
        }

        12 -> {
            // Type 12 calls subject only once ctx is a LoadSuccess. Other load states are ignored.
            if ((ctx as LoadState<*>) is LoadSuccess) {
                (subject as () -> Any?).invoke()
            }
            Unit
        }

        13 -> {
            // Type 13 wraps the keyword's text before passing it on.
            val text = (ctx as Keyword).text
            (subject as (TextValue) -> Any?).invoke(TextValue(text))
            Unit
        }

        14 -> {
            // Type 14 skips the callback when there is no selection.
            val selection = subject as Selection?
            if (selection != null) {
                (ctx as (Selection) -> Any?).invoke(selection)
            }
            Unit
        }

        // The platform rejects a callback that is not currently registered, so this branch must
        // follow a matching registration.
        15 -> {
            (subject as ConnectivityHolder).connectivityManager.unregisterNetworkCallback(ctx as NetworkStateCallback)
            Unit
        }

        17 -> {
            val context = ctx as Context
            val handler = ClickActionHandler(context, 25)
            val vm = subject as DevelopViewModel
            // The task runs inside the view model's scope, so it is cancelled along with that view
            // model.
            vm.viewModelScope.launch { LoadAndNotifyTask(vm, handler).run() }
            Unit
        }

        // Type 18 compares with ==, so two nulls count as equal and one null against text does
        // not.
        18 -> (subject as String?) == (ctx as String?)

        19 -> {
            (subject as MutableState<ApiOption?>).value = ctx as ApiOption?
            Unit
        }

        20 -> {
            val vm = subject as MemberApiSettingViewModel
            val text = ctx as String
            // Submission runs on the background dispatcher rather than the scope's default
            // dispatcher.
            vm.viewModelScope.launch(AppDispatchers.background, block = SubmitTextTask(vm, text))
            Unit
        }

        21 -> {
            val apkUrls = (ctx as RemoteConfigItem).downloadUrls
            val vm = subject as MemberApiSettingViewModel
            // The download job receives the launched coroutine's own scope as its argument.
            vm.viewModelScope.launch(AppDispatchers.background) { ApkDownloadJob(vm, apkUrls).run(this) }
            Unit
        }

        22 -> {
            // Type 22 passes only the host of the entry, wrapped as a HostSelection.
            val host = (ctx as HostEntry).host
            (subject as (HostSelection) -> Any?).invoke(HostSelection(host))
            Unit
        }


        25 -> {
            val context = ctx as Context
            val action = ContextAction(context, 4)
            val vm = subject as NovelViewModel
            vm.viewModelScope.launch(block = LibraryContextTask(vm, action))
            Unit
        }

        26 -> {
            // Mirrors type 9 but for the novel detail type.
            val detail = subject as MediaDetail?
            if (detail != null) {
                val tagNames = detail.tagNames
                val joined = if (tagNames != null) tagNames.joinToString(",") else ""
                val route = MediaListRoute(0, null, "\u731c\u4f60\u559c\u6b61", joined, "on_shelf_at", detail.categories, null)
                (ctx as AppNavigator).navigate(route)
            }
            Unit
        }

        else -> {
            // Every type number not matched above lands here and casts ctx to Context.
            val context = ctx as Context
            val action = ContextAction(context, 5)
            val vm = subject as NovelViewModel2
            vm.viewModelScope.launch(block = ShelfContextTask(vm, action))
            Unit
        }
    }
}
