package selection

/** The look the novel detail draws its chapters and header in: the novel screen theme. */
typealias ChapterSelector = novel.theme.NovelScreenThemeData
