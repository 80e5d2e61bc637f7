package app.cms2

import app.drawable.ChannelId
import app.drawable.ChannelResult
import app.model.CMSSection

/** The CMS: the server's navigation list and the channels' tabs with their sections. */
interface CmsApi {
    suspend fun loadNavigationList(): NavigationPage

    suspend fun loadChannel(id: ChannelId, refresh: Boolean): ChannelResult?

    suspend fun updateSection(id: ChannelId, sectionId: String): ChannelResult?

    suspend fun countPagesByType(section: CMSSection): Int

    suspend fun countVideoPages(section: CMSSection): Int

    suspend fun countComicPages(section: CMSSection): Int

    suspend fun countNovelPages(section: CMSSection): Int
}
