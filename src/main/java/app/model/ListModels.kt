package app.model

/** A keyword entry; a tap hands its [text] on as a TextValue (MultiActionTask kind 13). */
data class Keyword(val text: String)

/** One entry of a feed list; its [text] keys it (MultiActionTask kind 10). */
data class ListEntry(val text: String?)

/** A picked item, handed to the pick callback when there is one (MultiActionTask kind 14). */
class Selection
