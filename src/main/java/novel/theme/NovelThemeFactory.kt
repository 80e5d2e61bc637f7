package novel.theme

/** [LocalNovelCoverStyle] 的默认值工厂。 */
internal val NovelCoverStyleFactory = { NovelCoverStyle() }

/** 创建默认的 [NovelListScreenThemeData]。 */
internal val NovelListScreenThemeFactory = { NovelListScreenThemeData() }

/** 返回 [EmptyNovelScreenTheme]。 */
internal val NovelScreenThemeFactory = { NovelScreenTheme.emptyTheme }
