package novel.model

import app.actions.NovelInfo

/** The novel the detail page shows (NovelViewModel's chapterFlow). */
typealias NovelDetail = NovelInfo

/** The ids of the novel's tags, which its "guess you like" list is filtered by. */
val NovelInfo.categories: List<String> get() = tagIds.map { it.value }
