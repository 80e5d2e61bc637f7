package download

import app.comic.ComicRepository

/** The comics that the search and account lists page through, read with [comicRepository]. */
class DownloadRepository(val comicRepository: ComicRepository)
