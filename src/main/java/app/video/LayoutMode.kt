package app.video

/** How a video list lays out its videos: a grid, or one column. Sent to VideoListActivity as its "layout" extra. */
enum class LayoutMode { Grid, Column }
