package app.cms.ui

import app.drawable.SectionResult

/** The section shows its title row above its items. */
fun SectionResult.hasContentAbove(): Boolean = title.isNotBlank()

/** The section ends with its see-more button below its items. */
fun SectionResult.hasContentBelow(): Boolean = showMore
