/*
 * Query asking ChapterNavigator for the chapter before this id.
 */
package chapter

import domain.TargetQuery

data class Previous(val id: String) : TargetQuery()
