/*
 * Works as a single collector that transforms values before sending them on. The integer selector
 * picks which transformation runs for every emitted value. Branches 0 to 4 read DataStore
 * Preferences and apply defaults or parse JSON. Branches 5 to 9 map a ChapterInfo or ButtonConfig
 * to UI values, 10 builds a title text style, and any other selector emits a list's size.
 */
package app.settings2

import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import app.actions.ButtonConfig
import app.actions.ButtonTarget
import app.actions.ChapterInfo
import app.actions.NovelRequest
import app.model.AdvertisementFileCache
import app.model.Hotline
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import novel.ui.titleTextStyle
import java.io.File
import kotlin.time.Duration.Companion.seconds

class PrefTransformFlow(private val upstream: FlowCollector<Any?>, selector: Int) : FlowCollector<Any?> {

    /**
     * Fixed at construction; an instance applies one transformation for its whole life.
     */
    private val selector: Int = selector

    /**
     * This constructor always selects branch 2, so collectors built this way emit the parsed
     * hotline list.
     */
    constructor(upstream: FlowCollector<Any?>, settings: SettingsRepository) : this(upstream, 2)

    /**
     * Each branch casts value to the type it expects, so the selector and the upstream flow's
     * element type must agree.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> { // videoStats
                val p = value as Preferences
                val result = p[SettingsRepository.videoStats] ?: false
                upstream.emit(result)
            }
            1 -> { // debugModeEnabled
                val p = value as Preferences
                val result = p[SettingsRepository.debugModeEnabled] ?: false
                upstream.emit(result)
            }
            2 -> { // externalHotlines
                val p = value as Preferences
                // A missing key makes the non-null assertion throw, and malformed JSON throws
                // inside Gson; recover turns both into an empty list.
                val result: Any? = runCatching {
                    SettingsRepository.run {
                        val json = p[externalHotlinesCloud]!!
                        val type = object : TypeToken<List<Hotline>>() {}.type
                        Gson().fromJson<List<Hotline>>(json, type)
                    }
                }.recover {
                    emptyList<Hotline>()
                }.getOrThrow()
                // Gson can still return null for blank JSON, which is why the result is treated as
                // nullable here.
                val hotlines = result as List<Hotline>?
                logger.debug("load externalHotlines = $hotlines")
                upstream.emit(result)
            }
            3 -> { // externalLatencyThreshold
                val p = value as Preferences
                // 1000 is the default when no threshold has been stored.
                val result = p[SettingsRepository.externalLatencyThreshold] ?: 1000
                upstream.emit(result)
            }
            4 -> { // advFileCache
                val p = value as Preferences
                val filePathText = p[SettingsRepository.advFileCacheFilePath]
                val link = p[SettingsRepository.advFileCacheLink]
                val durationInSeconds = p[SettingsRepository.advFileCacheDuration]
                // All three fields must be present, and path and link must be non-empty; for
                // example, a stored path of "" yields null rather than a cache config.
                val cacheConfig = if (filePathText.isNullOrEmpty() || link.isNullOrEmpty() || durationInSeconds == null) {
                    null
                } else {
                    AdvertisementFileCache(
                        file = File(filePathText),
                        link = link,
                        duration = durationInSeconds.seconds
                    )
                }
                upstream.emit(cacheConfig)
            }
            5 -> {
                // A null ChapterInfo, or one not marked favourite, emits false.
                val info = value as ChapterInfo?
                val favorite = info?.isFavorite ?: false
                upstream.emit(favorite)
            }
            6 -> {
                val configValue = value as ButtonConfig?
                val advInfo = configValue?.target?.let { ButtonTarget(it) }
                upstream.emit(advInfo)
            }
            7 -> {
                val info = value as ChapterInfo
                // Chapters with no tags emit null, so no request is made; otherwise the request
                // uses those tags, sorted by "on_shelf_at".
                val result: Any? = if (info.tags.isNotEmpty()) {
                    NovelRequest(sortBy = "on_shelf_at", tagIds = info.tags)
                } else {
                    null
                }
                upstream.emit(result)
            }
            8 -> {
                // A fixed default category label is used when the chapter or its category is null.
                val info = value as ChapterInfo?
                upstream.emit(info?.category ?: "小說")
            }
            9 -> {
                val info = value as ChapterInfo?
                val favorite = info?.isFavorite ?: false
                upstream.emit(favorite)
            }
            10 -> {
                val fontSizeInInt = value as Int
                // Line height scales with font size, so an input of 20 gives 20sp text with 34sp
                // line height.
                val style = titleTextStyle.copy(
                    fontSize = fontSizeInInt.sp,
                    lineHeight = fontSizeInInt.sp * 1.7
                )
                upstream.emit(style)
            }
            else -> {
                // Any selector above 10 falls here and emits the element count.
                val list = value as List<Any?>
                upstream.emit(list.size)
            }
        }
    }

}
