/*
 * Turns a search selection into a flow and sends all of it into the given collector, with the id
 * choosing the path. With id 0 the value is a Category, and the collector gets that category's
 * saved history, read from a DataStore preference and split on commas. Any other id treats the
 * value as a LengthSource and maps the id to a paging source type for ConfigFactory. A
 * KeywordSearch then emits paged results, and a GridLayoutMode emits nothing.
 */
package search.ui

import androidx.paging.Pager
import androidx.paging.PagingSource
import app.model.Category
import app.settings2.SettingsRepository
import app.settings2.dataStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class ApplySearchTypeEffect(
  private val viewModel: SearchViewModel,
  private val id: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
    when (id) {
      0 -> {
        val category = value as Category
        val historyStore = viewModel.configRepository.client.settingsRepository
        // Each category keeps its history under its own preference key
        val key = when (category.ordinal) {
          0 -> SettingsRepository.searchHistoriesVideo
          1 -> SettingsRepository.searchHistoriesShortVideo
          2 -> SettingsRepository.searchHistoriesComic
          3 -> SettingsRepository.searchHistoriesNovel
          else -> null
        }
        // Ordinals past 3 have no key, so they get one empty list rather than no emission at all.
        val history = if (key != null) {
          historyStore.appContext.dataStore.data
              .map { it[key] }
              .map { it?.split(",").orEmpty() }
        } else {
          flowOf(emptyList())
        }
        collector.emitAll(history)
      }
      else -> {
        val query = value as LengthSource
        // The id-to-type mapping is not the identity. Id 1 builds comic sources (type 0), id 2
        // builds novel sources (type 2), id 3 builds video sources (type 1), and any other id
        // builds short video sources.
        val type = when (id) {
          1 -> 0
          2 -> 2
          3 -> 1
          else -> 3
        }

        val results = when (query) {
          is KeywordSearch -> Pager(
              config = SearchViewModel.DEFAULT_PAGE_CONFIG,
              pagingSourceFactory = ConfigFactory(viewModel, query, type) as () -> PagingSource<Any, Any>,
          ).flow
          is GridLayoutMode -> emptyFlow()
        }

        // emitAll forwards every page the pager produces, for as long as the collector keeps
        // collecting.
        collector.emitAll(results)
      }
    }
  }
}
