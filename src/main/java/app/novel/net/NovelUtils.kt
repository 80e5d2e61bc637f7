/*
 * Top-level helpers that share no state except lazily created executor singletons.
 * readEncodedValue decodes a tagged value and takes its durations from readDuration, while
 * polyMultiplyMod builds carry-less multiplication on polyMod, which rests on highestBitIndex.
 * Each suspend network call resolves a host, builds a NovelApi or favorites client and sends a
 * bearer header. It then checks the response with throwOnError and rethrows any failure through
 * toNovaException. formatMessage fills "{}" placeholders and hands each argument to
 * appendParameter, and the date helpers choose month-day or year-month-day text from the years
 * involved.
 */
package app.novel.net

import action.ClickAction
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.content.FileProvider
import androidx.core.util.Pair
import animation.AnimateBlock
import animation.AnimationController
import animation.SnapToBlock
import app.di.ServiceLocator
import app.format.formatCount
import app.model.AccessToken
import app.model.AdvertisingIdException
import app.model.MediaItem
import app.model.Pagination
import app.model.SplashAdException
import app.novel.NovelApi
import app.remote.NovaRemoteDataSource
import app.remote.RetrofitProvider
import app.remote.bearerHeader
import app.remote.throwOnError
import app.remote.toNovaException
import app.state.FlowBinding
import app.ui.ChapterModel
import channel.BlockFlow
import com.airbnb.lottie.LottieComposition
import com.google.android.material.datepicker.l0_2
import com.evtanex.nova.data.remote.AddFavoriteNovelRequest
import com.evtanex.nova.feature.novel.data.json.ViewNovelChapterRequest
import concurrent.CoroutineResolver
import concurrent.FutureAdapter
import diagnostics.Reporter
import duration.DurationScale
import encoding.EncodedReader
import encoding.EncodedString
import encoding.EncodedWrapper
import executor.DirectExecutor
import executor.HandlerExecutor
import executor.IoExecutor
import executor.MainThreadExecutor
import executor.SequentialExecutor
import flow.DataFlow
import flow.withBufferCapacity
import java.io.Closeable
import java.io.DataInput
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import logging.FormattedMessage
import timing.ThrottleBlock

/**
 * Reads a duration in milliseconds. The top two bits of the first byte select the encoding:
 * 30-minute units, minutes, seconds or a raw long.
 */
@Throws(IOException::class)
fun readDuration(dataInput: DataInput): Long {
    // The first byte is read unsigned, giving 0..255, so first shr 6 is always 0..3 and the else
    // branch handles exactly tag 0.
    val first = dataInput.readUnsignedByte()
    val units: Long
    val factor: Long
    when (first shr 6) {
        1 -> {
            // first shl 26 keeps only the low 6 bits, at bits 26..31. The arithmetic shr 2 moves
            // them to 24..29 and sign-extends from bit 5 of the first byte, so four bytes hold a
            // signed 30-bit minute count. Example: bytes 0x40 0x00 0x00 0x05 give 5 minutes, which
            // is 300000 ms.
            val high = (first shl 26 shr 2) or
                    (dataInput.readUnsignedByte() shl 16) or
                    (dataInput.readUnsignedByte() shl 8)
            units = (dataInput.readUnsignedByte() or high).toLong()
            factor = 60000L
        }
        2 -> {
            // This is the same trick in 64 bits. The low 6 bits land at 58..63, shr 26 moves them
            // to 32..37 with sign extension, and four more bytes fill bits 0..31, so five bytes
            // hold a signed 38-bit second count.
            units = ((first.toLong() shl 58) shr 26) or
                    (dataInput.readUnsignedByte().toLong() shl 24) or
                    (dataInput.readUnsignedByte() shl 16).toLong() or
                    (dataInput.readUnsignedByte() shl 8).toLong() or
                    dataInput.readUnsignedByte().toLong()
            factor = 1000L
        }
        // Tag 3 is followed by an 8-byte big-endian long that is already in milliseconds, nine
        // bytes in all.
        3 -> return dataInput.readLong()
        else -> {
            // In the single-byte form the low 6 bits are sign-extended to -32..31 half-hour units.
            // Example: 0x02 gives 2 * 1800000 = 3600000 ms, and 0x3F gives -1, which is -1800000
            // ms.
            units = (first shl 26 shr 26).toLong()
            factor = 1800000L
        }
    }
    return units * factor
}

