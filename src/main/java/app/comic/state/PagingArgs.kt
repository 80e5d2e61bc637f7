package app.comic.state

/** How the comic reader's pictures were asked for (PagingInit: the chapter the reader opened at). */
interface PagingArgs
