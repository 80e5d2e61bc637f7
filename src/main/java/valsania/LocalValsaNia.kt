package valsania

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import app.ui.component.BackgroundSpec
import app.ui.component.BorderColors

/** The filter screen's theme local, under the name the filter screen reads it by. */
val LocalValsaNia get() = ValsaNia.themeLocal

// The theme's fields under the names the filter screen reads them by.
val FilterScreenThemeData.screenBackground: BackgroundSpec? get() = background
/** The screen background's colour when it is a solid colour, else transparent. */
val FilterScreenThemeData.backgroundColor: Color
    get() = ((background as? BorderColors)?.brush as? SolidColor)?.value ?: Color.Transparent
val FilterScreenThemeData.textColor: Color get() = unselectedOptionForegroundColor
val FilterScreenThemeData.selectedTextColor: Color get() = selectedOptionForegroundColor
val FilterScreenThemeData.selectedBackground: Brush? get() = optionBackground
val FilterScreenThemeData.optionShape: Shape get() = selectedOptionShape
val FilterScreenThemeData.containerBackground: Brush? get() = filterContainerBackground
val FilterScreenThemeData.collapseBackground: Brush? get() = filterCollapseBackground
val FilterScreenThemeData.filtersPadding: PaddingValues get() = filterContentPadding
val FilterScreenThemeData.resultsModifier: Modifier get() = contentModifier
