package shortvideo.ui

/** Fetches the video's like and favourite state from the server again (see [VideoViewModel.syncVideoExtras]). */
suspend fun VideoRequestSuspend(viewModel: VideoViewModel, videoId: String) = viewModel.syncVideoExtras(videoId)
