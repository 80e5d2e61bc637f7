/*
 * Collects standalone helpers that share no state: byte-array copying and big-endian packing,
 * Long-to-Int conversion and clamping, read-only collection wrappers, and extensions on
 * NovaRemoteDataSource that call the comic and favorites endpoints. Each remote call sends the
 * token's bearer header, runs throwOnError on the response and passes any Throwable through
 * mapException, so callers only see mapped failures. Other helpers merge two OkHttp header sets,
 * derive RecyclerView scroll values from the first and last laid-out views, pick a camera id by
 * lens facing, read one serialized object of an expected class, drop Room FTS sync triggers and
 * upsert a reading position.
 */
@file:JvmName("AppUtils")

package app.util3

import android.database.Cursor
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.text.InputFilter
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.camera.camera2.internal.compat.CameraManagerCompat as CameraInfoProvider
import app.collect.IntArraySlice
import app.comic.ComicApi
import app.model.AccessToken
import app.model.Pagination
import app.actions.ReadingPosition as ReadPosition
import app.novel.room.ReadPositionDao
import app.model.CategoryId
import app.model.InlineText
import app.model.RegionId
import app.remote.AccountService as NovaRemoteDataSource
import app.remote.ApiRequests.bearerHeader
import app.remote.RetrofitProvider
import app.remote.mapException
import app.remote.throwOnError
import androidx.room.RoomDatabase as RegisterCoroutine
import app.shortvideo.theme.LocalShortVideoPlayerTheme
import app.shortvideo.theme.ShortVideoSystemBarEffect
import app.systembars.rememberSystemBarsController
import app.util.ClassFilteringObjectInputStream
import org.koin.java.KoinJavaComponent as FloatClamp
import com.evtanex.nova.data.remote.AddFavoriteComicRequest
import com.evtanex.nova.feature.comic.data.json.Comic
import com.evtanex.nova.feature.comic.data.json.ComicChapter
import com.evtanex.nova.feature.comic.data.ViewComicChapterRequest
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import okhttp3.Headers
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min

/**
 * Subclasses supply the enable, active and filter-wrapping behaviour; the companion holds one
 * HelperState shared by every subclass.
 */
abstract class InputFilterHelper {
    abstract fun setEnabled(enabled: Boolean)

    abstract fun setActive(active: Boolean)

    /** Returns the given input filters, wrapped as this helper needs them. */
    abstract fun wrapFilters(filters: Array<InputFilter>): Array<InputFilter>

    companion object {
        // Volatile makes a write from one thread visible to reads on others, and JvmField exposes
        // the property as a plain static field to Java callers.
        @Volatile
        @JvmField
        var sharedState: HelperState? = null
    }
}

/** Whether the given unsigned value fits in [bits] bits; a negative value is rejected. */
fun fitsInBits(bits: Int, value: Long): Boolean {
    // check throws IllegalStateException, not IllegalArgumentException, when value is negative.
    check(value >= 0L) { "index must not be negative" }
    // Example: bits 8 gives a limit of 256, so 255 passes and 256 fails.
    return value < 1L shl bits
}

/**
 * The returned list has a fixed size of one, so add, remove and set throw
 * UnsupportedOperationException.
 */
fun <T> singletonListOf(element: T): List<T> {
    return Collections.singletonList(element)
}

/** Queries this [RegisterCoroutine] with the given [SupportSQLiteQuery] and returns a [Cursor]. */
fun RegisterCoroutine.queryCursor(query: SupportSQLiteQuery): Cursor {
    // The null second argument means the query runs without a cancellation signal.
    return this.query(query, null)
}

/**
 * Sends [new_pw] to the favorites API; any failure is rethrown in its mapped form.
 */
