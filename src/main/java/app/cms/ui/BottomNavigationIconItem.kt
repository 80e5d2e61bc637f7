/*
 * Draws one bottom navigation item's icon when invoked as a composable lambda, passing its icon
 * pair, selection state and title to BottomNavigationIcon.
 */
package app.cms.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Icon slot of a bottom navigation item.
 */
class BottomNavigationIconItem(
    private val item: NavItem,
    private val selected: Boolean,
    private val title: String
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The 1 dp padding sits inside the 23 dp size, leaving 21 dp for the icon.
        BottomNavigationIcon(
            Modifier
                .size(23.dp)
                .padding(1.dp), item.iconPair, selected, title
        )
    }
}
