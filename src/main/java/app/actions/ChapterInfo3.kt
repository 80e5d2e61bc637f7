package app.actions

/** A chapter id as the novel reader's chapter pick and route actions hand it on: the id wrapper [ChapterKey]. */
typealias ChapterInfo3 = ChapterKey
