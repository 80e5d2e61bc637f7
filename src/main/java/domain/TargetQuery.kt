package domain

/** Which chapter to look up next to a given one (chapter.Next, chapter.Previous). */
abstract class TargetQuery
