package app.shortvideo.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parent of the short-video routes; PlayerRoute is its only subclass.
 */
@Serializable
@SerialName("com.evtanex.nova.feature.shortvideo.ui.navigation.ShortVideoRoutes")
sealed class ShortVideoRoute
