/*
 * Defines the search module's serializable navigation routes; explicit serial names fix each
 * route's identifier independently of the Kotlin package.
 */
package app.search.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Navigation routes of the search module.
 */
@Serializable
@SerialName("com.evtanex.nova.feature.search.ui.navigation.SearchRoutes")
sealed interface SearchRoutes {
    @Serializable
    @SerialName("com.evtanex.nova.feature.search.ui.navigation.SearchRoutes.Root")
    data object Root : SearchRoutes
}
