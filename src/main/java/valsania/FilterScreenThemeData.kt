/*
 * Describes how the filter screen is styled, as one immutable value: page and title-bar
 * backgrounds, filter container brushes, option colours and shapes, padding and a content
 * modifier. Only the option colours and the selected shape must be given. Everything else may be
 * left null or falls back to 16 dp of bottom padding and an empty modifier.
 */
package valsania

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.component.BackgroundSpec

/**
 * The annotation promises Compose that instances never change, so readers of an equal theme may
 * skip recomposition. Nothing checks that promise.
 */
@Immutable
data class FilterScreenThemeData(
    /**
     * If set, styles status icons (e.g., time, wifi, battery) to dark-colored to match a light status bar background.
     */
    val darkStatusIcons: Boolean? = null,
    val background: BackgroundSpec? = null,
    /**
     * 頂部選單列背景
     */
    val titleBarBackground: BackgroundSpec? = null,

    val filterContainerBackground: Brush? = null,
    val filterCollapseBackground: Brush? = null,
    val selectedOptionForegroundColor: Color,
    val optionBackground: Brush? = null,
    val selectedOptionShape: Shape,
    val unselectedOptionForegroundColor: Color,

    val filterContentPadding: PaddingValues = PaddingValues(bottom = 16.dp),
    val contentModifier: Modifier = Modifier,

    )
