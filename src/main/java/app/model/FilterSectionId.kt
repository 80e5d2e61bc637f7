package app.model

/** One of the CMS sections an ad material is limited to (its filter_section_ids). */
@JvmInline
value class FilterSectionId(val value: String)