/**
 * Counts become display text through formatCount, and the item itself is passed as well, so the
 * model keeps a reference to its source.
 */
fun MediaItem.toChapterModel(): ChapterModel {
    val favoriteBinding = FlowBinding(favoriteState, 3)
    val likeBinding = FlowBinding(likeState, 4)
    val viewCountText = formatCount(viewCount)
    val commentCountText = formatCount(commentCount)
    return ChapterModel(
        id,
        viewCountText,
        commentCountText,
        updatedAt,
        createdAt,
        favoriteBinding,
        likeBinding,
        visibility,
        userId,
        userAvatar,
        this,
        tags,
        mediaUrl,
    )
}

/**
 * Returns the zero-based position of the highest set bit, or -1 for 0. The unsigned shift makes
 * any negative value return 31. Example: 0b1011 takes four shifts and returns 3.
 */
fun highestBitIndex(value: Int): Int {
    var index = -1
    var current = value
    while (current != 0) {
        index += 1
        current = current.ushr(1)
    }
    return index
}

/** Remainder of carry-less (GF(2) polynomial) division. */
fun polyMod(dividend: Int, divisor: Int): Int {
    // A zero divisor is reported on standard error and yields 0 instead of throwing, so
    // polyMultiplyMod with a zero modulus also returns 0.
    if (divisor == 0) {
        System.err.println("Error: to be divided by 0")
        return 0
    }
    var remainder = dividend
    // Each XOR lines the divisor's top bit up with the remainder's top bit and clears it, so the
    // degree drops on every pass. A remainder of 0 has degree -1, which ends the loop. Example:
    // 0b1011 mod 0b11 goes 0b1011 to 0b0111 to 0b0001 and returns 1.
    while (highestBitIndex(remainder) >= highestBitIndex(divisor)) {
        remainder = remainder xor (divisor shl (highestBitIndex(remainder) - highestBitIndex(divisor)))
    }
    return remainder
}

/** Carry-less (GF(2) polynomial) product of [first] and [second], reduced by [modulus]. */
fun polyMultiplyMod(first: Int, second: Int, modulus: Int): Int {
    // Both operands are reduced first, so the multiplicand starts below overflow; the single XOR
    // reduction inside the loop depends on that.
    var multiplier = polyMod(first, modulus)
    var multiplicand = polyMod(second, modulus)
    var result = 0
    // A zero multiplicand makes the product 0 without entering the loop.
    if (multiplicand != 0) {
        // overflow is the modulus' top bit. Once the shifted multiplicand reaches it, XOR with the
        // modulus brings it back below that degree, so every partial product stays reduced.
        // Example with modulus 0b111: 0b10 times 0b10 shifts the multiplicand to 0b100, reduces it
        // to 0b11 and returns 0b11.
        val overflow = 1 shl highestBitIndex(modulus)
        while (multiplier != 0) {
            // This is shift-and-add: for each set bit of the multiplier, lowest first, the
            // multiplicand shifted to that bit's position is XORed into the result.
            if ((multiplier and 1) == 1) {
                result = result xor multiplicand
            }
            multiplier = multiplier ushr 1
            multiplicand = multiplicand shl 1
            if (multiplicand >= overflow) {
                multiplicand = multiplicand xor modulus
            }
        }
    }
    return result
}

