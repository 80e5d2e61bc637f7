package discover.theme

/** 创建默认的 [DiscoverThemeData]。 */
internal val DefaultThemeDataFactory = { DiscoverThemeData() }
