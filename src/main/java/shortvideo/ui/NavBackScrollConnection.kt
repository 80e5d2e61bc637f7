package shortvideo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

/**
 * A fling to the right that the list leaves unconsumed (it scrolls only vertically) goes back:
 * onBack runs once per fling, and the connection consumes nothing.
 */
@Composable
fun rememberNavBackScrollConnection(onBack: () -> Unit): NestedScrollConnection {
    val back by rememberUpdatedState(onBack)
    return remember {
        object : NestedScrollConnection {
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                if (available.x > 0f) back()
                return Velocity.Zero
            }
        }
    }
}
