/*
 * Applies flow values to an ExoPlayer: kind 0 sets repeat-one for WatchPermission.Full and
 * repeat-off otherwise, while any other kind seeks within the current item.
 */
package shortvideo.ui

import kotlinx.coroutines.flow.FlowCollector
import playback.ButtonShapeStyle
import playback.WatchPermission

class StateCollector(val target: com.google.android.exoplayer2.ExoPlayer, val kind: Int) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when(kind){
     0 -> {
         val playing = (value == WatchPermission.Full)
         if (playing) target.repeatMode = 1 else target.repeatMode = 0
     }
     else-> {
         // A null value is ignored.
         val st = value as ButtonShapeStyle? ?: return
         val dur = target.duration
         // A fraction of 0.25 with an 80000 ms duration seeks to 20000 ms.
         val position = (st.fraction * dur).toLong()
         val player = target
         val index = player.currentMediaItemIndex
         player.seekTo(index, position)
      }
    }
  }

}
