package app.video

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Actor
import app.model.Region
import domain.ContentQuery

/** The actors of one region (GET video/actor with region_id), page by page, for the actor list's pager. */
class ActorPagingSource(
    private val viewModel: ActorListViewModel,
    private val region: Region,
) : PagingSource<Int, Actor>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Actor> = try {
        // Pages of the pager's page size (20), whatever the first load asks for, so the page
        // numbers line up.
        val page = params.key ?: 1
        val result = viewModel.reader.readActors(ContentQuery(page, 20, region.id.value))
        LoadResult.Page(
            data = result.items,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (page * 20L >= result.total) null else page + 1,
        )
    } catch (e: Throwable) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, Actor>): Int? = null
}
