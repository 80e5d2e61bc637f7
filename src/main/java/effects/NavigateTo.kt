package effects

import androidx.navigation.NavController

/** Navigates to the path that [route] describes. */
fun NavController.navigateTo(route: Describable) {
    navigate(route.describe())
}