suspend fun NovaRemoteDataSource.submitRequest(token: AccessToken, new_pw: String) {
    // throwOnError runs inside the try, so an error response is also rethrown through
    // mapException.
    try {
        // The removeFavoriteComic endpoint receives new_pw in its second argument, next to the
        // bearer header.
        val response = apiService.fetchService().removeFavoriteComic(token.bearerHeader(), new_pw)
        response.throwOnError()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/**
 * Same call pattern as submitRequest, but the id is sent wrapped in an AddFavoriteComicRequest
 * body.
 */
suspend fun NovaRemoteDataSource.addFavoriteComic(token: AccessToken, id: String) {
    try {
        val response = apiService.fetchService().addFavoriteComic(token.bearerHeader(), AddFavoriteComicRequest(id))
        response.throwOnError()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/**
 * Saturates instead of wrapping: 3_000_000_000L gives Int.MAX_VALUE, -3_000_000_000L gives
 * Int.MIN_VALUE, and anything in range converts exactly.
 */
internal fun Long.toIntClamped(): Int = run {
    when {
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> toInt()
    }
}

/** Returns an [Int] equal to this value, or throws if it does not fit. */
fun Long.toIntChecked(): Int {
    // toInt keeps only the low 32 bits, so widening the result back shows whether anything was
    // lost. Example: 4_294_967_301L becomes 5, 5L differs from the input, and the call throws.
    val result = toInt()
    if (result.toLong() != this) {
        throw IllegalArgumentException(String.format("Out of range: %s", this))
    }
    return result
}

fun <T> Iterable<T>.shuffledCopy(): List<T> {
    // toMutableList builds a new list, so shuffling it leaves the receiver untouched; the order
    // comes from the default Random.
    val result = this.toMutableList()
    result.shuffle()
    return result
}

fun Collection<Number>.toIntArray(): IntArray {
    // An array-backed slice is copied directly.
    if (this is IntArraySlice) {
        // end is exclusive, so the copy holds end - start elements.
        return array.copyOfRange(start, end)
    }
    val elements = toTypedArray()
    val result = IntArray(elements.size)
    for (index in elements.indices) {
        // Number.toInt truncates fractions and keeps the low 32 bits of longs. Example: 2.9
        // becomes 2.
        result[index] = (elements[index] as Number).toInt()
    }
    return result
}

/** Writes the low [numBytes] bytes of [value] into a new array, most significant byte first. */
fun toByteArray(numBytes: Int, value: Long): ByteArray {
    // Example: numBytes 2 and value 0x1234 give [0x12, 0x34]. Bytes above numBytes are dropped,
    // and when numBytes exceeds 8 the leading slots end up zero because ushr shifts zeros in.
    val bytes = ByteArray(numBytes)
    var remaining = value
    for (index in numBytes - 1 downTo 0) {
        bytes[index] = remaining.toByte()
        remaining = remaining ushr 8
    }
    return bytes
}

/** Reads the first [count] bytes of [bytes] as a big-endian unsigned value. */
fun bytesToLong(count: Int, bytes: ByteArray?): Long {
    if (bytes == null) {
        throw NullPointerException("in == null")
    }
    var result = 0L
    for (index in 0 until count) {
        // Masking with 0xff stops sign extension. Example: [0x01, 0xFF] with count 2 gives 0x01FF
        // = 511. A count above 8 shifts the earliest bytes out of the Long, and a count larger
        // than the array throws ArrayIndexOutOfBoundsException.
        result = (result shl 8) or (bytes[index].toLong() and 0xff)
    }
    return result
}

/** Returns a copy of [bytes]. */
fun cloneBytes(bytes: ByteArray?): ByteArray {
    if (bytes == null) {
        throw NullPointerException("in == null")
    }
    return bytes.copyOf()
}

/** A [Collection] that takes the contents of [list]. */
internal  fun <T> ImmutableList(list: List<T>): List<T>{
   // Empty input returns the shared empty list and one element returns a singleton list. Larger
   // input is copied into a new ArrayList before wrapping, so later changes to the argument do not
   // show through.
   return when(list.size){
        0 -> emptyList()
        1 -> listOf(list.single())
        else -> Collections.unmodifiableList(ArrayList(list))
    }
}

/** A [PersistentList] that takes the contents of [list]. */
internal  fun <T> PersistentList(list: List<T>): PersistentList<T> {
    // A list that is already persistent is returned as the same instance. Any other list is
    // copied.
    return list as? PersistentList<T> ?: list.toPersistentList()
}

/** A [Map] that takes the contents of [map]. */
internal  fun <K, V> ImmutableMap(map: Map<out K, V>): Map<out K, V> {
    // Mirrors ImmutableList. LinkedHashMap keeps the input's iteration order in the copy.
    return when (map.size){
        0-> emptyMap()
        1-> {
            val entry = map.entries.first()
            mapOf(entry.key to entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap<K, V>(map))
    }
}

/** A [PersistentSet] that takes the contents of [set]. */
internal  fun <T> PersistentSet(set: Set<T>): PersistentSet<T> {
    // A set that is already persistent is returned as the same instance. Any other set is copied.
    return set as? PersistentSet<T> ?: set.toPersistentSet()
}

/** Loads the drawable resource with this id as a [Painter]. */
@Composable
internal fun Int.toPainter(): Painter {
    // The receiver is used as a drawable resource id, and painterResource may only be called
    // during composition.
    return painterResource(this)
}

/**
 * Unlike submitRequest, this resolves a RetrofitProvider through FloatClamp.inject and builds a
 * Retrofit instance and a ComicApi for apiService.resolveHost() on every call.
 */
suspend fun NovaRemoteDataSource.viewComicChapter(token: AccessToken, chapterId: String) {
    try {
        val retrofit = FloatClamp.inject<RetrofitProvider>(RetrofitProvider::class.java).value.createRetrofit(apiService.resolveHost())
        val api = retrofit.create(ComicApi::class.java)
        val response = api.viewChapter(token.bearerHeader(), ViewComicChapterRequest(chapterId))

        response.throwOnError()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** Fetches the key of the chapter [chapterId]; fails if the response has none. */
suspend fun NovaRemoteDataSource.getComicChapterKey(token: AccessToken, chapterId: String): String {
    try {
        val retrofit = FloatClamp.inject<RetrofitProvider>(RetrofitProvider::class.java).value.createRetrofit(apiService.resolveHost())
        val api = retrofit.create(ComicApi::class.java)
        val response = api.getChapterKey(token.bearerHeader(), chapterId)

        response.throwOnError()
        // checkNotNull throws IllegalStateException when the key is null. Because it runs inside
        // the try, that exception also goes through mapException.
        return checkNotNull(response.key)
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** Fetches one page of comics; every paging field of the response is required. */
suspend fun NovaRemoteDataSource.getComicPage(
    token: AccessToken,
    categoryId: String? = null,
    tagId: String? = null,
    page: Int,
    pageSize: Int
): Pagination<ComicChapter> {
    try {
        val retrofit = FloatClamp.inject<RetrofitProvider>(RetrofitProvider::class.java).value.createRetrofit(apiService.resolveHost())
        val api = retrofit.create(ComicApi::class.java)
        val response = api.listChapters(token.bearerHeader(), page, pageSize, categoryId, tagId)

        response.throwOnError()
        // A missing pageResult or any null field throws IllegalStateException, which the catch
        // maps. Pagination takes total before pageSize, the reverse of the order they are read
        // here.
        val currentPage = checkNotNull(response.pageResult?.current)
        val resultPageSize = checkNotNull(response.pageResult?.pageSize)
        val totalCount = checkNotNull(response.pageResult?.total)
        val data = checkNotNull(response.data)
        return Pagination(currentPage, totalCount, resultPageSize, data)
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/**
 * Fetches one page of comics matching the given filters. Flags are sent as 1 when set,
 * [paid] as 1 (true) or 2 (false), and the lists as comma-separated ids.
 */
suspend fun NovaRemoteDataSource.getFilteredComics(
    token: AccessToken,
    page: Int,
    pageSize: Int,
    onlyFree: Boolean,
    onlyFinished: Boolean,
    paid: Boolean?,
    keyword: String?,
    onlyRecommended: Boolean,
    orderType: Int,
    categoryId: String?,
    year: Int?,
    tags: List<InlineText>?,
    excludedTags: List<CategoryId>?,
    regions: Set<RegionId>?,
    author: String?,
    sortOrder: ComicFilterOption?
): Pagination<Comic> {
    try {
        val retrofit = FloatClamp.inject<RetrofitProvider>(RetrofitProvider::class.java).value.createRetrofit(apiService.resolveHost())
        val api = retrofit.create(ComicApi::class.java)
        val header = token.bearerHeader()
        // An unset flag is passed as null, never as 0.
        val freeFlag = if (onlyFree) 1 else null
        val finishedFlag = if (onlyFinished) 1 else null
        // true sends 1, false sends 2, and null sends null.
        val paidFlag = when (paid) {
            true -> 1
            false -> 2
            null -> null
        }
        val recommendedFlag = if (onlyRecommended) 1 else null
        // Example: regions with values "a" and "b" give "a,b". An empty collection gives an empty
        // string, while a null collection gives null.
        val regionIds = regions?.joinToString(",") { it.value }
        val tagIds = tags?.joinToString(",") { it.text }
        val excludedTagIds = excludedTags?.joinToString(",") { it.packedValue }
        // The code sent depends on the enum's ordinal: 0 sends 1, 1 sends 3, 2 sends 2. Reordering
        // the ComicFilterOption constants changes what is sent.
        val sortCode = if (sortOrder != null) {
            when (sortOrder.ordinal) {
                0 -> 1
                1 -> 3
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            null
        }
        // Arguments are positional, so this order, with excludedTagIds before regionIds and
        // categoryId and tagIds after orderType, must match the parameter order of
        // ComicApi.listComics.
        val response = api.listComics(
            header, page, pageSize, freeFlag, finishedFlag, paidFlag, keyword, recommendedFlag,
            excludedTagIds, regionIds, orderType, categoryId, tagIds, year, author, sortCode
        )

        response.throwOnError()
        val currentPage = checkNotNull(response.pageResult?.current)
        val resultPageSize = checkNotNull(response.pageResult?.pageSize)
        val totalCount = checkNotNull(response.pageResult?.total)
        val data = checkNotNull(response.data)
        return Pagination(currentPage, totalCount, resultPageSize, data)
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** Applies the short video player's system bar colors, then shows [content]. */
@Composable
fun ShortVideoPlayerSystemBarColors(content: @Composable () -> Unit) {
    val theme = LocalShortVideoPlayerTheme.current
    val systemBarsController = rememberSystemBarsController()

    // The remember keys mean a new effect object is built only when the controller or the theme
    // changes.
    val effect = remember(systemBarsController, theme) { ShortVideoSystemBarEffect(systemBarsController, theme) }
    // SideEffect runs the effect after each successful composition of this function.
    SideEffect(effect)

    content()
}

/**
 * Copies [length] bytes of this array, starting at index [sun], into a new array.
 */
internal fun ByteArray?.copyBytes(sun: Int, length: Int): ByteArray {
    if (this == null) {
        throw NullPointerException("src == null")
    }
    // The checks run in order: null source, negative offset, negative length, range past the end.
    // Example: size 10, sun 8 and length 3 reach 11 > 10 and throw.
    if (sun< 0){
        throw IllegalArgumentException("offset hast to be >= 0")
    }
    if (length < 0){
        throw IllegalArgumentException("length hast to be >= 0")
    }
    if (sun + length > size){
        throw IllegalArgumentException("offset + length must not be greater then size of source array")
    }
    val dest = ByteArray(length)
    for(lengthnl in 0 until length){
        dest[lengthnl] = get(sun+lengthnl)
    }
    return dest
}

/**
 * Copies every byte of [src] into [dest], starting at index [offset] of [dest].
 */
internal fun copyIntoAt(offset: Int, dest: ByteArray, src: ByteArray?) {
    if (src == null) {
        throw NullPointerException("src == null")
    }
    // Example: dest of size 4, src of size 2 and offset 3 need index 4, so 5 > 4 throws. An empty
    // src copies nothing.
    if (offset < 0){
        throw IllegalArgumentException("offset hast to be >= 0")
    }
    if (src.size + offset > dest.size){
        throw IllegalArgumentException("src length + offset must not be greater than size of destination")
    }
    for (i in 0..src.size-1){
        dest[(offset + i)] = src[i]
    }
}

/**
 * Returns a deep copy of this array of byte arrays; neither the array nor any element may be null.
 */
internal fun Array<ByteArray?>?.deepCopyBytes(): Array<ByteArray> {
    val source = this ?: throw NullPointerException("in has null pointers")
    // Every element is checked before any copying starts, so a null element throws without
    // producing a partial result.
    for (element in source) {
        if (element == null) {
            throw NullPointerException("in has null pointers")
        }
    }
    // Each inner array is copied, so writes to the result never reach the source arrays.
    return Array(source.size) { index -> source[index]!!.copyOf() }
}

/**
 * Combine two sets of headers into one.
 */
internal fun Headers.combine(other: Headers): Headers{
    // The receiver's headers are kept unless they are end-to-end and also present in other;
    // content headers and hop-by-hop headers always come from the receiver. Then other's
    // end-to-end headers are appended, except the content ones. Example: receiver ETag: a,
    // Content-Type: x and other ETag: b, Content-Type: y give Content-Type: x, ETag: b.
    val result: Headers.Builder = Headers.Builder()
    for(i in 0 until size){
        val name = name(i)
        val value = value(i)
        if ("Warning".equals(name, ignoreCase = true) && value.startsWith("1"))
            continue  // Drop 100-level freshness warnings.
        if ("Content-Length".equals(name, ignoreCase = true)
            || "Content-Encoding".equals(name, ignoreCase = true)
            || "Content-Type".equals(name, ignoreCase = true)
            || !isEndToEndHeader(name)
            || other[name] == null) {
            result.add(name, value)
        }
    }
    for(i in 0 until other.size){
        val name = other.name(i)
        if ("Content-Length".equals(name, ignoreCase = true)
            || "Content-Encoding".equals(name, ignoreCase = true)
            || "Content-Type".equals(name, ignoreCase = true)) {
            continue
        }
        if (isEndToEndHeader(name)){
            result.add(name, other.value(i))
        }
    }
    return result.build()
}

/**
 * Returns true if [name] is an end-to-end header rather than a hop-by-hop one (case-insensitive).
 */
internal fun isEndToEndHeader(name: String): Boolean {
    // Returns false for exactly the eight names listed and true for any other name.
    return (!"Connection".equals(name, ignoreCase = true)
            && !"Keep-Alive".equals(name, ignoreCase = true)
            && !"Proxy-Authenticate".equals(name, ignoreCase = true)
            && !"Proxy-Authorization".equals(name, ignoreCase = true)
            && !"TE".equals(name, ignoreCase = true)
            && !"Trailers".equals(name, ignoreCase = true)
            && !"Transfer-Encoding".equals(name, ignoreCase = true)
            && !"Upgrade".equals(name, ignoreCase = true))
}

/**
 * Calculate item span.
 */
internal fun computeItemSpan(
    state: RecyclerView.State,
    helper: OrientationHelper,
    start: View?,
    end: View?,
    layoutManager: RecyclerView.LayoutManager,
    reverseLayout: Boolean
): Int {
    // An empty adapter or state gives 0, and so does a missing start or end view.
    if (layoutManager.itemCount==0 || state.itemCount == 0){
        return 0
    }
    if (start==null || end==null){
        return 0
    }
    if (!reverseLayout){
        // Example: positions 3 and 7 give 5, counting both ends.
        return abs(layoutManager.getPosition(start) - layoutManager.getPosition(end)) + 1
    }
    // In reverse layout the value is a pixel distance from start's decorated start to end's
    // decorated end, capped at the helper's total space.
    var itemsBefore = helper.getDecoratedEnd(end) - helper.getDecoratedStart(start)
    return min(helper.totalSpace, itemsBefore)
}

/**
 * Returns how far the list has scrolled, in items for a normal layout or in estimated pixels for a
 * reverse layout.
 */
internal fun computeScrollPosition(
    state: RecyclerView.State,
    helper: OrientationHelper,
    start: View?,
    end: View?,
    layoutManager: RecyclerView.LayoutManager,
    reverseLayout: Boolean,
    smallestIndex: Boolean
): Int {
    if (layoutManager.itemCount==0 || state.itemCount==0){
        return 0
    }
    if (start==null || end==null){
        return 0
    }
    var minPosition = Math.min(layoutManager.getPosition(start), layoutManager.getPosition(end))
    val maxPosition = Math.max(layoutManager.getPosition(start), layoutManager.getPosition(end))
    // smallestIndex counts the items after the last laid-out one, otherwise those before the
    // first. Example: itemCount 20 and positions 5 and 9 give 20 - 9 - 1 = 10 with smallestIndex
    // and 5 without.
    var itemsBeforeStart = if (smallestIndex) Math.max(0, state.itemCount - maxPosition -1) else Math.max(0, minPosition)
    return if (!reverseLayout){
        itemsBeforeStart
    }else{
        val laidOutArea = Math.abs(helper.getDecoratedEnd(end) - helper.getDecoratedStart(start))
        val laidOutRange = 1 + Math.abs(layoutManager.getPosition(start) - layoutManager.getPosition(end))
        // Converts the item count to pixels using the average laid-out item size, then adds the
        // gap between the padding start and start's decorated start. Example: 500 px over 5 items
        // is 100 px each, so 5 items before start give 500 plus that gap.
        Math.round(itemsBeforeStart.toFloat() * (laidOutArea.toFloat() / laidOutRange) + (helper.startAfterPadding - helper.getDecoratedStart(start)))
    }
}

/**
 * Returns the scrollable length: the item count for a normal layout, or an estimated pixel length
 * for a reverse layout.
 */
internal fun computeScrollExtent(
    state: RecyclerView.State,
    helper: OrientationHelper,
    start: View?,
    end: View?,
    layoutManager: RecyclerView.LayoutManager,
    reverseLayout: Boolean
): Int {
    if (layoutManager.itemCount==0 || state.itemCount == 0){
        return 0
    }
    if (start==null || end==null){
        return 0
    }
    if (!reverseLayout){
        return state.itemCount
    }
    val laidOutArea = helper.getDecoratedEnd(end) - helper.getDecoratedStart(start)
    val laidOutRange = 1 + Math.abs(layoutManager.getPosition(start) - layoutManager.getPosition(end))
    // Example: 500 px over 5 items is 100 px each, so itemCount 20 gives 2000.
    return (laidOutArea.toFloat() / laidOutRange * state.itemCount).toInt()
}

/**
 * Clamps this value into the range from [max] up to 1073741823.
 *
 * Throws [IllegalArgumentException] if [max] is greater than 1073741823.
 */
internal fun Int.clampToRange(max: Int): Int {
    require(max <= 1073741823){ "min (%s) must be less than or equal to max (%s)".format(max, 1073741823) }
    // The max parameter acts as the lower bound. Example: 5.clampToRange(10) is 10, and
    // 2_000_000_000.clampToRange(10) is 1073741823.
    return Math.min(Math.max(this, max), 1073741823)
}

internal fun getCameraIdForFacing(
    cameraManager: CameraInfoProvider,
    facing: Int?,
    cameraIds: List<String>
): String? {
    // A null facing gives null before any camera is queried.
    if (facing == null) return null

    // Only when both camera ids "0" and "1" are present
    if (cameraIds.contains("0") && cameraIds.contains("1")) {
        return if (facing == CameraMetadata.LENS_FACING_BACK) {
            // Only id "0" can match the back facing and only id "1" the front facing, and each is
            // confirmed against its LENS_FACING characteristic. The !! throws NullPointerException
            // when that characteristic is absent.
            if (cameraManager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING)!! == CameraMetadata.LENS_FACING_BACK) "0"
            else null
        } else if (facing == CameraMetadata.LENS_FACING_FRONT) {
            if (cameraManager.getCameraCharacteristicsCompat("1").get(CameraCharacteristics.LENS_FACING)!! == CameraMetadata.LENS_FACING_FRONT) "1"
            else null
        } else {
            // Any other facing value gives null even when both ids exist.
            null
        }
    }

    // Reached when "0" or "1" is missing from cameraIds.
    return null
}

/**
 * Deserializes an object of class [from] from this byte array; trailing data or another class is rejected.
 */
@Throws(IOException::class, ClassNotFoundException::class)
internal fun ByteArray.toReadableCharArray(from: Class<*>): Any {
    val inStream = ByteArrayInputStream(this)
    val objStream = ClassFilteringObjectInputStream(from, inStream)
    // Exactly one object is read. available() being 0 confirms there are no trailing bytes, and
    // isInstance confirms the object's type before it is returned.
    val o =  objStream.readObject()
    return if(objStream.available()==0){
        if (from.isInstance(o)){
            o
        }else{
            throw IOException("unexpected class found in ObjectInputStream")
        }
    }else{
        throw IOException("unexpected data found at end of ObjectInputStream")
    }
}

internal fun SupportSQLiteDatabase.dropFtsSyncTriggers() {
    // Names are collected first, and use closes the cursor before any DROP runs, so the schema is
    // never changed while the query is still open.
    val existingTriggers = buildList {
        query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                add(cursor.getString(0))
            }
        }
    }

    for (preparedQuery in existingTriggers) {
        // Only triggers with this prefix are dropped; IF EXISTS keeps the drop from failing when a
        // trigger is already gone.
        if (preparedQuery.startsWith("room_fts_content_sync_")) {
            execSQL("DROP TRIGGER IF EXISTS $preparedQuery")
        }
    }
}

/** Looks for the first [value] in [array] between [fromIndex] (inclusive) and [toIndex] (exclusive), and returns its index,
 * or -1 if no such element.
 */
internal fun indexOfInRange(value: Int, fromIndex: Int, toIndex: Int, array: IntArray): Int {
    // When fromIndex is not below toIndex the loop never runs and the result is -1. Example: [4,
    // 7, 4] with value 4 from 1 to 3 gives 2.
    for (index in fromIndex until toIndex) {
        if (array[index] == value) {
            return index
        }
    }
    return -1
}

/**
 * Looks up a row by novelId, then updates it if one exists and inserts the position otherwise.
 */
suspend fun ReadPositionDao.saveReadPosition(position: ReadPosition){
    if (findByNovelId(position.novelId) != null) updatePosition(position) else insertPosition(position)
}
