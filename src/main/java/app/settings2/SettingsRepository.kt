/*
 * Wraps the shared "settings" DataStore with typed keys kept in the companion. Read-only
 * properties map its data flow to single values, and suspend functions either read the first
 * snapshot or write through edit. Every flow property is cold and emits again on each stored
 * change, while reads ending in first() take only the current snapshot. Each write runs inside one
 * edit transaction, so the read-modify-write helpers for hotlines and ignored versions work on a
 * consistent map. External hotlines are kept as one JSON string and decoded on every read, and
 * missing or undecodable data counts as an empty list.
 */
package app.settings2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.model.AccessToken
import app.model.AppInfo
import app.model.ConfigCallback
import app.model.DeviceId
import app.model.Hotline
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.joda.time.Instant

/**
 * appContext supplies the DataStore through the Context extension, and every property below reads
 * that same instance.
 */
class SettingsRepository(
    val appContext: Context,
    val userSource: AppInfo
) {
    /**
     * Reading the property creates the delegate's DataStore instance if none exists yet, but it
     * collects no data.
     */
    init {
        // The data flow is touched once before the setting flows are built
        appContext.dataStore.data
    }

    /**
     * Each search-history flow emits the raw stored string, or null while its key is unset, and
     * leaves any decoding to the collector.
     */
    val videoSearchHistoriesFlow: Flow<String?> =
        appContext.dataStore.data.map { it[searchHistoriesVideo] }

    val shortVideoSearchHistoriesFlow: Flow<String?> =
        appContext.dataStore.data.map { it[searchHistoriesShortVideo] }

    val comicSearchHistoriesFlow: Flow<String?> =
        appContext.dataStore.data.map { it[searchHistoriesComic] }

    val novelSearchHistoriesFlow: Flow<String?> =
        appContext.dataStore.data.map { it[searchHistoriesNovel] }

    /**
     * Emits horizontal_swipe_sensitivity as stored and applies no default, so it emits null while
     * unset.
     */
    val scrollStepFlow: Flow<Int?> =
        appContext.dataStore.data.map { preferences ->
            preferences[horizontalSwipeSensitivity]
        }

    /**
     * Null means the flag was never written, which is distinct from a stored false.
     */
    val accessGrantedFlow: Flow<Boolean?> =
        appContext.dataStore.data.map { preferences ->
            preferences[developerModeLocked]
        }

    val optimizationFlagFlow: Flow<Boolean?> =
        appContext.dataStore.data.map { it[videoStats] }

    val diagnosticsEnabledFlow: Flow<Boolean?> =
        appContext.dataStore.data.map { preferences ->
            preferences[debugModeEnabled]
        }

    /**
     * Emits the raw JSON string, and routeSettings decodes the same key into a list.
     */
    val externalHotlinesCloudFlow: Flow<String?> =
        appContext.dataStore.data.map { it[externalHotlinesCloud] }

    /**
     * Emits the raw threshold, and probeCount substitutes 1000 when it is null.
     */
    val nodeRttFlow: Flow<Int?> =
        appContext.dataStore.data.map { it[externalLatencyThreshold] }

    /** The latency threshold of the hotline speed test in ms: external-latency-threshold, 1000 while unset. */
    val probeCount: Flow<Int> = nodeRttFlow.map { it ?: 1000 }

    /** The external hotlines stored by the developer settings (JSON); empty when unset or malformed. */
    val routeSettings: Flow<List<Hotline>> = appContext.dataStore.data.map { preferences -> storedHotlines(preferences) }

    /**
     * The stored int indexes ConfigCallback.entries. For example, storing Stage.ordinal makes
     * environmentFlow emit Stage and isStage return true, while an index outside entries throws
     * inside the flow.
     */
    val appEnvironmentFlow: Flow<Int?> =
        appContext.dataStore.data.map { it[appEnvironment] }

    /** The stored app-environment as a ConfigCallback; null while unset. */
    val environmentFlow: Flow<ConfigCallback?> = appEnvironmentFlow.map { it?.let { ConfigCallback.entries[it] } }

    /**
     * Null while unset, and isAgentBound reads it once and treats null as false.
     */
    val useEmptyInviteCodeForTestingFlow: Flow<Boolean?> =
        appContext.dataStore.data.map { it[useEmptyInviteCodeForTesting] }

    /** True when the invite code is to stay empty (the developer switch use_empty_invite_code_for_testing). */
    suspend fun isAgentBound(): Boolean = useEmptyInviteCodeForTestingFlow.first() ?: false

    /** The pre-release channel id of the last remote configuration that named one. */
    var preChannelId: String? = null

    /**
     * Takes one snapshot and builds the token only when both the hash and the expiry millis are
     * present. If either is missing, the map yields null and the call throws a plain Exception
     * instead of returning null.
     */
    suspend fun fetchAccessToken(): AccessToken = appContext.dataStore.data.map { pref ->
        val tokenHash = pref[SettingsRepository.accessToken]
        val expire = pref[SettingsRepository.accessTokenExpire]
        if (tokenHash != null && expire != null) {
            AccessToken(tokenHash, Instant(expire))
        } else {
            null
        }
    }.first() ?: throw Exception("accessToken in null")

    /**
     * Builds the key from name on each call, and keys of the same name and type address one entry.
     * For example, booleanFlow("x", true) emits true until setBoolean("x", false) stores false.
     */
    fun booleanFlow(name: String, defaultValue: Boolean): Flow<Boolean> =
        appContext.dataStore.data.map { it[booleanPreferencesKey(name)] ?: defaultValue }

    /**
     * Unset keys fall back to defaultValue, so this flow does not emit null despite its Int? type.
     */
    fun getIntegerByKey(name: String, defaultValue: Int): Flow<Int?> =
        appContext.dataStore.data.map { it[intPreferencesKey(name)] ?: defaultValue }

    /**
     * Writes one int atomically, and collectors of getIntegerByKey with the same name then receive
     * the new value.
     */
    suspend fun setIntegerByKey(name: String, value: Int) {
        appContext.dataStore.edit { it[intPreferencesKey(name)] = value }
    }

    /** Whether the stored app environment is Stage. */
    fun isStage(preferences: Preferences): Boolean = preferences[appEnvironment] == ConfigCallback.Stage.ordinal

    /**
     * Returns the value of a DeviceId built from the stored device_id, or null while the key is
     * unset.
     */
    suspend fun getDeviceId(): String? =
        appContext.dataStore.data.map { preferences ->
            preferences[deviceId]?.let { DeviceId(it) }
        }.first()?.value

    /**
     * Reads a single snapshot, and an unset key yields an empty set, not null.
     */
    suspend fun getIgnoreUpdateVersions(): Set<String> =
        appContext.dataStore.data.map { it[ignoreUpdateVersions] }.first() ?: emptySet()

    /**
     * Stays false until setOaidModificationReported has stored true.
     */
    suspend fun isOaidModificationReported(): Boolean =
        appContext.dataStore.data.map { it[oaidModificationReported] }.first() ?: false

    /**
     * Both keys are written in one atomic edit, so readers never see a token without its expiry.
     * A null token removes both.
     */
    suspend fun saveAccessToken(tokenWrapper: AccessToken?) {
        appContext.dataStore.edit { prefs ->
            if (tokenWrapper == null) {
                prefs.remove(SettingsRepository.accessToken)
                prefs.remove(SettingsRepository.accessTokenExpire)
            } else {
                prefs[SettingsRepository.accessToken] = tokenWrapper.token
                // Stored as epoch millis so that fetchAccessToken can rebuild the Instant.
                prefs[SettingsRepository.accessTokenExpire] = tokenWrapper.expiredAt.millis
            }
        }
    }

    /** The boolean stored under [name], or [defaultValue] while it is unset. */
    fun historyFlow(name: String, defaultValue: Boolean): UpstreamKeyFlow<Boolean> =
        UpstreamKeyFlow<Boolean>(appContext.dataStore.data, name, defaultValue)

    /**
     * Writes the same name-built key that booleanFlow and historyFlow read.
     */
    suspend fun setBoolean(name: String, value: Boolean) {
        appContext.dataStore.edit { it[booleanPreferencesKey(name)] = value }
    }

    /** Stores uuid as the device id, unless it is the all-zero UUID. */
    suspend fun saveUuid(uuid: String) {
        // NonZeroUuidWriter is invoked on the mutable preferences inside the edit transaction, so
        // its check and any write commit together.
        appContext.dataStore.edit { NonZeroUuidWriter(uuid)(it) }
    }

    suspend fun saveDeviceId(id: String) {
        // Overwrites device_id every time, with no check like the one in saveUuid.
        appContext.dataStore.edit { it[deviceId] = id }
    }

    suspend fun setOaidModificationReported() {
        // One-way flag, since nothing in this class sets it back to false.
        appContext.dataStore.edit { it[oaidModificationReported] = true }
    }

    /**
     * Other code reads these keys too, for example ConditionalCollector reads
     * novelIsDarkReadingMode. Changing a key's string leaves data already stored under the old
     * name unreachable.
     */
    companion object {
        val deviceId = stringPreferencesKey("device_id")
        val oaidModificationReported = booleanPreferencesKey("oaid_modification_reported")
        /**
         * access_token and access_token_expire are written and removed only together, by
         * saveAccessToken.
         */
        val accessToken = stringPreferencesKey("access_token")
        val accessTokenExpire = longPreferencesKey("access_token_expire")

        val searchHistoriesVideo = stringPreferencesKey("search_histories_video")
        val searchHistoriesShortVideo = stringPreferencesKey("search_histories_short_video")
        val searchHistoriesComic = stringPreferencesKey("search_histories_comic")
        val searchHistoriesNovel = stringPreferencesKey("search_histories_novel")

        private val announcementRead = booleanPreferencesKey("announcement_read")
        private val serverAuthority = stringPreferencesKey("server_authority")

        val ignoreUpdateVersions = stringSetPreferencesKey("ignore_update_versions")
        val horizontalSwipeSensitivity = intPreferencesKey("horizontal_swipe_sensitivity")
        val developerModeLocked = booleanPreferencesKey("developer_mode_locked")
        val videoStats = booleanPreferencesKey("video_stats")
        val debugModeEnabled = booleanPreferencesKey("debug_mode_enabled")

        /**
         * Holds a JSON array of Hotline written with Gson.
         */
        val externalHotlinesCloud = stringPreferencesKey("external-hotlines-cloud")
        val externalLatencyThreshold = intPreferencesKey("external-latency-threshold")
        val appEnvironment = intPreferencesKey("app-environment")

        val advFileCacheFilePath = stringPreferencesKey("adv_file_cache_file_path")
        val advFileCacheLink = stringPreferencesKey("adv_file_cache_link")
        val advFileCacheDuration = longPreferencesKey("adv_file_cache_duration")

        val shortHaveReadOperationTips = booleanPreferencesKey("short_have_read_operation_tips")
        val comicHaveReadOperationTips = booleanPreferencesKey("comic_have_read_operation_tips")
        val novelHaveReadOperationTips = booleanPreferencesKey("novel_have_read_operation_tips")
        val novelIsDarkReadingMode = booleanPreferencesKey("novel_is_dark_reading_mode")
        val useEmptyInviteCodeForTesting = booleanPreferencesKey("use_empty_invite_code_for_testing")
        val previewClickDate = longPreferencesKey("preview_click_date")
        val onlineDuration = longPreferencesKey("online_duration")
        val playDurations = stringPreferencesKey("play_durations")
        val saveIdCard = booleanPreferencesKey("save_id_card")
    }

    /** Adds [hotline] to the external hotlines (external-hotlines-cloud) unless one of its host is there. */
    suspend fun addExternalHotline(hotline: Hotline) {
        // Decoding and re-encoding happen inside one edit, so no other edit can slip in between
        // the read and the write. Duplicates are judged by name, so adding a hotline whose name is
        // already stored leaves the list unchanged even if its other fields differ.
        appContext.dataStore.edit { prefs ->
            val hotlines = storedHotlines(prefs)
            if (hotlines.none { it.name == hotline.name }) {
                prefs[externalHotlinesCloud] = Gson().toJson(hotlines + hotline)
            }
        }
    }

    /**
     * The !! throws when the key is unset and fromJson throws on malformed JSON. runCatching turns
     * both into null, which then becomes emptyList.
     */
    private fun storedHotlines(preferences: Preferences): List<Hotline> = runCatching {
        Gson().fromJson<List<Hotline>>(preferences[externalHotlinesCloud]!!, object : TypeToken<List<Hotline>>() {}.type)
    }.getOrNull() ?: emptyList()

    /** Removes the external hotline of [host] (external-hotlines-cloud). */
    suspend fun removeExternalHotline(host: String) {
        // Keeps every hotline whose name differs from host and writes the list back, so removing
        // an absent name rewrites the same list. If the stored JSON was unreadable, the call
        // writes "[]".
        appContext.dataStore.edit { it[externalHotlinesCloud] = Gson().toJson(storedHotlines(it).filter { h -> h.name != host }) }
    }

    /** Adds [version] to the update versions the user chose to ignore. */
    suspend fun addIgnoreUpdateVersion(version: String) {
        // orEmpty treats an unset key as an empty set, and set addition drops duplicates, so
        // adding "2.1" twice stores it once.
        appContext.dataStore.edit { it[ignoreUpdateVersions] = it[ignoreUpdateVersions].orEmpty() + version }
    }
}
