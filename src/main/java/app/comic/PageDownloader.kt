/*
 * Returns the files for one chapter page, treating the page's cache directory as the cache. When
 * that directory is empty or missing, it fetches the chapter's key, downloads the page from the
 * first CDN host, decrypts it, writes the output into the directory and lists it.
 */
package app.comic

import android.support.v4.media.session.b_2
import app.announcement2.decrypt
import app.network.download
import app.comic.model.ChapterEntry
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.firstOrNull

class PageDownloader(private val cache: ComicRepository) {
    suspend operator fun invoke(page: ChapterEntry): Collection<File> {
        // listFiles() returns null for a missing directory; orEmpty turns that into an empty list,
        // which triggers a download, while any existing file counts as a hit.
        val filesInCache = cache.getChapterCacheDir(page).listFiles().orEmpty().toList()

        return if (filesInCache.isNotEmpty()) {
            cache.getLogger4().trace("file already exists, skip download")

            filesInCache
        } else {
            val key = cache.fetchComicInfo(page.chapterId)

            // Only the first host the CDN flow emits is used; an empty flow throws
            // IllegalStateException.
            val host = cache.serverConfig.comicCdnRef.firstOrNull()
                ?: error("沒有可用的 COMIC CDN")

            val url = URL("https://${host.host()}/${page.path}")

            val imageBytes = url.download(
                30.seconds,
            )

            cache.getLogger4().debug("下載完成, size = ${imageBytes.size}")

            val decrypted = imageBytes.decrypt(
                key,
            )

            cache.getLogger4().debug("解密完成")

            val chapterCacheDir = cache.getChapterCacheDir(page)

            chapterCacheDir.mkdirs()

            try {
                b_2.D(
                    ByteArrayInputStream(decrypted),
                    chapterCacheDir,
                )
            } catch (e: Throwable) {
                // Removing the directory on failure stops partial output from being taken as a
                // cache hit on the next call.
                chapterCacheDir.deleteRecursively()
                throw e
            }

            chapterCacheDir.listFiles().orEmpty().toList()
        }
    }
}
