/*
 * Hands the player OriginalVideoDataSource instances, each wrapping a new upstream from one
 * long-lived DefaultHttpDataSource.Factory and sharing the same token, server, video id and scheme
 * choice.
 */
package videodata

import com.google.android.exoplayer2.upstream.DataSource

class OriginalVideoDataSourceFactory(
    private val accessToken: String,
    private val serverAuthority: String,
    private val videoId: String,
    private val useHttp: Boolean
) : DataSource.Factory {

    /**
     * Uses default settings, which every upstream it creates shares.
     */
    private val tokenHolder = com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory()

    override fun createDataSource(): DataSource {
        // Each call wraps a new source around whatever tokenHolder creates.
        val upstream = tokenHolder.createDataSource()
        val dataSource = OriginalVideoDataSource(upstream, accessToken, serverAuthority, videoId, useHttp)
        return dataSource
    }
}
