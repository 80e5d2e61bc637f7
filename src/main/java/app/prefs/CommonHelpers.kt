package app.prefs

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.database.Cursor
import android.os.Build
import android.util.Log
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.work.impl.WorkDatabase
import androidx.work.impl.workers.ConstraintTrackingWorker
import advertisement.material.OholoApi
import app.actions.SignatureReader
import app.advertisement.AdClickHandler
import app.animatable.AnimatableValue
import app.animatable.ScaleAnimatable
import app.banner.AdvertisementBanner
import app.model.BucketSiteName
import app.bytes.ByteReader
import app.date.CalendarDate
import app.dateformat.DatePatterns
import app.di.Injection
import app.emoji.EmojiFontConfig
import app.emoji.FontRequestLoader
import app.emoji.SignatureReaderApi28
import app.geometry.OffsetPacking
import app.json.JsonInput
import app.json.JsonReader
import app.logging.Logger
import app.media.DataChecks
import app.media.ImageFrame
import app.model.AccessToken
import app.model.FilterMode
import app.module.ModuleDefinition
import app.parser.KeyframesParser
import app.parser.ValueParsers
import app.remote.ApiRequests
import app.remote.NovaRemoteDataSource
import app.remote.ResponseMapper
import app.remote.RetrofitProvider
import app.request.AdRequest
import app.shared.SharedCache
import app.sort.SortOption
import app.sqlite.PooledQuery
import app.track.SampleOutput
import app.transform.Transformation
import app.utils.DisplayUtils
import app.video.PlayerViewModel
import app.work.DataBuilder
import app.work.WorkConfiguration
import app.work.WorkData
import app.workchain.WorkChain
import app.workmodel.WorkSpec
import com.evtanex.nova.data.json.Response
import com.evtanex.nova.feature.advertisement.data.json.LogOholoData
import com.evtanex.nova.feature.advertisement.data.json.LogRequestBody
import definition.DefinitionParams
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.ArrayList
import kotlin.math.min
import kotlin.math.sqrt
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

