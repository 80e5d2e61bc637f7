/*
 * Adapts each value from an upstream flow into the form a downstream collector expects, with one
 * integer mode fixed at construction choosing the conversion. A value is cast to the type its mode
 * expects and is then passed on, dropped, mapped to a derived value, or replaced by a default.
 * Many modes read a single key from a DataStore preferences snapshot and supply a fallback when
 * the key is absent. Others turn Compose sizes or constraints into Coil sizes, parse URIs, filter
 * lists, or splice in a nested flow. The instance keeps no mutable state, so its output depends
 * only on the mode and the incoming value.
 */
package app.comic2

import android.net.Uri
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import app.comic.CollectionItem
import app.develop.ui.HostAddressResolver
import app.model.AccessToken
import app.model.DeviceId
import app.model.Hotline
import app.model.OkResult
import app.model.Profile
import app.model.VersionFormatter
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import org.joda.time.Instant

/**
 * Collector behind several mapping and filtering flow operators.
 * [mode] selects the transformation applied to each value before it reaches [downstream].
 */
class FlowMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {

    /** Forwards every value of [flow] to [downstream]. */
    suspend fun emitFlow(flow: Flow<Any?>) {
        // emitAll collects the inner flow to completion before returning, so a mode 2 emit
        // suspends until that inner flow finishes.
        downstream.emitAll(flow)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each mode casts the value to a fixed type, so a mode paired with the wrong upstream type
        // throws ClassCastException. Modes 13, 15 and those outside 0..28 fall through to the last
        // branch.
        when (mode) {
            0 -> {
                // A null item counts as not a favourite.
                val item = value as CollectionItem?
                downstream.emit(item?.isFavorite ?: false)
            }

            // Only empty sets pass and non-empty ones are dropped, so {} reaches downstream while
            // {a} does not.
            1 -> {
                if ((value as Set<*>).isEmpty()) {
                    downstream.emit(value)
                }
            }

            2 -> emitFlow(value as Flow<Any?>)

            3 -> {
                // Nulls are dropped, so downstream sees only non-null values.
                if (value != null) {
                    downstream.emit(value)
                }
            }

            4 -> {
                // The result is true only for a non-null profile whose status is false, so a null
                // profile yields false.
                val profile = value as Profile?
                downstream.emit(profile != null && !profile.status)
            }

            5 -> {
                val collection = value as List<Hotline>
                // The suffix match is case-sensitive, and an empty filtered list is still emitted.
                downstream.emit(collection.filter {
                    it.name.endsWith("-tra")
                })
            }

            6 -> {
                val collection = value as List<Hotline>
                downstream.emit(collection.filter {
                    it.name.endsWith("-band")
                })
            }

            7 -> {
                // Unspecified maps to ORIGINAL, while a size with either side below 0.5 is dropped
                // instead of becoming zero pixels; for example, 100.4 x 50.6 becomes Pixels(100) x
                // Pixels(51) and 100.4 x 0.3 emits nothing.
                val size = value as Size
                val result = when {
                    size == Size.Unspecified -> coil.size.Size.ORIGINAL
                    // Any comparison with NaN is false, so a NaN side sends the value to the null
                    // branch, whereas an infinite side passes here and becomes Undefined below.
                    size.width >= 0.5f && size.height >= 0.5f -> {
                        val width = size.width
                        val widthHolder =
                            if (width.isInfinite() || width.isNaN()) coil.size.Dimension.Undefined else coil.size.Dimension.Pixels(width.roundToInt())
                        val height = size.height
                        val heightHolder =
                            if (height.isInfinite() || height.isNaN()) coil.size.Dimension.Undefined else coil.size.Dimension.Pixels(height.roundToInt())
                        coil.size.Size(widthHolder, heightHolder)
                    }

                    else -> null
                }
                if (result != null) {
                    downstream.emit(result)
                }
            }

            8 -> {
                val constraints = value as Constraints
                // isZero holds when either max side is zero, and such constraints are dropped;
                // otherwise, for example, maxWidth 300 with unbounded height gives Pixels(300) x
                // Undefined.
                val result = if (constraints.isZero) {
                    null
                } else {
                    val widthHolder =
                        if (constraints.hasBoundedWidth) coil.size.Dimension.Pixels(constraints.maxWidth) else coil.size.Dimension.Undefined
                    val heightHolder =
                        if (constraints.hasBoundedHeight) coil.size.Dimension.Pixels(constraints.maxHeight) else coil.size.Dimension.Undefined
                    coil.size.Size(widthHolder, heightHolder)
                }
                if (result != null) {
                    downstream.emit(result)
                }
            }

            9 -> {
                val text = value as String?
                val uri = try {
                    Uri.parse(text)
                } catch (e: Throwable) {
                    null
                }
                downstream.emit(uri)
            }

            10 -> {
                val text = value as String?
                val uri = try {
                    Uri.parse(text)
                } catch (e: Throwable) {
                    null
                }
                downstream.emit(uri)
            }

            11 -> {
                // This is a type filter, so anything that is not an OkResult, including null, is
                // dropped.
                if (value is OkResult) {
                    downstream.emit(value)
                }
            }

            12 -> {
                val cpu = value as Int?
                downstream.emit(cpu ?: 0)
            }

            // The route's host resolved to its address (a blocking lookup, so off the main thread).
            14 -> downstream.emit(withContext(Dispatchers.IO) { HostAddressResolver(value as Hotline?).resolve() })

            16 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                // The all-zero UUID counts as no device id.
                val deviceId = preferences[SettingsRepository.deviceId]
                    ?.takeUnless { it == "00000000-0000-0000-0000-000000000000" }
                // A stored id is wrapped in DeviceId, and a missing key emits null.
                downstream.emit(deviceId?.let { DeviceId(it) })
            }

            17 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                // Each stored version string is wrapped in VersionFormatter and gathered into a
                // set, and a missing key emits null rather than an empty set.
                downstream.emit(
                    preferences[SettingsRepository.ignoreUpdateVersions]
                        ?.map { VersionFormatter(it) }
                        ?.toSet()
                )
            }

