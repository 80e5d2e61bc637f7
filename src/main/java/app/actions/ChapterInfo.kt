package app.actions

/**
 * The novel as the CMS novel sections hold it (CmsMappers' NovelSection) and the novel cells cast it:
 * the repository's NovelInfo, read by the cells under the names NovelInfo adds for them.
 */
typealias ChapterInfo = NovelInfo
