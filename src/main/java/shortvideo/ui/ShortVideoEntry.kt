package shortvideo.ui

/** One page of the short-video player: a video ([VideoContent]) or an ad ([AdvContent]). */
sealed class ShortVideoEntry
