/*
 * Draws a CMS section's header as a lazy-list item. Hidden sections emit nothing. Sections that
 * show a title get a clickable VideoNameText with subtitle and highlight, and the rest get only a
 * spacer. The theme, layout direction and prefix setting are read from composition locals on each
 * invocation.
 */
package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.drawable.SectionResult as CmsSection
import app.theme3.VideoColors
import app.theme.CmsThemeLocals
import app.ui.component.AppSettingsLocal
import app.ui.component.VideoNameText

class SectionTitleItem(
    private val section: CmsSection,
    private val useTopPadding: Boolean,
    private val modifier: VideoColors,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        val screenThemeData = CmsThemeLocals.localThemeData.current
        val layoutDirection = LocalLayoutDirection.current
        // When showPrefix is on, the channel name goes in parentheses before the title. For
        // example, channel News with title Today gives (News)Today.
        val showPrefix = AppSettingsLocal.current.showPrefix
        // A hidden section draws nothing at all, not even the spacer, so it takes no vertical
        // space.
        if (!section.hidden) {
            if (section.showsTitle()) {
                with(scope) {
                    val contentPadding = screenThemeData.sectionTitlePadding
                    // Top padding is applied before headerModifier from the modifier field, and
                    // the other three sides after it. So headerModifier lies inside the top gap
                    // but outside the side and bottom padding. Top padding is 0 when useTopPadding
                    // is false. Start and end are resolved for the current layout direction, so in
                    // right-to-left layouts start lands on the right. The finished chain is passed
                    // to VideoNameText.
                    Modifier.Companion
                        .padding(
                            top = if (useTopPadding) contentPadding.calculateTopPadding() else 0.dp
                        )
                        .then(modifier.headerModifier)
                        .padding(
                            PaddingValues(
                                start = contentPadding.calculateStartPadding(layoutDirection),
                                end = contentPadding.calculateEndPadding(layoutDirection),
                                bottom = contentPadding.calculateBottomPadding()
                            )
                        )
                        .let { modifier ->
                            VideoNameText(
                                modifier = modifier,
                                title = if (showPrefix)
                                    "(${section.channel.name})${section.title}"
                                else
                                    section.title,
                                subtitle = section.subtitle,
                                highlighted = section.highlighted,
                                onClick = onClick,
                            )
                        }
                }
            } else {
                // An untitled section still gets vertical space equal to the theme's top title
                // padding. This applies whether or not useTopPadding is set.
                Spacer(
                    Modifier
                        .height(screenThemeData.sectionTitlePadding.calculateTopPadding())
                )
            }
        }
    }
}