@Throws(IOException::class)
fun readEncodedValue(dataInput: DataInput, id: String): ClickAction {
    // The first byte is a tag. 'C' wraps the EncodedReader.read result in an EncodedWrapper, 'P'
    // returns that result directly, and any other byte ends with IOException.
    return when (dataInput.readUnsignedByte()) {
        'C'.code -> EncodedWrapper(EncodedReader.read(dataInput, id))
        'F'.code -> {
            val str = dataInput.readUTF()
            // Arguments are evaluated left to right, so after the 'F' tag the stream holds a UTF
            // string, then the first duration, then the second. Both durations are narrowed to Int
            // with toInt.
            val sb = EncodedString(readDuration(dataInput).toInt(), id, str, readDuration(dataInput).toInt())
            // A value equal to ClickAction.DEFAULT is swapped for that shared instance, so callers
            // get the same object for every such value.
            if (sb == ClickAction.DEFAULT) {
                ClickAction.DEFAULT
            } else {
                sb
            }
        }
        'P'.code -> EncodedReader.read(dataInput, id)
        else -> throw IOException("Invalid encoding")
    }
}

@Throws(IOException::class)
suspend fun viewChapterRequest(
    nova: NovaRemoteDataSource,
    accessToken: AccessToken,
    chapterId: String,
) {
    try {
        // Each call builds a new NovelApi client for the host resolved at that moment instead of
        // keeping one.
        val retrofitProvider = ServiceLocator.inject(RetrofitProvider::class.java).value
        val url = nova.apiService.resolveHost()
        val novelS = retrofitProvider.createRetrofit(url).create(NovelApi::class.java)
        val v1 = accessToken.bearerHeader()
        val viewChapterReq = ViewNovelChapterRequest(chapterId)
        val viewChapterResponse = novelS.viewNovelChapter(v1, viewChapterReq)
        // throwOnError runs inside the try, so an error response and a transport failure both
        // leave this function as the exception made by toNovaException.
        viewChapterResponse.throwOnError()
    } catch (e: Throwable) {
        throw e.toNovaException()
    }
}

@Throws(IOException::class)
suspend fun addFavoriteNovel(
    nova: NovaRemoteDataSource,
    token: AccessToken,
    folderId: String,
) {
    try {
        // Favorites go through the client from apiService.favoriteApi() rather than a NovelApi
        // built here, and the folder id travels in a request body.
        val favoriteApi = nova.apiService.favoriteApi()
        val authHeader = token.bearerHeader()
        val req = AddFavoriteNovelRequest(folderId)

        val response = favoriteApi.addFavoriteNovel(authHeader, req)

        response.throwOnError()
    } catch (e: Throwable) {
        throw e.toNovaException()
    }
}

@Throws(IOException::class)
suspend fun removeFavoriteNovel(
    nova: NovaRemoteDataSource,
    token: AccessToken,
    folderId: String,
) {
    try {
        val novelService = nova.apiService.favoriteApi()
        val accessTokenHeader = token.bearerHeader()
        // Removal passes the folder id as a plain argument instead of wrapping it in a request
        // body.
        val res = novelService.removeFavoriteNovel(accessTokenHeader, folderId)
        res.throwOnError()
    } catch (e: Throwable) {
        throw e.toNovaException()
    }
}

