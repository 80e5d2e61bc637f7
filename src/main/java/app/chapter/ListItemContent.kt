/*
 * Extension functions on LazyListScope and LazyGridScope that turn chapter, category,
 * catalog-entry and label lists into lazy rows or grid cells, one per element via items(). Each
 * item works out its own selection state and sends clicks either to a caller lambda or to a
 * view-model method. The two chapter variants read the view model's currentChapter flow inside
 * every item and compare ids to mark the open chapter. The label variant keeps a per-row expansion
 * flag and a highlight derived from the selected label string.
 */
package app.chapter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import catalog.CatalogGridItem
import catalog.CatalogViewModel
import catalog.Category
import catalog.CategoryTab
import catalog.model.CatalogEntry
import comic.model.ComicChapterItem
import comic.ui.ComicChapterRow
import comic.viewmodel.ComicViewModel
import label.LabelActions
import label.LabelItem
import label.ui.LabelContent
import label.ui.LabelTrailing
import label.ui.LabelViewModel
import novel.model.ChapterItemModel
import novel.ui.NovelViewModel
import org.koin.androidx.compose.koinViewModel
import ui.component.ExpandableRow

internal fun LazyListScope.chapterItems(
    chapters: List<ChapterItemModel>,
    viewModel: NovelViewModel,
    onChapterClick: (ChapterItemModel) -> Unit,
) {
    items(chapters) { chapter ->
        val currentId = viewModel.currentChapter.collectAsState(null).value?.id
        val title = chapter.title
        // Highlight the row of the chapter that is currently open
        val selected = if (currentId == null) false else chapter.id == currentId
        ChapterRow(title, selected) { onChapterClick(chapter) }
    }
}

internal fun LazyListScope.categoryItems(
    categories: List<Category>,
    selectedCategory: Category,
    viewModel: CatalogViewModel,
) {
    items(categories) { category ->
        val selected = category === selectedCategory
        CategoryTab(category, selected) { viewModel.selectCategory(category) }
    }
}

internal fun LazyGridScope.catalogEntryItems(
    entries: List<CatalogEntry>,
    viewModel: CatalogViewModel,
    onEntryClick: (CatalogEntry) -> Unit,
) {
    items(entries) { entry ->
        CatalogGridItem(null, entry) { viewModel.openEntry(entry, onEntryClick) }
    }
}

internal fun LazyListScope.comicChapterItems(
    chapters: List<ComicChapterItem>,
    viewModel: ComicViewModel,
    onChapterClick: (ComicChapterItem) -> Unit,
) {
    items(chapters) { chapter ->
        val currentId = viewModel.currentChapter.collectAsState(null).value?.id
        val title = chapter.title
        // Highlight the row of the chapter that is currently open
        val selected = if (currentId == null) false else chapter.id == currentId
        ComicChapterRow(title, selected) { onChapterClick(chapter) }
    }
}

internal fun LazyListScope.labelItems(
    labels: List<LabelItem>,
    selectedLabel: String,
    actions: LabelActions,
) {
    items(labels) { item ->
        val label = item.label
        // The view model is fetched from Koin inside each item and handed to both the trailing and
        // content slots of the row.
        val viewModel: LabelViewModel = koinViewModel()
        // rememberSaveable keeps each row's expanded flag across saved-state restoration, and
        // every row starts collapsed.
        val expanded = rememberSaveable { mutableStateOf(false) }
        // The keys rebuild the derived state when selectedLabel or label changes, and highlighted
        // is true only on an exact string match.
        val highlighted = remember(selectedLabel, label) { derivedStateOf { label == selectedLabel } }
        // The click lambda is remembered per expanded state object and flips that flag on each
        // tap.
        ExpandableRow(
            title = label,
            trailing = { LabelTrailing(viewModel, label) },
            content = { LabelContent(highlighted, expanded, viewModel, actions, label) },
            onClick = remember(expanded) { { expanded.value = !expanded.value } },
        )
    }
}
