package novel.model

/** The novel as the detail screen's header shows it: the repository's NovelInfo. */
typealias NovelInfo = app.actions.NovelInfo
