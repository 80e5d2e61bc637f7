package app.model

/**
 * The template of a CMS section (its template_id): how its items are laid out. Home's section list
 * (app/cms/ui/HomeLazyContent.kt) and its see-more (ActionLambda) draw by the ordinal: 0-14 long
 * videos, 16-22 short videos, 23-29 comics, 30-36 novels; each kind's first is named after its
 * content, the template a section without a known one takes. Ranking sections of one tab are shown
 * together as one ranking block.
 */
enum class SectionType {
    LongVideo, LongVideoList, LongVideoFeatured, LongVideoLandscapeRow, LongVideoLandscapeRowSmall,
    LongVideoGrid, LongVideoGrid3, LongVideoCarousel, LongVideoLandscapePager, LongVideoPortraitPager,
    LongVideoPortraitRow, LongVideoCoverRow, LongVideoLandscapeCovers, LongVideoPortraitRowWide, LongVideoPortraitRowSmall,
    /** Draws no items. */
    TitleOnly,
    ShortVideo, ShortVideoGrid3, ShortVideoRow3, ShortVideoCoverRow, ShortVideoCoverRowAlt, ShortVideoRowWide, ShortVideoRowSmall,
    Comic, ComicGrid3, ComicPortrait, ComicRow, ComicPager, ComicRowWide, ComicRowSmall,
    Novel, NovelGrid3, NovelRow, NovelCoverRow, NovelPager, NovelRowWide, NovelRowSmall,
    Ranking,
}
