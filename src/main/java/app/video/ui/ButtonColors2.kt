package app.video.ui

import playback.VideoPlayState
import kotlin.time.Duration

/** One sample of the play progress loop (ProgressUpdateJob) as the screens' play state; the buffered position is not drawn. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ButtonColors2(currentPosition: Duration, bufferedPosition: Duration, totalDuration: Duration) =
    VideoPlayState(VideoPlayState.Progress(currentPosition, totalDuration))
