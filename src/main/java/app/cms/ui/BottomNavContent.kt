/*
 * Builds the contents of the bottom navigation bar. For each configured item it checks whether the
 * current destination belongs to that item's route, then adds one bottom navigation entry whose
 * click handler is bound to that item. The instance is invoked as the row's content lambda, so
 * selection is worked out again from the current destination each time that lambda runs.
 */
package app.cms.ui

import app.flow.ActionLambda2
import app.chapter.ActionClickHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import app.analytics.Analytics

class BottomNavContent(
    private val navItems: List<NavItem>,
    private val currentDestination: NavDestination?,
    private val baseAction: Analytics?,
    private val navController: NavHostController?,
    private val updateAction: ActionLambda2
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer, changed: Int
    ) {
        for (item in navItems) {
            // Walking the hierarchy means a destination nested inside an item's graph still marks
            // that item as selected. A null current destination makes the whole expression null,
            // and the == true check turns that into false, so no item is highlighted.
            val isSelected = currentDestination?.hierarchy?.any {
                it.route == item.route
            } == true

            // Items are added in list order, so the order of navItems is the order of the bar.
            // Each entry gets its own handler, and every handler holds the same analytics,
            // controller and update action.
            scope.AddBottomNavigationItem(
                item,
                isSelected,
                ActionClickHandler(
                    baseAction,
                    item,
                    navController,
                    updateAction,
                    3
                )
            )
        }
    }
}
