/*
 * Fetches announcements with an access token, maps each remote record to Announcement2 with
 * Base64-decoded content, and publishes the result in a state flow. The flow holds an empty list
 * until fetchAnnouncements runs, and each completed call replaces the whole list.
 */
package app.announcement2

import app.model.AccessToken
import app.model.Announcement2
import app.model.Id
import app.remote.ApiRequests
import app.remote.AccountService as NovaRemoteDataSource
import app.settings2.SettingsRepository
import com.evtanex.nova.data.remote.AnnouncementResponse
import domain.ApiClient
import domain.fetchAccessToken
import kotlinx.coroutines.flow.MutableStateFlow

class AnnouncementRepository(
    settingsRepository: SettingsRepository,
    private val remoteSource: ApiClient,
    private val converter: NovaRemoteDataSource
) {
    private val mutableAnnouncements = MutableStateFlow<List<Announcement2>>(emptyList())
    /**
     * Exposes the same flow object, typed as mutable, so holders can read and also assign it.
     */
    val announcements: MutableStateFlow<List<Announcement2>> = mutableAnnouncements

    suspend fun fetchAnnouncements() {
        // The token is obtained first because the page request needs it.
        val accessToken: AccessToken = remoteSource.fetchAccessToken()
    val response: AnnouncementResponse = ApiRequests.fetchPage(converter, accessToken)
    // A null data field becomes an empty list, so the flow is cleared.
    val ann = response.data ?: emptyList()
    val announcementList =
            ann.map { announcement ->
                Announcement2(
                        id = Id(announcement.id!!),
                        title = announcement.title ?: "",
                        // Content arrives Base64-encoded; decoding failures fall back to an empty string
                        content = try {
                            // Null content skips decoding and yields an empty string through the
                            // elvis.
                            announcement.content?.let {
                                String(
                                        android.util.Base64.decode(it, android.util.Base64.DEFAULT),
                                        Charsets.UTF_8
                                )
                            }
                                    ?: ""
                        } catch (e: Throwable) {
                            // Catching here keeps one undecodable item from aborting the whole
                            // mapping.
                            e.printStackTrace()
                            logLine("解碼公告內容失敗 (${announcement.title})")
                            ""
                        },
                        buttonTitleA = announcement.buttonA,
                        buttonLinkA = announcement.linkA,
                        buttonTitleB = announcement.buttonB,
                        buttonLinkB = announcement.linkB
                )
            }
        // Publishes only after every item maps; an earlier exception leaves the previous list.
        mutableAnnouncements.value = announcementList
    }
}
