/*
 * Query asking ChapterNavigator for the chapter after this id.
 */
package chapter

import domain.TargetQuery

data class Next(val id: String) : TargetQuery()
