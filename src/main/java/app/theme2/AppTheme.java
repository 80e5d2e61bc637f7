package app.theme2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.component.BorderColors;
import app.ui.component.ButtonStyle;

/**
 * Holds the default account screen theme and the composition local that supplies a theme to
 * composables.
 */
public abstract class AppTheme {
    public static final AccountScreenThemeData defaultTheme;
    /**
     * Static local: changing the provided value recomposes everything under the provider, not only
     * the readers. Its default is ScreenThemeDefaults.GENERIC, not defaultTheme.
     */
    public static final ProvidableCompositionLocal LocalTheme;
    static {
        Object defaultStyle = ButtonStyle.defaultTitleStyle;
        long gray = Color.Companion.getGray_0d7_KjU();
        BorderColors borderColors = new BorderColors(new SolidColor(gray, null));
        // Corner radius of 4 dp for the default button shape.
        RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4));
        ButtonStyle buttonStyle = new ButtonStyle(null, borderColors, shape, null, 49);

        Color.Companion colors = Color.Companion;
        long white = colors.getWhite_0d7_KjU();
        long fontSize = TextUnitKt.getSp(14);
        FontWeight bold = FontWeight.Companion.getW700();
        TextStyle titleStyle = new TextStyle(white, fontSize, bold, null, null, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, null, null, null, 0, 0, null, 16777208, null);
        // The subtitle is a separate instance with the same color, size and weight as the title.
        long secondWhite = colors.getWhite_0d7_KjU();
        long secondFontSize = TextUnitKt.getSp(14);
        FontWeight secondBold = FontWeight.Companion.getW700();
        TextStyle subtitleStyle = new TextStyle(secondWhite, secondFontSize, secondBold, null, null, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, null, null, null, 0, 0, null, 16777208, null);
        long color = ColorKt.Color(4289374890L);
        // Unspecified leaves the choice of color to the consumer's own default.
        long unspecified = Color.Companion.getUnspecified_0d7_KjU();
        defaultTheme = new AccountScreenThemeData(null, null,
                null, 0, null,
                null, null, null,
                null, null, null,
                color, buttonStyle, titleStyle,
                subtitleStyle, unspecified, null);

        LocalTheme = CompositionLocalKt.staticCompositionLocalOf(ScreenThemeDefaults.GENERIC);
    }
}
