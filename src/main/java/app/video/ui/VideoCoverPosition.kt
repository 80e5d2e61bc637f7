package app.video.ui

/** Where a video cover shows its length and view count. */
enum class VideoCoverPosition { BelowTitle, CoverBottom, NoShow }
