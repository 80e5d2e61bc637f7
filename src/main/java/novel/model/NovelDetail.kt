package novel.model

/** The novel whose tags the detail's "guess you like" list follows: the repository's NovelInfo (NovelViewModel's NovelDetail). */
typealias NovelDetail = app.actions.NovelInfo
