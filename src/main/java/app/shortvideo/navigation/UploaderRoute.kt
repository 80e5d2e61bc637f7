/*
 * Uploader route that turns an uploader id into a path with a query argument and compares by that
 * id.
 */
package app.shortvideo.navigation

import androidx.navigation.navArgument
import effects.Describable

class UploaderRoute(val uploaderId: String) : Describable {
    companion object {
        /**
         * Declares uploader-id as a required string, matching the query key that describe writes.
         */
        @JvmField
        val ROUTE_ARGUMENTS = listOf(
            navArgument(
                name = "uploader-id",
                builder = StringArgumentOptions,
            ),
        )
    }

    override fun describe() = "/uploader?uploader-id=$uploaderId"

    override fun equals(other: Any?) =
        this === other || other is UploaderRoute && uploaderId == other.uploaderId

    override fun hashCode() = uploaderId.hashCode()

    override fun toString() = "Uploader(uploaderId=$uploaderId)"
}
