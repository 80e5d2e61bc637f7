/*
 * Builds the see-more button style inside a Compose replace group. It uses the theme's own
 * more-button style when one is set and otherwise falls back to the positive style from the button
 * styles local. Either way, the result is a copy with a 99 dp rounded corner shape on every
 * corner.
 */
package app.cms.ui;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import app.theme.CMSScreenThemeData;
import app.theme.CmsThemeLocals;

import app.ui.component.ButtonComponents;
import app.ui.component.ButtonStyle;
import app.ui.component.ButtonStyles;

public abstract class RefreshOrSeeMoreButtonStyles {

    public static final ButtonStyle getMoreButtonStyle(Composer composer) {
        // startReplaceGroup and endReplaceGroup must stay paired around everything read in
        // between, or the composer's group structure breaks.
        composer.startReplaceGroup(1167532755);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1167532755, 0, -1, "com.evtanex.nova.feature.cms.ui.component.getMoreButtonStyle (RefreshOrSeeMoreButtonPair.kt:76)");
        }
        ButtonStyles buttonStyles = (ButtonStyles) composer.consume(ButtonComponents.getButtonStyleLocal());
        CMSScreenThemeData themeData = (CMSScreenThemeData) composer.consume(CmsThemeLocals.localThemeData);
        ButtonStyle moreButtonStyle = themeData.moreButtonStyle;
        if (moreButtonStyle == null) {
            moreButtonStyle = buttonStyles.positive;
        }
        // The mask 59 is binary 111011. Only bit 2 is clear, so the third parameter, the shape, is
        // taken from this call and every other field keeps the base style's value. The nulls only
        // fill the defaulted slots.
        ButtonStyle style = ButtonStyle.copy$default(moreButtonStyle, null, null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl((float) 99)), 59);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return style;
    }
}