@Throws(IOException::class)
suspend fun listNovels(
    nova: NovaRemoteDataSource,
    accessToken: AccessToken,
    page: Int,
    pageSize: Int,
    includeFavorites: Boolean,
    includeFeatured: Boolean,
    completed: Boolean?,
    sortBy: String?,
    includeLatest: Boolean,
    updatedWithinDays: Int,
    keyword: String?,
    mode: Int?,
    tagIds: List<String>?,
    excludeTagIds: List<String>?,
    excludeMediaIds: String?,
    excludeFolderIds: Set<String>?,
): Pagination {
    try {
        val retrofitProvider = ServiceLocator.inject(RetrofitProvider::class.java).value
        val url = nova.apiService.resolveHost()
        val novaService = retrofitProvider.createRetrofit(url).create(NovelApi::class.java)
        val authHeader = accessToken.bearerHeader()

        // Each true flag becomes 1 and each false flag becomes null rather than 0.
        val latestNovels = if (includeFavorites) 1 else null
        val rankNovels = if (includeFeatured) 1 else null
        // completed has three states: true sends 1, false sends 2 and null sends null.
        val searchNovels = if (completed == true) {
            1
        } else if (completed == false) {
            2
        } else {
            null
        }
        val listNovels = if (includeLatest) 1 else null
        // Lists are joined with commas, so ["a", "b"] becomes "a,b". A null list stays null and an
        // empty list becomes "".
        val tags = tagIds?.joinToString(",") { it }
        val excludeTags = excludeTagIds?.joinToString(",") { it }
        val excludeFolders = excludeFolderIds?.joinToString(",") { it }

        // Arguments are positional, so this order must match the parameter order of
        // NovelApi.listNovels. Note that excludeTags comes before sortBy and tags comes after
        // mode.
        val response = novaService.listNovels(
            authHeader,
            page,
            pageSize,
            latestNovels,
            rankNovels,
            searchNovels,
            excludeTags,
            sortBy,
            listNovels,
            updatedWithinDays,
            keyword,
            mode,
            tags,
            excludeMediaIds,
            excludeFolders,
        )

        response.throwOnError()
        // A missing page field or missing data makes checkNotNull throw IllegalStateException,
        // which the catch below also converts through toNovaException.
        val current = checkNotNull(response.pageResult?.current)
        val resultPageSize = checkNotNull(response.pageResult?.pageSize)
        val total = checkNotNull(response.pageResult?.total)
        val data = checkNotNull(response.data)
        // Pagination takes total before page size, the reverse of the order in which they are read
        // above.
        return Pagination(current, total, resultPageSize, data)
    } catch (e: Throwable) {
        throw e.toNovaException()
    }
}

suspend fun listWithKey(
    nova: NovaRemoteDataSource,
    accessToken: AccessToken,
    novelId: String?,
    sortBy: String?,
    page: Int,
    pageSize: Int,
): Pagination {
    try {
        val retrofitProvider = ServiceLocator.inject(RetrofitProvider::class.java).value
        val url = nova.apiService.resolveHost()
        val novelS = retrofitProvider.createRetrofit(url).create(NovelApi::class.java)
        val v1 = accessToken.bearerHeader()
        val listNovelData = novelS.listNovelChapters(v1, page, pageSize, novelId, sortBy)
        listNovelData.throwOnError()
        // The unpacking matches listNovels: the page fields and data are required, and Pagination
        // gets total before page size.
        val current = checkNotNull(listNovelData.pageResult?.current)
        val resultPageSize = checkNotNull(listNovelData.pageResult?.pageSize)
        val total = checkNotNull(listNovelData.pageResult?.total)
        val data = checkNotNull(listNovelData.data)
        return Pagination(current, total, resultPageSize, data)
    } catch (e: Throwable) {
        throw e.toNovaException()
    }
}

@Throws(IOException::class)
suspend fun fetchAccessToken(
    nova: NovaRemoteDataSource,
    accessToken: AccessToken,
    chapterId: String,
): String {
    try {
        val retrofitProvider = ServiceLocator.inject(RetrofitProvider::class.java).value
        val url = nova.apiService.resolveHost()
        val novaService = retrofitProvider.createRetrofit(url).create(NovelApi::class.java)
        val authHeader = accessToken.bearerHeader()
        // The string returned is the key field of the chapter-key response for chapterId, not the
        // caller's token.
        val key = novaService.getChapterKey(authHeader, chapterId)
        key.throwOnError()
        return checkNotNull(key.key)
    } catch (e: Throwable) {
        throw e.toNovaException()
    }
}

fun Context.shareFile(file: File) {
    // getUriForFile needs a FileProvider declared with the authority packageName + ".provider"
    // whose paths cover file; otherwise it throws IllegalArgumentException.
    val uriForFile = FileProvider.getUriForFile(this, packageName + ".provider", file)
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
    // The MIME type comes from the content resolver for the provider URI, and the read-grant flag
    // lets the receiving app open that URI.
    intent.type = contentResolver.getType(uriForFile)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null))
}

suspend fun AnimationController.snapTo(
    composition: LottieComposition? = compositionState.value,
    progress: Float,
    iteration: Int = this.iteration,
) {
    // The last-frame time is reset only when the target progress differs from the current one;
    // snapping to the same progress keeps it.
    val resetLastFrameNanos = progress != this.progress
    // The snap runs under the controller's mutex, so it is ordered against the AnimateBlock runs
    // started by animate.
    mutex.mutate(block = SnapToBlock(this, composition, progress, iteration, resetLastFrameNanos, null))
}

