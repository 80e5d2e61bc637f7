package app.model

/**
 * The template of a CMS section: how its items are laid out. Ranking sections of one tab are shown
 * together as one ranking block.
 */
enum class SectionType { LongVideo, ShortVideo, Comic, Novel, Ranking }
