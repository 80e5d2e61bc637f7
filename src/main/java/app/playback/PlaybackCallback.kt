package app.playback

import android.content.Context
import android.widget.Toast
import app.model.MediaItem

/**
 * The answer of a video lookup by code (FetchPlaybackUrlAction's onResult): the video found goes
 * to onResult; a failed lookup is shown as a toast. Only kind 0 is constructed.
 */
class PlaybackCallback(
    private val kind: Int,
    private val onResult: (MediaItem) -> Unit,
    private val context: Context
) : (MediaItem?, Throwable?) -> Unit {
    override fun invoke(item: MediaItem?, error: Throwable?) {
        if (item != null) onResult(item)
        else if (error != null) Toast.makeText(context, error.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
