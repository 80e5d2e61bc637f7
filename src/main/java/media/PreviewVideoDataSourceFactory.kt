package media

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import videodata.PreviewVideoDataSource

/** Data sources for a preview stream: plain HTTP, with the preview key taken from [previewCDN]. */
class PreviewVideoDataSourceFactory(private val previewCDN: String) : DataSource.Factory {
    private val upstream = DefaultHttpDataSource.Factory()

    override fun createDataSource(): DataSource = PreviewVideoDataSource(upstream.createDataSource(), previewCDN)
}
