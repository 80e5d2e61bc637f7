package exception

/** Thrown when no chapter stands where a chapter lookup asked for one. */
class ChapterNotFoundException : RuntimeException()
