package app.locals

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.dp
import app.ui.component.BackgroundSpec

/** The comic list screen's theme: its status-bar icons, the background behind the list and the list's padding. */
data class AvatarStyle(
    val darkIcons: Boolean? = null,
    val background: BackgroundSpec? = null,
    val contentPadding: PaddingValues = PaddingValues(8.dp),
)

/** [CompositionLocals.advertisementLocal]'s default. */
object AdvertisementLocalDefault : () -> AvatarStyle {
    override fun invoke() = AvatarStyle()
}

/** [CompositionLocals.advertisementLocal], typed. */
@Suppress("UNCHECKED_CAST")
val LocalAvatarStyle: ProvidableCompositionLocal<AvatarStyle>
    get() = CompositionLocals.advertisementLocal as ProvidableCompositionLocal<AvatarStyle>
