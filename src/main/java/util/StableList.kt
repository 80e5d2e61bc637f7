package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** [list] as an immutable (stable) list, made again only when [list] changes. */
@Composable
fun <T> rememberStableList(list: List<T>): ImmutableList<T> = remember(list) { list.toImmutableList() }
