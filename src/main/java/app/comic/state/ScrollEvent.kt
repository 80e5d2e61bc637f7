package app.comic.state

/** What the comic reader's list does next (ComicReaderViewModel.switchRequests, ScrollRestoreCollector). */
sealed interface ScrollEvent

/** Pictures were appended: the list watches its scrolling. */
data object ItemsAddedEvent : ScrollEvent

/** Pictures were put in front: the list keeps its place by the offset effect. */
data object IdleEvent : ScrollEvent

data object InitialEvent : ScrollEvent

data object ResetEvent : ScrollEvent