            18 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                // An unset timestamp falls back to 0L.
                downstream.emit(preferences[SettingsRepository.previewClickDate] ?: 0L)
            }

            19 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                downstream.emit(preferences[SettingsRepository.saveIdCard] ?: false)
            }

            20 -> {
                val text = value as String?
                downstream.emit(text?.split(",")?.filter { it.isNotEmpty() } ?: emptyList<String>())
            }

            21 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                downstream.emit(preferences[SettingsRepository.oaidModificationReported] ?: false)
            }

            22 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                val accessToken = preferences[SettingsRepository.accessToken]
                val accessTokenExpire = preferences[SettingsRepository.accessTokenExpire]
                // A token is built only when both keys are present, and if either one is missing
                // the emitted value is null; the stored expiry number is handed to the Joda
                // Instant constructor, which treats it as epoch milliseconds.
                val token = if (accessToken != null && accessTokenExpire != null) {
                    AccessToken(
                        token = accessToken,
                        expiredAt = Instant(accessTokenExpire),
                    )
                } else {
                    null
                }
                downstream.emit(token)
            }

            23 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                // Like the other read-tips flags below, an unset key reads as false.
                downstream.emit(preferences[SettingsRepository.shortHaveReadOperationTips] ?: false)
            }

            24 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                downstream.emit(preferences[SettingsRepository.comicHaveReadOperationTips] ?: false)
            }

            25 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                downstream.emit(preferences[SettingsRepository.novelHaveReadOperationTips] ?: false)
            }

            26 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                // An unset key reads as false.
                downstream.emit(preferences[SettingsRepository.useEmptyInviteCodeForTesting] ?: false)
            }

            27 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                // The all-zero UUID counts as no device id.
                val deviceId = preferences[SettingsRepository.deviceId]
                    ?.takeUnless { it == "00000000-0000-0000-0000-000000000000" }
                downstream.emit(deviceId?.let { DeviceId(it) })
            }

            28 -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                // An unset sensitivity falls back to 100.
                downstream.emit(preferences[SettingsRepository.horizontalSwipeSensitivity] ?: 100)
            }

            else -> {
                val preferences = value as androidx.datastore.preferences.core.MutablePreferences
                // Unlike the other boolean modes, an unset key here yields true.
                downstream.emit(preferences[SettingsRepository.developerModeLocked] ?: true)
            }
        }
    }
}
