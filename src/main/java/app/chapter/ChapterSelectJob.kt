package app.chapter

import app.actions.ChapterInfo2
import app.selector.ListItemSelectJob

/** A chapter picked in the chapter sheet: the pick is handled, then the sheet closes. */
typealias ChapterSelectJob = ListItemSelectJob<ChapterInfo2>
