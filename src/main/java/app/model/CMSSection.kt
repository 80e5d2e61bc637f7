/*
 * Describes one content section: its display flags, ordering numbers, title and template. It also
 * carries video filter criteria, such as regions, producers, actors, categories, tags, topics,
 * uploader and sort key, and any of these nullable filters may be unset.
 */
package app.model

import app.util3.ComicFilterOption

data class CMSSection(
    val sectionId: String,
    val displayNo: Int,
    val moreVisible: Boolean,
    val nextVisible: Boolean,
    val isBottomMoreVisible: Boolean,
    val isTitleVisible: Boolean,
    val serial: Int,
    val title: String,
    val vipVisible: Boolean,
    val template: SectionType,
    val regionIds: Set<String>?,
    val videoProducerIds: List<ProducerId>?,
    val videoActor: List<String>?,
    val videoPaymentType: ComicFilterOption?,
    val videoCategory: List<Category>?,
    val videoTagIds: List<String>?,
    val videoTopicIds: Set<String>?,
    val videoUploaderId: String?,
    val videoSortBy: String?,
    val type: Category,
    val topSeqno: Int,
    val seqno: Int,
    val hfType: BannerItemContent,
) {
    /**
     * Computed once at construction from template. Because it is declared in the class body, it is
     * left out of equals, hashCode, copy and toString.
     */
    val ranking = template == SectionType.Ranking
}
