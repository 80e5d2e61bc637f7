/*
 * Builds a new paging source on every call, which is what Pager's pagingSourceFactory needs each
 * time the data is invalidated. The id picks the content kind. Each branch casts query to
 * KeywordSearch and takes its backend from a different view model member.
 */
package search.ui

import app.comic.ComicListParams
import app.comic2.ComicListPagingSource
import app.actions.NovelRequest
import novel.ui.NovelListPagingSource
import app.novel.NovelRepository
import shortvideo.ui.VideoPagingSource as ShortVideoListPagingSource
import app.paging.VideoPagingSource as VideoListPagingSource
import app.util3.createDefaultSettings

internal class ConfigFactory(
  @JvmField
  public val viewModel: SearchViewModel,
  @JvmField
  public val query: LengthSource,
  @JvmField
  public val id: Int,
) : () -> Any {
  override fun invoke(): Any = when (id) {
    0 -> ComicListPagingSource(viewModel.analyticsTracker, ComicListParams(keyword = (query as KeywordSearch).keyword))
    1 -> VideoListPagingSource(viewModel.searchUseCase, createDefaultSettings(query as KeywordSearch))
    // navigator.source must be a NovelRepository, or this cast fails when the pager first loads.
    2 -> NovelListPagingSource(viewModel.navigator.source as NovelRepository, NovelRequest(title = (query as KeywordSearch).keyword))
    else -> ShortVideoListPagingSource(viewModel.trendingSource.dataSource, createDefaultSettings(query as KeywordSearch))
  }
}