/**
 * Starts an animation under the controller's mutex. [defaults] holds bit flags: 0x4 takes the
 * controller's iteration count, 0x80 uses behavior 1.
 */
suspend fun AnimationController.animate(
    composition: LottieComposition?,
    iterations: Int,
    speed: Float,
    initialProgress: Float,
    behavior: Int,
    defaults: Int,
) {
    val iteration = this.iteration
    // Example: defaults = 0x84 takes iterationsState.value and behavior 1, ignoring the iterations
    // and behavior arguments.
    val resolvedIterations = if ((defaults and 4) != 0) iterationsState.value else iterations
    if ((defaults and 0x10) != 0) {
        clipSpec
    }
    val resolvedBehavior = if ((defaults and 0x80) != 0) 1 else behavior
    mutex.mutate(
        block = AnimateBlock(
            this,
            iteration,
            resolvedIterations,
            speed,
            composition,
            initialProgress,
            false,
            resolvedBehavior,
            null,
        )
    )
}

fun DataFlow.throttle(periodMillis: Long): BlockFlow {
    // The throttle block reads from the re-buffered flow, not from the receiver.
    val conflated = withBufferCapacity(-1)
    val block = ThrottleBlock(conflated, null, periodMillis)
    return BlockFlow(block, 3)
}

/** Replaces each "{}" in [pattern] with the next argument; a trailing Throwable argument is dropped. */
fun formatMessage(pattern: String?, arguments: Array<Any?>?): FormattedMessage {
    var args = arguments
    // Only the last argument is tested. When it is a Throwable it is cut off, so "x {}" with
    // arguments [e] leaves the placeholder as text.
    val last = if (args != null && args.size != 0) args[args.size - 1] else null
    val throwable = last as? Throwable
    var i = 0
    if (throwable != null) {
        if (args == null || args.size == 0) {
            throw IllegalStateException("non-sensical empty or null argument array")
        }
        val trimmedLength = args.size - 1
        // trimmed is a new array, and it stays empty when the Throwable was the only argument.
        val trimmed = arrayOfNulls<Any>(trimmedLength)
        if (trimmedLength > 0) {
            System.arraycopy(args, 0, trimmed, 0, trimmedLength)
        }
        args = trimmed
    }
    if (pattern == null) {
        return FormattedMessage(20, null, args)
    }
    if (args == null) {
        return FormattedMessage(20, pattern, null)
    }
    // The capacity adds 50 characters to the pattern length as room for the inserted values.
    val builder = StringBuilder(pattern.length + 50)
    var start = 0
    // The loop ends when the arguments run out. Any "{}" left after that stays in the output as
    // written, and extra arguments are ignored.
    while (i < args.size) {
        var index = pattern.indexOf("{}", start)
        if (index == -1) {
            // start is still 0 only when no placeholder has been found yet, so a pattern without
            // "{}" is returned unchanged.
            if (start == 0) {
                return FormattedMessage(20, pattern, args)
            }
            builder.append(pattern, start, pattern.length)
            return FormattedMessage(20, builder.toString(), args)
        }
        // One backslash before "{}" escapes the placeholder, and two backslashes escape the
        // backslash itself. Example: the text a\\{} with [5] keeps one backslash and gives a\5.
        if (index != 0 && pattern[index - 1] == '\\') {
            if (index >= 2 && pattern[index - 2] == '\\') {
                builder.append(pattern, start, index - 1)
                appendParameter(builder, args[i], HashMap())
                index += 2
            } else {
                // Escaped placeholder: emit it literally and keep the argument for the next one.
                i--
                builder.append(pattern, start, index - 1)
                // Example: x \{} {} with [5] gives x {} 5. Only '{' is written here and index
                // moves onto the '}', which is copied as text on the next pass.
                builder.append('{')
                index++
            }
        } else {
            builder.append(pattern, start, index)
            appendParameter(builder, args[i], HashMap())
            index += 2
        }
        start = index
        i++
    }
    // Everything after the last placeholder used is copied unchanged, including any unused
    // placeholders.
    builder.append(pattern, start, pattern.length)
    // The returned arguments are the trimmed array, so a trailing Throwable is not carried into
    // the result.
    return FormattedMessage(20, builder.toString(), args)
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid element indexes run from 0 to size - 1, so size 0 rejects every index.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    // A position may equal size, the slot just past the last element.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Bounds are checked before order, so (5, 3, 10) gives IllegalArgumentException while (-1, -2,
    // 10) gives IndexOutOfBoundsException.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        // With no pending cause, an exception thrown by close propagates to the caller.
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                // With a pending cause, a close failure is attached to it as suppressed and not
                // thrown, so the caller's original exception is the one that propagates.
                cause.addSuppressed(closeException)
            }
        }
    }
}

