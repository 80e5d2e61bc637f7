package app.drawable

/**
 * The CMS layout version the home channels are built for; version is what the cms-version setting stores.
 */
enum class ChannelConfig(val version: Int) { V7(7), V6(6), V5(5), V4(4), V2(2) }
