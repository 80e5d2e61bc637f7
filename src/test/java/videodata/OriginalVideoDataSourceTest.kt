package videodata

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class OriginalVideoDataSourceTest {
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theFullVideoAsksTheServerForItsKeyWithTheTokenAndThePreviewItsCdn() {
        // Built for token tok-1, the server's authority and video v1002.
        val full = OriginalVideoDataSourceFactory("tok-1", server.authority(), "v1002", false).createDataSource()
        // the playlist's key:// URI becomes the server's video key endpoint, with the member's token
        val keyRequest = runCatching { full.open(DataSpec(Uri.parse("key://v1002"))) }.exceptionOrNull()
        // The server refuses the key request, and the resulting exception carries the DataSpec
        // actually sent, which is what the following lines inspect.
        assertTrue(keyRequest.toString(), keyRequest is HttpDataSource.InvalidResponseCodeException)
        val spec = (keyRequest as HttpDataSource.InvalidResponseCodeException).dataSpec
        assertEquals("https://${server.authority()}/api/v1/video/key/v1002", spec.uri.toString())
        // A map compare, so no other header is set on that spec.
        assertEquals(mapOf("AuthDog" to "Bearer tok-1"), spec.httpRequestHeaders)
        // other URIs are fetched as they are, with the Referer
        assertTrue(full.open(DataSpec(Uri.parse("https://${server.authority()}/speed_ok.bin"))) != 0L)
        assertEquals("https://${server.authority()}/speed_ok.bin", full.uri.toString())
        full.close()

        // Wraps a plain HTTP source pointed at the server.
        val preview = PreviewVideoDataSource(DefaultHttpDataSource.Factory().createDataSource(), server.authority())
        // the preview key, wherever the playlist names it, comes from the preview CDN
        assertEquals(16L, preview.open(DataSpec(Uri.parse("https://cdn.example/v1002/preview.key"))))
        // Only the file name survives: cdn.example/v1002/preview.key becomes the server's
        // /preview.key, with the v1002 folder dropped.
        assertEquals("https://${server.authority()}/preview.key", preview.uri.toString())
        preview.close()
    }
}