fun convertDuration(d: Double, sourceUnit: DurationScale, targetUnit: DurationScale): Double {
    val targetTimeUnit = targetUnit.timeUnit
    val sourceTimeUnit = sourceUnit.timeUnit
    // TimeUnit.convert truncates, so this is the number of target units in one source unit, or 0
    // when the source unit is finer. Example: seconds to milliseconds gives 1000, and the value is
    // multiplied by it.
    val sourceInTargets = targetTimeUnit.convert(1L, sourceTimeUnit)
    if (sourceInTargets > 0L) {
        return d * sourceInTargets
    }
    // For a finer source unit the value is divided by how many source units make one target unit.
    // Example: 1500 ms to seconds is 1500 / 1000 = 1.5.
    return d / sourceTimeUnit.convert(1L, targetTimeUnit)
}

fun convertDuration(d: Long, sourceUnit: DurationScale, targetUnit: DurationScale): Long {
    // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE on
    // overflow, so 1500 ms becomes 1 second.
    return targetUnit.timeUnit.convert(d, sourceUnit.timeUnit)
}

fun appendParameter(builder: StringBuilder, value: Any?, seen: HashMap<Any, Any?>) {
    if (value == null) {
        builder.append("null")
        return
    }
    // Non-arrays use toString. A toString that throws is reported and replaced by "[FAILED
    // toString()]", so formatting carries on.
    if (!value.javaClass.isArray) {
        try {
            builder.append(value.toString())
        } catch (e: Throwable) {
            Reporter.report(
                "SLF4J: Failed toString() invocation on an object of type [" + value.javaClass.name + "]",
                e
            )
            builder.append("[FAILED toString()]")
        }
        return
    }
    when (value) {
        is BooleanArray -> {
            builder.append('[')
            for (i in value.indices) {
                builder.append(value[i])
                if (i != value.size - 1) {
                    builder.append(", ")
                }
            }
            builder.append(']')
        }
        is ByteArray -> {
            builder.append('[')
            for (i in value.indices) {
                // Bytes are written as int values, so an array of 1 and -2 prints as [1, -2]
                // rather than as characters.
                builder.append(value[i].toInt())
                if (i != value.size - 1) {
                    builder.append(", ")
                }
            }
            builder.append(']')
        }
        is CharArray -> {
            builder.append('[')
            for (i in value.indices) {
                builder.append(value[i])
                if (i != value.size - 1) {
                    builder.append(", ")
                }
            }
            builder.append(']')
        }
        is ShortArray -> {
            builder.append('[')
            for (i in value.indices) {
                builder.append(value[i].toInt())
                if (i != value.size - 1) {
                    builder.append(", ")
                }
            }
            builder.append(']')
        }
        is IntArray -> {
            builder.append('[')
            for (i in value.indices) {
                builder.append(value[i])
                if (i != value.size - 1) {
                    builder.append(", ")
                }
            }
            builder.append(']')
        }
        is LongArray -> {
            builder.append('[')
            for (i in value.indices) {
                builder.append(value[i])
                if (i != value.size - 1) {
                    builder.append(", ")
                }
            }
            builder.append(']')
        }
        is FloatArray -> {
            builder.append('[')
            for (i in value.indices) {
                builder.append(value[i])
                if (i != value.size - 1) {
                    builder.append(", ")
                }
            }
            builder.append(']')
        }
        is DoubleArray -> {
            builder.append('[')
            for (i in value.indices) {
                builder.append(value[i])
                if (i != value.size - 1) {
                    builder.append(", ")
                }
            }
            builder.append(']')
        }
        else -> {
            // Object arrays recurse through appendParameter with the shared seen map. Arrays
            // compare by identity, so the map tracks exactly the arrays currently being printed.
            val array = value as Array<*>
            builder.append('[')
            // Arrays already being printed are shown as "..." to stop self-references.
            if (!seen.containsKey(array)) {
                seen[array] = null
                for (i in array.indices) {
                    appendParameter(builder, array[i], seen)
                    if (i != array.size - 1) {
                        builder.append(", ")
                    }
                }
                // Because the array is removed after printing, an array repeated side by side
                // prints in full each time and only a cycle shows "...". Example: an array a
                // holding 1 and a itself prints [1, [...]].
                seen.remove(array)
            } else {
                builder.append("...")
            }
            builder.append(']')
        }
    }
}

