/*
 * A suspend action that has the view model's history repository load entries for one category,
 * passing false as the second argument.
 */
package search.ui

import app.model.Category
import kotlinx.coroutines.CoroutineScope

public class LoadSearchHistory(
  @JvmField
  public val viewModel: SearchViewModel,
  @JvmField
  public val keyword: Category,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.historyLoader.repository.load(keyword, false)
  }
}
