package app.cms.model

import app.model.VideoItem
import kotlinx.collections.immutable.ImmutableList

/** The videos of a CMS pager row, as the row hands them to its pager item. */
typealias PagerItems = ImmutableList<VideoItem>