fun directExecutor(): DirectExecutor {
    // The unlocked first check returns an existing instance without taking the lock. The second
    // check inside synchronized stops two racing threads from each creating an instance.
    if (DirectExecutor.instance != null) {
        return DirectExecutor.instance
    }
    synchronized(DirectExecutor::class.java) {
        if (DirectExecutor.instance == null) {
            DirectExecutor.instance = DirectExecutor()
        }
    }
    return DirectExecutor.instance
}

fun dateRangeStrings(start: Long?, end: Long?): Pair<String?, String?> {
    val pair: Pair<String?, String?>
    if (start == null && end == null) {
        // Missing bounds stay null, and a single bound is formatted on its own by dateString.
        pair = Pair.create<String?, String?>(null, null)
    } else if (start == null) {
        pair = Pair.create<String?, String?>(null, dateString(end!!))
    } else if (end == null) {
        pair = Pair.create<String?, String?>(dateString(start), null)
    } else {
        val today = l0_2.h()
        val startCalendar = l0_2.i(null)
        startCalendar.timeInMillis = start
        val endCalendar = l0_2.i(null)
        endCalendar.timeInMillis = end
        // When both bounds fall in the year of today, both drop the year. When they share some
        // other year, only the end shows it, and bounds in different years both show it. Example:
        // a range within one earlier year gives month-day for the start and year-month-day for the
        // end.
        pair = if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
            if (startCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                Pair.create<String?, String?>(
                    monthDayString(start, Locale.getDefault()),
                    monthDayString(end, Locale.getDefault())
                )
            } else {
                Pair.create<String?, String?>(
                    monthDayString(start, Locale.getDefault()),
                    yearMonthDayString(end, Locale.getDefault())
                )
            }
        } else {
            Pair.create<String?, String?>(
                yearMonthDayString(start, Locale.getDefault()),
                yearMonthDayString(end, Locale.getDefault())
            )
        }
    }
    return pair
}

fun dateString(millis: Long): String {
    val today = l0_2.h()
    val calendar = l0_2.i(null)
    calendar.timeInMillis = millis
    // The year is left out only when millis falls in the same calendar year as today.
    if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
        return monthDayString(millis, Locale.getDefault())
    }
    return yearMonthDayString(millis, Locale.getDefault())
}

