/*
 * Adds a route name to the host list of one content category when it is missing. `run` casts the
 * repository's bucket settings store to `CdnRouteChecker`, picks that category's host flow, copies
 * its list, appends the name and writes the new list back.
 */
package app.develop.ui

import app.announcement2.CdnRouteChecker
import app.model.BucketSiteName
import app.model.ContentTarget

internal class AddLineToCategoryTask(
    private val repository: DevelopViewModel,
    private val category: ContentTarget,
    private val routeName: String,
) {
    suspend fun run() {
        // The cast throws `ClassCastException` if the store is any other type.
        val route = repository.bucketSettings.store as CdnRouteChecker
        val target = when (category) {
            ContentTarget.Original -> route.mainHosts
            ContentTarget.Preview -> route.previewHosts
            ContentTarget.Picture -> route.pictureHosts
            ContentTarget.Comic -> route.comicHosts
            ContentTarget.Novel -> route.extraHosts
            else -> null
        }
        // Categories without a host list land here as null and return with no change.
        val flow = target ?: return
        val updated = flow.value.toMutableList()
        // The check relies on `BucketSiteName` equality, so adding the same name twice leaves the
        // list as it was.
        if (!updated.contains(BucketSiteName(routeName))) {
            updated.add(BucketSiteName(routeName))
            flow.value = updated
        }
    }
}
