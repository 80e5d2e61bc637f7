package app.chapter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.EmptyState

/** Content of the pagination grid's animated visibility, filling all available space. */
data object EmptyLayout {

    /**
     * One shared lambda instance, exposed as a plain field, so every use gets the same content
     * object.
     */
    @kotlin.jvm.JvmField
    val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
        EmptyState(Modifier.fillMaxSize())
    }

}
