/*
 * Draws the search screen's top bar. It has a fixed-height row holding the navigation bar, the
 * search field and a clear button, with an optional category tab row below it. The SearchViewModel
 * is resolved through Koin from the current ViewModelStoreOwner's store. The field shows the view
 * model's searchText flow, and both submitting and clearing call the view model's search. The tab
 * row is driven by the pagerState the caller supplies.
 */
package search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.model.Category
import app.search.theme.SearchScreenThemeData
import app.ui.component.ActorGrid
import app.ui.component.AppTopBar
import androidx.compose.material.LocalContentColor
import account.ui.SearchField
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class SearchTopBar(
    private val themeData: SearchScreenThemeData,
    private val categories: List<Category>,
    private val pagerState: PagerState,
    private val onNavigationClick: () -> Unit
) : @Composable (BoxScope) -> Unit {
    @OptIn(KoinInternalApi::class)
    @Composable
    override fun invoke(scope: BoxScope) {
        // Without an owner there is no ViewModelStore to hold the view model, so composition
        // throws IllegalStateException here.
        val vm = LocalViewModelStoreOwner.current ?: run {
            error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        // Creation extras taken from the owner and handed to the view model's construction.
        val factory = defaultExtras(vm)

        val koinScope = LocalKoinScope.current
        // With no key, qualifier or parameters, the lookup is by class within this store.
        // Recompositions therefore get back the instance already held there instead of building a
        // new one.
        val viewModel = resolveViewModel(
            vmClass = SearchViewModel::class,
            viewModelStore = vm.viewModelStore,
            key = null,
            extras = factory,
            qualifier = null,
            scope = koinScope,
            parameters = null
        )
        
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(themeData.topAppBarContentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row height is fixed at 37 dp, and the search field fills that height through
            // fillMaxHeight.
            Row(
                modifier = Modifier
                    .height(37.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Read here so the focus callbacks below capture this composition's focus manager.
                val focusManager = LocalFocusManager.current
                AppTopBar(
                    contentColor = LocalContentColor.current,
                    navigationIcon = onNavigationClick
                )
                // weight(1f) gives the field the width left over after the top bar and the clear
                // button. The empty string is shown until searchText emits.
                SearchField(
                    modifier = Modifier.fillMaxHeight().weight(1f),
                    text = viewModel.searchText.collectAsStateWithLifecycle("").value,
                    searchAction = { viewModel.search(it) },
                    searchOnFocus = { focusManager.clearFocus() },
                    onLoseFocus = { focusManager.clearFocus() }
                )
                // Clearing runs search with an empty string rather than only resetting the text,
                // so search's handling of empty input applies here too.
                ClearButton(
                    modifier = Modifier.padding(start = 8.dp),
                    action = { viewModel.search("") }
                )
            }
            // Zero or one category shows no tabs.
            if (categories.size > 1) {
                // Labels follow category order. Any other category gets an empty label instead of
                // being dropped, so label positions stay aligned with categories. For example,
                // [LongVideo, Comic] gives two labels at positions 0 and 1.
                val list = categories.map { category ->
                    when(category){
                        Category.LongVideo -> "长视频"
                        Category.ShortVideo -> "短视频"
                        Category.Comic -> "漫画"
                        Category.Novel -> "小说"
                        else -> ""
                    }
                }
                // Receives the caller's pagerState together with the labels as an immutable list.
                ActorGrid(
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.Center,
                    texts = list.toImmutableList(),
                    pagerState = pagerState
                )
            }

        }
    }
}
