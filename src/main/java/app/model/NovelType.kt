package app.model

/** The content type a NovelInfo carries. */
object NovelType
