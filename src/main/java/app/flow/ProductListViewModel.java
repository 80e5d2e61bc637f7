/*
 * View model offering two cached paging flows that differ only in the selector given to
 * SortModeLambda, plus buildRequest, which turns the three optional filters and a ListOrder into a
 * VideoQuery. The filters are fixed at construction and only read afterwards.
 */
package app.flow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.prefs.VideoQueryRetry;
import domain.VideoQuery;
import java.util.List;
import androidx.paging.Pager;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingConfig;
import kotlinx.coroutines.CoroutineScope;

public final class ProductListViewModel extends ViewModel {
    public final String actorFilter;
    public final String genreFilter;
    public final kotlinx.coroutines.flow.Flow pagedItems;
    public final kotlinx.coroutines.flow.Flow pagedItemsSecond;
    public final VideoQueryRetry repository;
    public final String vendorFilter;

    public ProductListViewModel(String str, String str2, String str3, VideoQueryRetry videoQueryRetry) {
        this.genreFilter = str;
        this.actorFilter = str2;
        this.vendorFilter = str3;
        this.repository = videoQueryRetry;
        int i = 1;
        // The two pagers differ only in the SortModeLambda selector: 1 here for pagedItems, 0
        // below for pagedItemsSecond. Both use the same PagingConfig arguments.
        Pager pagingSourceFlow = new Pager(new PagingConfig(50, 5, false), null, new SortModeLambda(this, i));
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // cachedIn shares the paging stream within viewModelScope, so collectors reuse loaded
        // pages and loading ends when the view model is cleared.
        this.pagedItems = CachedPagingDataKt.cachedIn(pagingSourceFlow.getFlow(), viewModelScope);
        int i2 = 0;
        // PagingConfig(50, 5, false) asks for pages of 50 items, a prefetch distance of 5 and no
        // placeholders.
        Pager pagingSourceFlow2 = new Pager(new PagingConfig(50, 5, false), null, new SortModeLambda(this, i2));
        CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(this);
        this.pagedItemsSecond = CachedPagingDataKt.cachedIn(pagingSourceFlow2.getFlow(), viewModelScope2);
    }

    /**
     * Example: genre "drama", actor and vendor null, ordinal 1 gives a VideoQuery sorted by
     * "on_shelf_at" with genre list ["drama"] and null actor and vendor lists.
     */
    public static VideoQuery buildRequest(ProductListViewModel productListViewModel, ListOrder authCoroutine) {
        // A null filter stays null, not an empty list.
        List singletonListOf = productListViewModel.genreFilter != null ? kotlin.collections.CollectionsKt.listOf(productListViewModel.genreFilter) : null;
        List singletonListOf2 = productListViewModel.actorFilter != null ? kotlin.collections.CollectionsKt.listOf(productListViewModel.actorFilter) : null;
        List singletonListOf3 = productListViewModel.vendorFilter != null ? kotlin.collections.CollectionsKt.listOf(productListViewModel.vendorFilter) : null;
        int ordinal = authCoroutine.ordinal();
        // Ordinal 0 sorts by "hot" and ordinal 1 by "on_shelf_at". Any other ordinal leaves str
        // null and reaches the throw below, so a new ListOrder entry needs a branch here.
        String str = ordinal != 0 ? ordinal != 1 ? null : "on_shelf_at" : "hot";
        if (str != null) {
            // Vendor, actor and genre lists sit at different positions, so swapping them would
            // apply a value as the wrong filter.
            return new VideoQuery(1, 20, null, null, singletonListOf3, singletonListOf2, null, str, false, singletonListOf);
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
