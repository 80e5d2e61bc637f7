package app.drawable

/** One tab of a CMS channel: the navigation entry's id, the tab's id and the tab's name. */
data class ChannelId(val navId: String, val tabId: String, val name: String)
