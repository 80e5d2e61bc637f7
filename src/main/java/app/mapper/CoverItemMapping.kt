package app.mapper

import app.model.Video
import app.model.VideoCoverItem
import app.model.toVideoItem

/** A video as its cover in the grids. */
fun Video.toCoverItem(): VideoCoverItem = toVideoItem()
