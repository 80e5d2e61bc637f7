/*
 * A suspend action that reports the keyword through the resource provider, together with the
 * content type selected at the moment it runs, not the type selected when it was created.
 */
package search.ui

import kotlinx.coroutines.CoroutineScope

public class SaveSearchKeyword(
  @JvmField
  public val viewModel: SearchViewModel,
  @JvmField
  public val keyword: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.resourceProvider.reportSmile(viewModel.selectedContentType.value, keyword)
  }
}