fun Throwable.toDisplayMessage(): String {
    val message: String
    // The two recognised exception types get fixed messages, and every other throwable shows its
    // own message.
    if (this is AdvertisingIdException) {
        message = "\u65e0\u6cd5\u53d6\u5f97\u8bbe\u5907\u8bc6\u522b\u7801\n\u8bf7\u786e\u8ba4\u4e0b\u5217\u6b65\u9aa4\n\n1). \u8bbe\u7f6e > \u9690\u79c1 > \u5e7f\u544a\u4e0e\u9690\u79c1 > \u9650\u5236\u5e7f\u544a\u8ffd\u8e2a > \u542f\u7528\u8ffd\u8e2a\u30022). \u91cd\u8bbe\u5e7f\u544a\u8bc6\u522b\u7801\u30023). \u91cd\u65b0\u542f\u52a8App"
    } else if (this is SplashAdException) {
        val cause = cause
        // With no cause, the concatenation appends the text "null".
        message = "\u8b80\u53d6\u5165\u7ad9\u5ee3\u544a\u5931\u6557\n" + cause?.localizedMessage
    } else {
        val cause = cause
        // A cause adds its message in parentheses on a new line. A null message on either side
        // prints as "null" rather than failing.
        message = if (cause != null) {
            localizedMessage + "\n(" + cause.localizedMessage + ")"
        } else {
            localizedMessage.toString()
        }
    }
    return message
}

fun monthDayString(millis: Long, locale: Locale): String {
    // API 24 and above use the "MMMd" skeleton, and older releases rebuild the pattern below.
    if (Build.VERSION.SDK_INT >= 24) {
        return l0_2.c("MMMd", locale).format(Date(millis))
    }
    val format = l0_2.g(2, locale) as SimpleDateFormat
    var pattern = format.toPattern()
    val yearPosition = l0_2.b(1, pattern, "yY", 0)
    // When yearPosition is not below the pattern length, the pattern is applied unchanged.
    if (yearPosition < pattern.length) {
        // Cut the year and its separators out of the medium date pattern.
        val monthDayPosition = l0_2.b(1, pattern, "EMd", yearPosition)
        val separators = if (monthDayPosition < pattern.length) "EMd," else "EMd"
        pattern = pattern.replace(
            pattern.substring(l0_2.b(-1, pattern, separators, yearPosition) + 1, monthDayPosition),
            " "
        ).trim()
    }
    format.applyPattern(pattern)
    return format.format(Date(millis))
}

fun yearMonthDayString(millis: Long, locale: Locale): String {
    // The API-level split matches monthDayString, using the "yMMMd" skeleton and no year removal
    // below 24.
    if (Build.VERSION.SDK_INT >= 24) {
        return l0_2.c("yMMMd", locale).format(Date(millis))
    }
    return l0_2.g(2, locale).format(Date(millis))
}

fun ioExecutor(): IoExecutor {
    // Uses the same lazy double-checked creation as directExecutor.
    if (IoExecutor.instance != null) {
        return IoExecutor.instance
    }
    synchronized(IoExecutor::class.java) {
        if (IoExecutor.instance == null) {
            IoExecutor.instance = IoExecutor()
        }
    }
    return IoExecutor.instance
}

fun sequentialExecutor(): SequentialExecutor {
    // Created once, with constructor argument 0, under the same double-checked scheme.
    if (SequentialExecutor.instance != null) {
        return SequentialExecutor.instance
    }
    synchronized(SequentialExecutor::class.java) {
        if (SequentialExecutor.instance == null) {
            SequentialExecutor.instance = SequentialExecutor(0)
        }
    }
    return SequentialExecutor.instance
}

/**
 * Wraps block in a CoroutineResolver started with CoroutineStart.DEFAULT in context and passes it
 * to FutureAdapter.getFuture, so the caller gets a future instead of suspending.
 */
fun <T> launchFuture(context: CoroutineContext, block: suspend CoroutineScope.() -> T) =
    FutureAdapter.getFuture(CoroutineResolver(context, CoroutineStart.DEFAULT, block, 0))

fun mainThreadExecutor(): HandlerExecutor {
    if (MainThreadExecutor.instance != null) {
        return MainThreadExecutor.instance
    }
    synchronized(MainThreadExecutor::class.java) {
        if (MainThreadExecutor.instance == null) {
            // The shared executor wraps a Handler on the main Looper and is created at most once
            // under the class lock.
            MainThreadExecutor.instance = HandlerExecutor(Handler(Looper.getMainLooper()))
        }
    }
    return MainThreadExecutor.instance
}

fun applyParentHint(view: View, connection: InputConnection?, info: EditorInfo) {
    if (connection != null && info.hintText == null) {
        // Walks up to the outermost View ancestor without taking anything from it.
        var parent = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}
