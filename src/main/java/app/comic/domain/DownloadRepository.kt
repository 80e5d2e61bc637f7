package app.comic.domain

import app.comic.ComicRepository

/** The comic list's use case: it reaches the comics through [comicRepository]. */
class DownloadRepository(val comicRepository: ComicRepository)
