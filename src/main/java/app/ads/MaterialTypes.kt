package app.ads

import app.banner.SourceType
import app.banner.TargetType

/** An ad material's id, the key of its icon file's flow in the ad store. */
@JvmInline
value class ConvertResult(val value: String)

/** Where a material's link leads (link_type 1 inside the app, 2 outside), as the banner carries it. */
typealias LinkType = SourceType

/** What an inside link opens (internal_type 1 a page, 2 a game), as the banner carries it. */
typealias InternalType = TargetType
