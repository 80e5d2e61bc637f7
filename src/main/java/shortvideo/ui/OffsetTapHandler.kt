package shortvideo.ui

import androidx.compose.ui.geometry.Offset
import com.google.android.exoplayer2.ExoPlayer

/** A tap gesture's handler on a short-video page: it hands the page's player to [action]. */
class OffsetTapHandler(private val action: (Any?) -> Unit, private val player: ExoPlayer) : (Offset) -> Unit {
    constructor(player: ExoPlayer, action: (Any?) -> Unit) : this(action, player)

    override fun invoke(offset: Offset) = action(player)
}