abstract class CommonHelpers(@JvmField val kind: Int) {
    companion object {
        @JvmField
        var sharedCache: SharedCache? = null

        @JvmStatic
        fun  declareModule(moduleDeclaration: ModuleDefinition.() -> Unit): ModuleDefinition {
            val a2 = ModuleDefinition(false)
            moduleDeclaration.invoke(a2)
            return a2
        }

        @JvmStatic
        fun  wrapArray(vararg os: Any?): DefinitionParams  = DefinitionParams(os.toList())

        @JvmStatic
        fun  createLottieLayer(start: JsonReader, composition: com.airbnb.lottie.LottieComposition): AnimatableValue =
                AnimatableValue(KeyframesParser.parse(start, composition, 1f, ValueParsers.LAYER, false), 0)
        @JvmStatic
        fun  createLottieScaleAnimator(animation: JsonInput, composition: com.airbnb.lottie.LottieComposition, scaleEnabled: Boolean
        ): ScaleAnimatable =
                ScaleAnimatable(
                        KeyframesParser.parse(animation, composition, if (scaleEnabled) DisplayUtils.dpScale() else 1f, ValueParsers.SCALE, false),
                        2
                )
        @JvmStatic
        fun  createLottieRotation(start: JsonReader, composition: com.airbnb.lottie.LottieComposition): AnimatableValue =
                AnimatableValue(KeyframesParser.parse(start, composition, 1f, ValueParsers.ROTATION, false), 2)
        @JvmStatic
        fun  createLottieOpacity(start: JsonReader, composition: com.airbnb.lottie.LottieComposition): AnimatableValue =
                AnimatableValue(
                        KeyframesParser.parse(
                                start,
                                composition,
                                DisplayUtils.dpScale(),
                                ValueParsers.OPACITY,
                                true
                        ),
                        3
                )

        /**
         * The add, subtract, scale and divide helpers all unpack with offsetX/offsetY, so they
         * assume OffsetPacking.pack uses that same layout.
         */
        @JvmStatic
        fun  addOffsets(l: Long, l2: Long): Long =
                OffsetPacking.pack(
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
            source: NovaRemoteDataSource,
            accessToken: AccessToken,
            x1: Int?,
            y1: Int?,
        ): Unit {
            val retrofitProvider = Injection.inject(
                RetrofitProvider::class.java,
            ).value
            val host = source.apiService.resolveHost()
            val retrofit = retrofitProvider.createRetrofit(host)
            val api = retrofit.create(OholoApi::class.java)

            val today = DatePatterns.forPattern("yyyy-MM-dd").format(CalendarDate())
            // Without a y coordinate the default location is logged.
            val useDefaultLocation = y1 == null
            val authorization = ApiRequests.bearerHeader(accessToken)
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
            // A failed response raises here, so the function returns normally only on success.
            ResponseMapper.throwOnError(response)
            return
        }

        @JvmStatic
        fun  scaleOffset(f1: Float, l: Long): Long =
                OffsetPacking.pack(
                        offsetX(l) * f1,
                        offsetY(l) * f1
                )

        /**
         * Formats an integer count for display (e.g. 999 → "999", 1234 → "1.2千", 12345 → "1.2萬").
         */

        @JvmStatic
        fun formatCount(count: Int): String = when {
            count < 1_000 -> count.toString()
            // The String.format in "%.1f" uses the default locale, so the decimal separator can
            // differ. Negative counts take the first branch.
            count < 10_000 -> "%.1f".format(count / 1_000f) + "\u5343"
            else -> "%.1f".format(count / 10_000f) + "\u842C"
        }

        @JvmStatic
        fun  transformOffset(l: Long, transformation: Transformation): Long {
                // The transformation returns a packed value, which is split and repacked the same
                // way.
                val transformed = transformation.transform_XgqJiTY(offsetX(l), offsetY(l))
                return OffsetPacking.pack(offsetX(transformed), offsetY(transformed))
        }

        @JvmStatic
        fun  wrapConstraintTrackingRequest(spec: WorkSpec): WorkSpec {
            var rawWorkSpec = spec
            val constraints = rawWorkSpec.constraints
            val className = ConstraintTrackingWorker::class.java.name
            // The class check stops a spec from being wrapped twice. Only battery-not-low or
            // storage-not-low constraints cause wrapping.
            if (className != rawWorkSpec.workerClassName &&
                (constraints.requiresBatteryNotLow || constraints.requiresStorageNotLow)
            ) {
                // The original input is copied and the real worker class name is added under the
                // argument key. ConstraintTrackingWorker can then delegate to that worker.
                val builder = DataBuilder(0)
                builder.putAll(rawWorkSpec.input.values)
                val wrapperData = builder.values
                wrapperData.put(
                    "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
                    rawWorkSpec.workerClassName
                )
                val wrapperData2 = WorkData(wrapperData)
                DataChecks.validate(wrapperData2)
                rawWorkSpec = WorkSpec.withWorker(
                    rawWorkSpec,
                    ConstraintTrackingWorker::class.java.name,
                    wrapperData2,
                )
            }
            return rawWorkSpec
        }

        /**
         * Converts YUV 420 to NV21.
         */
        @JvmStatic
        fun yuv420ToNv21( image: ImageFrame): ByteArray {
            val vkPlanes = image.planes()
            val yPlane = vkPlanes[0]
            val uPlane = vkPlanes[1]
            val vPlane = vkPlanes[2]
            var buffer: ByteBuffer = yPlane.buffer()
            var buffer2: ByteBuffer = uPlane.buffer()
            var buffer3: ByteBuffer = vPlane.buffer()
            buffer.rewind()
            buffer2.rewind()
            buffer3.rewind()
            var remaining = buffer.remaining()
            // The length counts the Y buffer's remaining bytes, row padding included, plus
            // width*height/2 for chroma, so it is never under width*height*3/2. For 640x480 with
            // no padding that is 307200 + 153600 = 460800.
            val nv21 = ByteArray(remaining + image.width * image.height / 2)

            // Add the full y buffer to the array. If rowStride > 1, some padding may be skipped.
            var pos = 0
            for (row in 0 until image.height) {
                buffer.get(nv21, pos, image.width)
                pos += image.width
                // Skip the row padding by moving to the next row start (rowStride - width bytes
                // on). It is clamped to the buffer size because the last row may have no padding,
                // and ByteBuffer.position throws past the limit.
                buffer.position(
                    min(
                        remaining,
                        buffer.position() - image.width + yPlane.rowStride(),
                    ),
                )
            }

            // Interleave the u and v frames, filling up the rest of the buffer. Use two line buffers to
            // perform faster bulk gets from the byte buffers.
            val chromaHeight = image.height / 2
            val chromaWidth = image.width / 2
            val vRowStride = vPlane.rowStride()
            val uRowStride = uPlane.rowStride()
            val vPixelStride = vPlane.pixelStride()
            val uPixelStride = uPlane.pixelStride()
            val vLineBuffer = ByteArray(vRowStride)
            val uLineBuffer = ByteArray(uRowStride)
            // NV21 stores chroma as interleaved V,U pairs, V first. Odd widths or heights lose
            // their last chroma column or row to integer division.
            for (row in 0 until chromaHeight) {
                // The last chroma row can be shorter than rowStride, so the read is clamped to
                // what remains.
                buffer3.get(vLineBuffer, 0, min(vRowStride, buffer3.remaining()))
                buffer2.get(uLineBuffer, 0, min(uRowStride, buffer2.remaining()))
                var vLineBufferPosition = 0
                var uLineBufferPosition = 0
                for (col in 0 until chromaWidth) {
                    nv21[pos++] = vLineBuffer[vLineBufferPosition]
                    nv21[pos++] = uLineBuffer[uLineBufferPosition]
                    // A pixel stride of 1 means planar chroma and 2 means U and V already share
                    // one buffer. Either way column c is read at c*pixelStride.
                    vLineBufferPosition += vPixelStride
                    uLineBufferPosition += uPixelStride
                }
            }
            return nv21
        }

        private const val COUNTRY_CODE_USA = 181

        private const val MANUFACTURER_CODE_AMERICA = 49

        private const val PROVIDER_CODE_ATSC = 47

        private const val USER_ID_GA94 = 0x47413934
        private const val USER_DATA_TYPE_CODE_MPEG_CC = 3

        private const val TIME_UNSET = -9223372036854775807L

        @Composable
        @JvmStatic
        fun AdvertisementContainer(modifier: Modifier) {
            val clickHandler = koinInject<AdClickHandler>()
            val viewModel = koinViewModel<PlayerViewModel>()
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
            else -> throw kotlin.NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun getPageOffset(
            state: PagerState,
            currentPage: Int,
        ) = (state.currentPage - currentPage).toFloat() + state.currentPageOffsetFraction

        @JvmStatic
        fun checkContentUriTriggerLimit(
            workDatabase: WorkDatabase,
            configuration: WorkConfiguration,
            continuation: WorkChain,
        ) {
            // Content URI triggers rely on JobScheduler support that starts at API 24, so older
            // devices have no limit to enforce.
            if (Build.VERSION.SDK_INT < 24) {
                return
            }
            val continuations = mutableListOf(continuation)
            var newJobsCount = 0
            while (continuations.isNotEmpty()) {
                // Only the given chain's own work items are counted. Nothing else is pushed onto
                // the list.
                val current = continuations.removeLast()
                newJobsCount += current.work.count { it.workSpec.constraints.hasContentUriTriggers() }
            }
            if (newJobsCount == 0) {
                return
            }
            val workSpecDao = workDatabase.w()
            // Counts stored specs that have content URI triggers, leaving out states 2, 3 and 5.
            val query = PooledQuery.acquire(
                0,
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
            )
            val database = workSpecDao.database
            database.assertNotSuspendingTransaction()
            val cursor: Cursor = database.query(query, null)
            var contentUriWorkersCount = 0
            try {
                if (cursor.moveToFirst()) {
                    contentUriWorkersCount = cursor.getInt(0)
                }
            } finally {
                // The cursor and the pooled query are released even if reading the count throws.
                cursor.close()
                query.release()
            }
            val scheduledLimit = configuration.contentUriTriggerWorkersLimit
            // Reaching the limit exactly is allowed. For example, with a limit of 8, 6 already
            // enqueued and 3 new, this throws.
            if (contentUriWorkersCount + newJobsCount > scheduledLimit) {
                throw IllegalArgumentException(
                    "Too many workers with contentUriTriggers are enqueued:\n" +
                        "contentUriTrigger workers limit: $scheduledLimit;\n" +
                        "already enqueued count: $contentUriWorkersCount;\n" +
                        "current enqueue operation count: $newJobsCount.\n" +
                        "To address this issue you can: \n" +
                        "1. enqueue less workers or batch some of workers with content uri triggers together;\n" +
                        "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                        "Please beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed.",
                )
            }
        }

        @JvmStatic
        fun parseSeiMessages(
            pesTimeUs: Long,
            seiPayload: ByteReader,
            outputs: Array<SampleOutput>,
        ) {
            // A single trailing byte is never parsed as a message header.
            while (seiPayload.bytesLeft() > 1) {
                var payloadType = 0
                // Type and size are each a sum of bytes, where a 255 byte means another byte
                // follows. For example 255, 255, 10 gives 520. If the data ends inside the field,
                // the value becomes -1.
                do {
                    if (seiPayload.bytesLeft() == 0) {
                        payloadType = -1
                        break
                    }
                    val payloadByte = seiPayload.readUnsignedByte()
                    payloadType += payloadByte
                } while (payloadByte == 255)

                var payloadSize = 0
                do {
                    if (seiPayload.bytesLeft() == 0) {
                        payloadSize = -1
                        break
                    }
                    val payloadByte = seiPayload.readUnsignedByte()
                    payloadSize += payloadByte
                } while (payloadByte == 255)

                // Measured from just after the header, so the next message is found however much
                // of this payload was read.
                var nextPayloadPosition = seiPayload.position + payloadSize
                if (payloadSize == -1 || payloadSize > seiPayload.bytesLeft()) {
                    Logger.warn(
                        "CeaUtil",
                        "Skipping remainder of malformed SEI NAL unit.",
                    )
                    // Jumping to the limit ends the outer loop, so nothing after a bad header is
                    // parsed.
                    nextPayloadPosition = seiPayload.limit
                } else if (payloadType == 4 && payloadSize >= 8) {
                    val countryCode = seiPayload.readUnsignedByte()
                    val providerCode = seiPayload.readUnsignedShort()
                    var userIdentifier = 0
                    // The 4-byte user identifier is present only for MANUFACTURER_CODE_AMERICA.
                    // ATSC instead has one byte skipped after the type code.
                    if (providerCode == MANUFACTURER_CODE_AMERICA) {
                        userIdentifier = seiPayload.readInt()
                    }
                    val userDataTypeCode = seiPayload.readUnsignedByte()
                    if (providerCode == PROVIDER_CODE_ATSC) {
                        seiPayload.skipBytes(1)
                    }
                    val captionDataProcessed =
                        countryCode == COUNTRY_CODE_USA &&
                            (providerCode == MANUFACTURER_CODE_AMERICA || providerCode == PROVIDER_CODE_ATSC) &&
                            userDataTypeCode == USER_DATA_TYPE_CODE_MPEG_CC &&
                            (
                                providerCode != MANUFACTURER_CODE_AMERICA ||
                                    userIdentifier == USER_ID_GA94
                                ) // If the provider is ATSC, it's always GA94
                    if (captionDataProcessed) {
                        consumeCaptionData(pesTimeUs, seiPayload, outputs)
                    }
                }
                // Always resynchronise on the declared size, whether or not caption data was
                // consumed.
                seiPayload.setPosition(nextPayloadPosition)
            }
        }

        @JvmStatic
        fun consumeCaptionData(
            pesTimeUs: Long,
            captionBuffer: ByteReader,
            outputs: Array<SampleOutput>,
        ) {
            val header = captionBuffer.readUnsignedByte()
            // Caption bytes are present only when bit 0x40 is set. The low 5 bits count 3-byte
            // entries, so header 0x42 gives 6 bytes.
            if (header and 0x40 != 0) {
                captionBuffer.skipBytes(1)
                val captionDataSize = (header and 0x1F) * 3
                val position = captionBuffer.position
                for (output in outputs) {
                    // Rewind for each output so every output receives the same caption bytes.
                    captionBuffer.setPosition(position)
                    output.sampleData(
                        captionDataSize,
                        captionBuffer,
                    )

                    // Metadata is written only when a timestamp is known. TIME_UNSET equals
                    // Long.MIN_VALUE + 1.
                    if (pesTimeUs != TIME_UNSET) {
                        output.sampleMetadata(pesTimeUs, 1, captionDataSize, 0, null)
                    }
                }
            }
        }

        @JvmStatic
        fun shortsToBytes(payload: ShortArray): ByteArray {
            // toByte keeps the low 8 bits, so 300 becomes 44. Only values 0..255 survive a round
            // trip through bytesToShorts.
            var bytes = ByteArray(payload.size) { i ->
                payload[i].toByte()
            }
            return bytes
        }

        @JvmStatic
        fun bytesToShorts(payload: ByteArray): ShortArray {
            // Bytes are read unsigned, so byte -1 becomes 255 and results are always 0..255.
            var output = ShortArray(payload.size) { i ->
                payload[i].toUByte().toShort()
            }
            return output
        }

        @JvmStatic
        fun shorts2dToBytes(payload: Array<ShortArray>): Array<ByteArray> {
            // Every row is sized from the first row. An empty outer array throws, longer rows are
            // cut short and shorter rows throw. The 2D and 3D converters below follow the same
            // rule.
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

        @JvmStatic
        fun createEmojiConfig(context: Context): EmojiFontConfig? {
            val signatureReader: SignatureReader =
                when {
                    // From API 28 signatures are read through SignatureReaderApi28.
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P ->
                        SignatureReaderApi28()
                    else -> SignatureReader()
                }
            val packageManager = context.packageManager
            Preconditions.checkNotNull(
                packageManager,
                "Package manager required to locate emoji font provider",
            )
            val fontProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val fontProviders: List<ResolveInfo> =
                packageManager.queryIntentContentProviders(fontProviderIntent, 0)
            var providerInfo: ProviderInfo? = null
            // Only a provider from a system-flagged application is used, and the first such match
            // wins. If there is none, the result is null.
            for (info in fontProviders) {
                val providerPackage = info.providerInfo
                if (providerPackage === null) {
                    continue
                }
                val applicationInfo = providerPackage.applicationInfo
                if (applicationInfo !== null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) ==
                    ApplicationInfo.FLAG_SYSTEM
                ) {
                    providerInfo = providerPackage
                    break
                }
            }
            val request: FontRequest? = providerInfo?.let {
                try {
                    val authority = it.authority
                    val providerPackageName = it.packageName
                    val signingCertificates: Array<Signature> =
                        signatureReader.readSignatures(packageManager, providerPackageName)
                    val signingCertificateBytes = ArrayList<ByteArray>()
                    for (signature in signingCertificates) {
                        signingCertificateBytes.add(signature.toByteArray())
                    }
                    val certs: List<List<ByteArray>> =
                        java.util.Collections.singletonList(signingCertificateBytes)
                    FontRequest(
                        authority,
                        providerPackageName,
                        "emojicompat-emoji-font",
                        certs,
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            }
            return request?.let {
                EmojiFontConfig(FontRequestLoader(context, it))
            }
        }

        @JvmStatic
        fun divideOffset(
            scalar: Float,
            v: Long,
        ): Long =
            OffsetPacking.pack(
                offsetX(v) / scalar,
                offsetY(v) / scalar,
            )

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
            // Every element is compared with no early exit. Arrays of different length are
            // unequal.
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
                areEqual = areEqual && shortArrayEquals(input0[i], input1[i])
            }
            return areEqual
        }

        /**
         * Requests an advertisement from the backend.
         */

        @JvmStatic
        suspend fun requestAdvertisement(
            source: NovaRemoteDataSource,
            request: AdRequest,
        ): Response {
            val retrofitProvider = Injection.inject(
                RetrofitProvider::class.java,
            ).value
            val host = source.apiService.resolveHost()
            val retrofit = retrofitProvider.createRetrofit(host)
            val api = retrofit.create(OholoApi::class.java)
            val siteName: BucketSiteName? = request.siteName
            // Ids follow BucketSiteName declaration order and are not simply ordinal + 1 (ordinals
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
            val response = api.fetchOholoMaterial(
                materialTypeId,
                request.locationX,
                request.locationY,
            )
            ResponseMapper.throwOnError(response)
            return response
        }

        @JvmStatic
        fun normalizeOffset(v: Long): Long {
            val distance =
                sqrt(
                    offsetX(v) * offsetX(v) + offsetY(v) * offsetY(v),
                )
            // For example (3, 4) has length 5 and normalizes to (0.6, 0.8).
            require(distance > 0f) { "Can't get the direction of a 0-length vector" }
            return divideOffset(distance, v)
        }

        /**
         * A packed offset holds the x float's bits in the high 32 bits and the y float's bits in
         * the low 32 bits.
         */
        @JvmStatic
        inline fun  offsetX(l: Long): Float =
                Float.fromBits(
                        (l shr 32).toInt()
                )

        @JvmStatic
        inline fun  offsetY(l: Long): Float =
                Float.fromBits(
                        (l and 4294967295L).toInt()
                )

        @JvmStatic
        fun  subtractOffsets(l: Long, l2: Long): Long =
                OffsetPacking.pack(
                        offsetX(l) - offsetX(l2),
                        offsetY(l) - offsetY(l2)
                )

    }

    override fun hashCode(): Int = when (kind) {
        // With kind 1, all instances of one class share a hash and a string. An anonymous class
        // has no simple name, so !! throws.
        1 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        1 -> this::class.simpleName!!
        else -> super.toString()
    }

    abstract fun findMethod(
        clazz: Class<*>,
        field: Field,
    ): Method

    abstract fun findConstructor(clazz: Class<*>): Constructor<*>?

    abstract fun listNames(clazz: Class<*>): Array<String>?

    abstract fun isSupportedType(type: Class<*>): Boolean

}
