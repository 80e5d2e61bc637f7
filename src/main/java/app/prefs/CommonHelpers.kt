/*
 * Gathers static helpers for Java callers: Koin module and parameter builders, math on two floats
 * packed into one Long (x in the high 32 bits, y in the low 32), byte/short array conversions up
 * to three dimensions, a camera-frame YUV-to-NV21 copier, count formatting, a Compose ad banner
 * and two suspend network calls. Both network calls follow the same path: resolve a
 * RetrofitProvider from Koin, build Retrofit for the host the account service resolves, create the
 * API interface, call it, then apply throwOnError. Every offset helper reads with offsetX/offsetY
 * and writes with packFloats, so results can be fed back in. Instances carry a kind that switches
 * toString and hashCode to class-name-based values.
 */
package app.prefs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.advertisement.AdClickHandler
import app.ads.AdConfig
import app.ads.AdRequest
import app.banner.AdvertisementBanner
import app.model.FilterMode
import app.sort.SortOption
import app.video.PlayerViewModel
import com.evtanex.nova.data.json.Response
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterialResponse
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import advertisement.material.OholoApi
import androidx.camera.core.ImageProxy
import androidx.compose.ui.util.packFloats
import app.model.AccessToken
import app.remote.AccountService
import app.remote.ApiRequests
import app.remote.throwOnError
import app.remote.RetrofitProvider
import com.evtanex.nova.feature.advertisement.data.json.LogOholoData
import com.evtanex.nova.feature.advertisement.data.json.LogRequestBody
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Abstract base whose subclasses supply the reflection lookups below; kind 1 makes toString and
 * hashCode depend only on the concrete class name.
 */
