/*
 * Shared builder lambdas for route arguments and navigation options, plus two context actions that
 * do nothing.
 */
package app.shortvideo.navigation

import android.content.Context
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * Makes an argument a required, non-null string.
 */
internal val StringArgumentOptions: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}

/**
 * Reuses the top destination instead of stacking a duplicate.
 */
internal val SingleTopNavOptions: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}

// No op
internal val EmptyContextAction: (Context) -> Unit = {}

// No op
internal val EmptyContextCallback: (Context) -> Unit = {}
