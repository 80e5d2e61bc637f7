/*
 * Holds a coroutine scope together with a parent PagingData, both read-only.
 */
package app.paging

import androidx.paging.PagingData

class ScopeContext(val scope: kotlinx.coroutines.CoroutineScope, val parent: PagingData<*>)
