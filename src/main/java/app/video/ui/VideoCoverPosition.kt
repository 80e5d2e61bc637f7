package app.video.ui

/** Where a video cover shows its length and view count: under the title, over the cover's bottom, or not at all. */
enum class VideoCoverPosition { BelowTitle, CoverBottom, NoShow }
