/*
 * Turns either a click action or a volume drag gesture into view-model updates, depending on the
 * mode given at construction. In mode 0 the argument is cast to ClickAction and posted to
 * pendingResult. Otherwise it is a VolumeGesture. Started stores the current music volume in
 * viewModel.pageIndex, and each Changed event adds a scaled offset to that stored baseline.
 * Started must therefore arrive before Changed. The resulting level is written to the music stream
 * and also published as a fraction in volumeState.
 */
package app.video.ui

import android.media.AudioManager
import android.os.Build
import playback.ButtonShapeStyle
import app.video.PlayerViewModel
import videoplayer.getMinVolume
import app.video.ClickAction
import app.video.ui.VolumeGesture as PurchaseContinuation
import app.video.ui.VolumeGesture.Started as RefreshVideoContinuation
import app.video.ui.VolumeGesture.Changed as DeviceIdRepository

// mode 0：轉發點擊事件；其他：依手勢調整音量
class PlayerEventHandler(
    val viewModel: PlayerViewModel,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> run {
                val action = p1 as ClickAction
                viewModel.pendingResult.value = action
            }
            else -> run {
                val m = p1 as PurchaseContinuation
                // With no AudioManager the whole gesture is ignored, including Started, because
                // return leaves invoke itself through the inline run.
                val audioManager = viewModel.audioManager ?: return

                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                val minVolume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    audioManager.getMinVolume()
                } else 0f

                when (m) {
                    is RefreshVideoContinuation -> {
                        // 按下開始：記錄起始音量
                        viewModel.pageIndex = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    }
                    is DeviceIdRepository -> {
                        // Example with max 15, min 0 and pageIndex 5: a fraction of 0.2 gives 0.2
                        // * 15 + 5 = 8, while -0.5 gives -2.5, which is clamped to 0.
                        val progress = m.offset.fraction
                        // progress 正負皆套用，minVolume 有下限（API 28+）
                        val newVolume = (progress * (maxVolume - minVolume) + viewModel.pageIndex).coerceIn(minVolume, maxVolume)
                        // toInt truncates, so 8.7 becomes 8. Flags 0 means FLAG_SHOW_UI is not
                        // passed, so the system volume panel is not requested.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume.toInt(), 0)
                        // The stored fraction is (newVolume - min) / (max - min). For example, 8 / 15 ≈
                        // 0.53.
                        viewModel.volumeState.value = ButtonShapeStyle((newVolume - minVolume) / (maxVolume - minVolume))
                    }
                    else -> Unit // the drag's end leaves the volume where it is
                }
            }
        }
    }
}
