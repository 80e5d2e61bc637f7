package app.model

/** What the member may watch of a long video: the short videos' watch permission (full video or preview). */
typealias Privilege = playback.WatchPermission
