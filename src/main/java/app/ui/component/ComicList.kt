package app.ui.component

import kotlinx.collections.immutable.ImmutableList

/**
 * The items of one CMS section (videos, comics, novels or icons) as the immutable list the
 * sections hand to their composables and view-model states.
 */
typealias ComicList = ImmutableList<Any?>