abstract class CommonHelpers(@JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun  declareModule(moduleDeclaration: Module.() -> Unit): Module {
            val a2 = Module(false)
            // The declaration lambda runs right away against the new module, so its definitions
            // are already registered when the module is returned.
            moduleDeclaration.invoke(a2)
            return a2
        }

        @JvmStatic
        fun  wrapArray(vararg os: Any?): ParametersHolder  = parametersOf(*os)

        /**
         * Adds component-wise, for example (1, 2) plus (3, 4) gives (4, 6).
         */
        @JvmStatic
        fun  addOffsets(l: Long, l2: Long): Long =
                packFloats(
                        offsetX(l) + offsetX(
                                l2
                        ),
                        offsetY(l) + offsetY(l2)
                )

        /**
         * Sends an advertisement log to the backend.
         */

        @JvmStatic
        suspend fun sendAdvertisementLog(
            source: AccountService,
            accessToken: AccessToken,
            x1: Int?,
            y1: Int?,
        ): Unit {
            // inject returns a Lazy, and reading value at once resolves the provider from the
            // global Koin context on every call.
            val retrofitProvider = KoinJavaComponent.inject<RetrofitProvider>(
                RetrofitProvider::class.java,
            ).value
            val host = source.apiService.resolveHost()
            val retrofit = retrofitProvider.createRetrofit(host)
            val api = retrofit.create(OholoApi::class.java)

            // Today's date in the default time zone, printed as year-month-day.
            val today = DateTimeFormat.forPattern("yyyy-MM-dd").print(LocalDate())
            // Without a y coordinate the default location is logged.
            val useDefaultLocation = y1 == null
            val authorization = with(ApiRequests) { accessToken.bearerHeader() }
            // Sends exactly one log entry. When y1 is null, both coordinates become 10000 and a
            // fixed location string is sent. Otherwise x1 must also be non-null, or checkNotNull
            // throws IllegalStateException, and the location is empty.
            val response = api.postEventLog(
                authorization,
                LogRequestBody(
                    listOf(
                        LogOholoData(
                            1,
                            today!!,
                            if (useDefaultLocation) 10000 else checkNotNull(x1),
                            "",
                            if (useDefaultLocation) 10000 else checkNotNull(y1),
                            if (useDefaultLocation) "\u91D1\u525B\u5340" else "",
                        ),
                    ),
                ),
            )
            // The response is not returned; throwOnError is the only thing applied to it.
            response.throwOnError()
            return
        }

        /**
         * Scales both components, for example (2, -3) times 0.5 gives (1, -1.5).
         */
        @JvmStatic
        fun  scaleOffset(f1: Float, l: Long): Long =
                packFloats(
                        offsetX(l) * f1,
                        offsetY(l) * f1
                )

        /**
         * Formats an integer count for display (e.g. 999 → "999", 1234 → "1.2千", 12345 → "1.2萬").
         */

        @JvmStatic
        fun formatCount(count: Int): String = when {
            count < 1_000 -> count.toString()
            // Rounding happens after division, so 9999 gives 9.999, which prints as "10.0" with
            // the thousands suffix. "%.1f" uses the default locale's decimal mark. Negative counts
            // fall into the first branch.
            count < 10_000 -> "%.1f".format(count / 1_000f) + "\u5343"
            else -> "%.1f".format(count / 10_000f) + "\u842C"
        }

        /**
         * Converts YUV 420 to NV21.
         */
        @JvmStatic
        fun yuv420ToNv21( image: ImageProxy): ByteArray {
            val vkPlanes = image.planes
            val yPlane = vkPlanes[0]
            val uPlane = vkPlanes[1]
            val vPlane = vkPlanes[2]
            var buffer: ByteBuffer = yPlane.buffer
            var buffer2: ByteBuffer = uPlane.buffer
            var buffer3: ByteBuffer = vPlane.buffer
            buffer.rewind()
            buffer2.rewind()
            buffer3.rewind()
            // Y plane length after rewind; it bounds the row skips below and sizes the Y part of
            // the output.
            var remaining = buffer.remaining()
            // The output holds the Y bytes followed by width*height/2 interleaved chroma bytes.
            val nv21 = ByteArray(remaining + image.width * image.height / 2)

            // Add the full y buffer to the array. If rowStride > 1, some padding may be skipped.
            var pos = 0
            // Copies width bytes per row, then moves to the next row start. With width 640 and
            // rowStride 704, the position after the copy is row*704+640; subtracting 640 and
            // adding 704 lands on the next row. The min keeps the last move within the buffer.
            for (row in 0 until image.height) {
                buffer.get(nv21, pos, image.width)
                pos += image.width
                buffer.position(
                    min(
                        remaining,
                        buffer.position() - image.width + yPlane.rowStride,
                    ),
                )
            }

            // Interleave the u and v frames, filling up the rest of the buffer. Use two line buffers to
            // perform faster bulk gets from the byte buffers.
            val chromaHeight = image.height / 2
            val chromaWidth = image.width / 2
            val vRowStride = vPlane.rowStride
            val uRowStride = uPlane.rowStride
            val vPixelStride = vPlane.pixelStride
            val uPixelStride = uPlane.pixelStride
            val vLineBuffer = ByteArray(vRowStride)
            val uLineBuffer = ByteArray(uRowStride)
            // V is written before U for each pixel pair, which is the NV21 byte order.
            for (row in 0 until chromaHeight) {
                // Reads one chroma row in bulk; the last row may be shorter than the stride, hence
                // the min with remaining.
                buffer3.get(vLineBuffer, 0, min(vRowStride, buffer3.remaining()))
                buffer2.get(uLineBuffer, 0, min(uRowStride, buffer2.remaining()))
                var vLineBufferPosition = 0
                var uLineBufferPosition = 0
                for (col in 0 until chromaWidth) {
                    nv21[pos++] = vLineBuffer[vLineBufferPosition]
                    nv21[pos++] = uLineBuffer[uLineBufferPosition]
                    // With a pixelStride of 2, the strides pick every second byte of the row
                    // buffer.
                    vLineBufferPosition += vPixelStride
                    uLineBufferPosition += uPixelStride
                }
            }
            return nv21
        }

        @Composable
        @JvmStatic
        fun AdvertisementContainer(modifier: Modifier) {
            // Both are resolved from Koin during composition; the view model is scoped to the
            // current ViewModel owner.
            val clickHandler = koinInject<AdClickHandler>()
            val viewModel = koinViewModel<PlayerViewModel>()
            // collectAsState starts from an empty list, so the banner first renders with no ads
            // until the flow emits.
            AdvertisementBanner(
                viewModel.advertisements.collectAsState(emptyList()).value.toList(),
                modifier,
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(bottom = 4.dp),
                onClick = { advertisement -> clickHandler.onAdvertisementClick(advertisement) },
            )
        }

        @JvmStatic
        fun toSortOption(mode: FilterMode): SortOption = when (mode.ordinal) {
            0 -> SortOption.MostViewed
            1 -> SortOption.MostLiked
            2 -> SortOption.Latest
            3 -> SortOption.Oldest
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Signed distance of a page from the pager's position. For example, with currentPage 3,
         * the page argument 1 and a fraction of 0.25, the result is 2.25.
         */
        @JvmStatic
        fun getPageOffset(
            state: PagerState,
            currentPage: Int,
        ) = (state.currentPage - currentPage).toFloat() + state.currentPageOffsetFraction

        @JvmStatic
        fun shortsToBytes(payload: ShortArray): ByteArray {
            // toByte keeps the low 8 bits, so 255 becomes -1 and 300 becomes 44.
            var bytes = ByteArray(payload.size) { i ->
                payload[i].toByte()
            }
            return bytes
        }

        @JvmStatic
        fun bytesToShorts(payload: ByteArray): ShortArray {
            // Reads each byte as unsigned, so -1 becomes 255; values 0 to 255 survive a round trip
            // through shortsToBytes.
            var output = ShortArray(payload.size) { i ->
                payload[i].toUByte().toShort()
            }
            return output
        }

        @JvmStatic
        fun shorts2dToBytes(payload: Array<ShortArray>): Array<ByteArray> {
            // The column count comes from the first row, and the inner loop uses it for every row;
            // an empty outer array throws at payload[0].
            val columns = payload[0].size
            var bytes = Array(payload.size) { _ ->
                ByteArray(columns)
            }
            for (index0 in payload.indices) {
                for (index1 in 0 until payload[0].size) {
                    bytes[index0][index1] = payload[index0][index1].toByte()
                }
            }
            return bytes
        }

        @JvmStatic
        fun bytes2dToShorts(payload: Array<ByteArray>): Array<ShortArray> {
            val columns = payload[0].size
            var output = Array(payload.size) { _ ->
                ShortArray(columns)
            }
            for (index0 in payload.indices) {
                for (index1 in 0 until payload[0].size) {
                    output[index0][index1] = payload[index0][index1].toUByte().toShort()
                }
            }
            return output
        }

        @JvmStatic
        fun shorts3dToBytes(payload: Array<Array<ShortArray>>): Array<Array<ByteArray>> {
            // Both inner sizes come from the first element, as in the 2D version.
            val rows = payload[0].size
            val columns = payload[0][0].size
            var bytes = Array(payload.size) { _ ->
                Array(rows) { _ ->
                    ByteArray(columns)
                }
            }
            for (index0 in payload.indices) {
                for (index1 in 0 until payload[0].size) {
                    for (index2 in 0 until payload[0][0].size) {
                        bytes[index0][index1][index2] = payload[index0][index1][index2].toByte()
                    }
                }
            }
            return bytes
        }

        @JvmStatic
        fun bytes3dToShorts(payload: Array<Array<ByteArray>>): Array<Array<ShortArray>> {
            val rows = payload[0].size
            val columns = payload[0][0].size
            var output = Array(payload.size) { _ ->
                Array(rows) { _ ->
                    ShortArray(columns)
                }
            }
            for (index0 in payload.indices) {
                for (index1 in 0 until payload[0].size) {
                    for (index2 in 0 until payload[0][0].size) {
                        output[index0][index1][index2] =
                            payload[index0][index1][index2].toUByte().toShort()
                    }
                }
            }
            return output
        }

        /**
         * Float division by zero gives infinite components, or NaN where a component is 0.
         */
        @JvmStatic
        fun divideOffset(
            scalar: Float,
            v: Long,
        ): Long =
            packFloats(
                offsetX(v) / scalar,
                offsetY(v) / scalar,
            )

        /**
         * For example, (1, 2)·(3, 4) = 1*3 + 2*4 = 11.
         */
        @JvmStatic
        fun dotProduct(
            v1: Long,
            v2: Long,
        ): Float = offsetX(v1) * offsetX(v2) + offsetY(v1) * offsetY(v2)

        @JvmStatic
        fun shortArrayEquals(
            input0: ShortArray,
            input1: ShortArray,
        ): Boolean {
            if (input0.size != input1.size) {
                return false
            }
            var matches = true
            // Visits every index from last to first; once a mismatch sets matches to false, the &&
            // skips the remaining comparisons, but the loop still runs to index 0.
            for (i in input0.size - 1 downTo 0) {
                matches = matches && (input0[i] == input1[i])
            }
            return matches
        }

        @JvmStatic
        fun shortMatrixEquals(
            input0: Array<ShortArray>,
            input1: Array<ShortArray>,
        ): Boolean {
            if (input0.size != input1.size) {
                return false
            }
            var areEqual = true
            for (i in input0.size - 1 downTo 0) {
                // Rows are compared with shortArrayEquals, so rows of different lengths count as
                // unequal.
                areEqual = areEqual && shortArrayEquals(input0[i], input1[i])
            }
            return areEqual
        }

        /**
         * Requests an advertisement from the backend.
         */

        @JvmStatic
        suspend fun requestAdvertisement(
            source: AccountService,
            request: AdRequest,
        ): Response {
            // Same Koin, host and Retrofit setup as sendAdvertisementLog.
            val retrofitProvider = KoinJavaComponent.inject<RetrofitProvider>(
                RetrofitProvider::class.java,
            ).value
            val host = source.apiService.resolveHost()
            val retrofit = retrofitProvider.createRetrofit(host)
            val api = retrofit.create(OholoApi::class.java)
            val siteName: AdConfig? = request.placement
            // Ids follow AdConfig declaration order and are not simply ordinal + 1 (ordinals
            // 10, 11 and 12 map to 12, 13 and 11). Reordering the enum changes the ids sent. A
            // null site sends a null id.
            val materialTypeId: Int? = when (siteName?.ordinal) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                10 -> 12
                11 -> 13
                12 -> 11
                13 -> 14
                14 -> 15
                else -> null
            }
            // The result is cast, so a Response of any other type throws ClassCastException.
            val response = api.fetchOholoMaterial(
                materialTypeId,
                request.page,
                request.pageSize,
            ) as OholoMaterialResponse
            // An error is raised here, before the response is returned.
            response.throwOnError()
            return response
        }

        @JvmStatic
        fun normalizeOffset(v: Long): Long {
            val distance =
                sqrt(
                    offsetX(v) * offsetX(v) + offsetY(v) * offsetY(v),
                )
            // Rejects a zero vector with IllegalArgumentException; a NaN component also fails,
            // because NaN > 0 is false.
            require(distance > 0f) { "Can't get the direction of a 0-length vector" }
            return divideOffset(distance, v)
        }

        /**
         * Reinterprets the high 32 bits as float bits, with no numeric conversion.
         */
        @JvmStatic
        inline fun  offsetX(l: Long): Float =
                Float.fromBits(
                        (l shr 32).toInt()
                )

        /**
         * The mask keeps only the low 32 bits before they are reinterpreted as a float.
         */
        @JvmStatic
        inline fun  offsetY(l: Long): Float =
                Float.fromBits(
                        (l and 4294967295L).toInt()
                )

        /**
         * Subtracts component-wise, for example (5, 1) minus (2, 3) gives (3, -2).
         */
        @JvmStatic
        fun  subtractOffsets(l: Long, l2: Long): Long =
                packFloats(
                        offsetX(l) - offsetX(l2),
                        offsetY(l) - offsetY(l2)
                )

    }

    /**
     * With kind 1, every instance of the same subclass hashes alike, consistent with the
     * class-name toString below.
     */
    override fun hashCode(): Int = when (kind) {
        1 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        1 -> this::class.simpleName!!
        else -> super.toString()
    }

    /**
     * Must return a Method for the given class and field; the return type is non-null.
     */
    abstract fun findMethod(
        clazz: Class<*>,
        field: Field,
    ): Method

    /**
     * Nullable, unlike findMethod.
     */
    abstract fun findConstructor(clazz: Class<*>): Constructor<*>?

    abstract fun listNames(clazz: Class<*>): Array<String>?

    abstract fun isSupportedType(type: Class<*>): Boolean

}
