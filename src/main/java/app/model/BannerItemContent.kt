package app.model

/** Whether a CMS section is pinned as a header or footer of its tab; None for an ordinary section. */
enum class BannerItemContent { None, Header, Footer }
