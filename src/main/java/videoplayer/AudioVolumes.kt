package videoplayer

import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The lowest media volume (API 28+), as the volume gesture (app/video/ui/PlayerEventHandler.kt) reads it. */
@RequiresApi(Build.VERSION_CODES.P)
fun AudioManager.getMinVolume(): Float = getStreamMinVolume(AudioManager.STREAM_MUSIC).toFloat()
