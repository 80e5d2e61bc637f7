package app.navigation

import kotlinx.serialization.Serializable

sealed interface NavTarget {
    @Serializable
    data object Primary : NavTarget

    @Serializable
    data object Secondary : NavTarget
}
