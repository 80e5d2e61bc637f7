package app.navigation

import effects.Describable

/**
 * The CMS icon row's list pages (NavCallback 7 and 8, HomeLazyContent's navigateActorList and navigateProducerList):
 * the graph's "/actor-list" and "/producer-list", which the navigator opens by the path each describes.
 */
sealed interface NavTarget : Describable {
    data object Primary : NavTarget {
        override fun describe() = "/actor-list"
    }

    data object Secondary : NavTarget {
        override fun describe() = "/producer-list"
    }
}
