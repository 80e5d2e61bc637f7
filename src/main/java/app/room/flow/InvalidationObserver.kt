package app.room.flow

/**
 * Holds an observer together with the ids and names of its tables and passes the names of the
 * invalidated tables on to it.
 */
class InvalidationObserver(
    val database: androidx.room.InvalidationTracker.Observer,
    val tableIds: IntArray,
    val tableNames: Array<String>,
) {
    init {
        // The two arrays are parallel: tableIds[i] is the id of tableNames[i].
        check(tableIds.size == tableNames.size)
    }

    /**
     * The set is built once for a single table, so it can be reused on every matching
     * invalidation.
     */
    val tableNameSet: Set<String> = if (tableNames.isNotEmpty()) {
        setOf(tableNames[0])
    } else {
        emptySet()
    }

    fun onInvalidated(invalidatedTablesIds: Set<@JvmSuppressWildcards Int>) {
        val invalidatedTableNames: Set<String> = when {
            tableIds.size == 0 -> emptySet()
            tableIds.size != 1 -> buildSet {
                for (i in tableIds.indices) {
                    if (invalidatedTablesIds.contains(tableIds[i])) {
                        add(tableNames[i])
                    }
                }
            }
            invalidatedTablesIds.contains(tableIds[0]) -> tableNameSet
            else -> emptySet()
        }
        // The observer is called only when at least one of its own tables was invalidated.
        if (!invalidatedTableNames.isEmpty()) {
            database.onInvalidated(invalidatedTableNames)
        }
    }
}
