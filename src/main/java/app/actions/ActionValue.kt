package app.actions

/** A novel tapped in a CMS row or list: [value] is the novel id that NovelRoute opens. */
data class ActionValue(val value: String)
