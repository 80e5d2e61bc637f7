package container

import androidx.compose.runtime.Composable

/** The activity's root container around [content]. */
@Composable
fun ScreenContainer(enabled: Boolean, content: @Composable () -> Unit) {
    content()
}
