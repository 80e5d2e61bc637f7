package app.asn12

import android.graphics.Bitmap
import android.media.AudioAttributes
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.x0_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.h1_2
import androidx.appcompat.widget.l_2
import androidx.appcompat.widget.y3_2
import androidx.core.os.HandlerCompat
import androidx.core.util.Preconditions
import androidx.core.view.ViewPropertyAnimatorUpdateListener

import api.OaidException
import app.model.QRCode
import app.model.ServerException

import appmenu.BasePresenter
import appmenu.MenuCallback
import appmenu.MenuModel
import appmenu.PresenterCallback
import appmenu.SubMenuModel

import asn1.Encodable
import asn1.EncodingWriter
import asn1.Primitive

import audio.AudioApi29
import audio.AudioApi32
import audio.AudioRenderer
import audio.AudioSettings
import audio.DispatchTask

import bitmaps.BitmapUtils

import cache.CachedValue
import cache.StrongCache
import cache.WeakCache

import coil.memory.MemoryCache

import com.google.gson.internal.u_2
import com.google.gson.TypeAdapter

import app.prefs.CommonHelpers

import concurrent.CompleterAttacher
import concurrent.FutureCompleter

import converter.BodyConverter

import database.Database

import deviceid.OaidSupport

import futures.ChainedFuture
import futures.CombinedFuture

import hls.HlsPeriod
import hls.HlsSupport

import json.JsonStreamReader

import media.DeviceInfo
import media.FlagsBuilder
import media.MediaLog

import oaid.OaidCallback
import oaid.OaidHolder

import okhttp3.ResponseBody

import reflectutil.ReflectionUtils

import app.announcement2.AesCrypto
import app.announcement2.TokenManager

import source.LoadableSource
import source.LoaderCallback
import source.TrackSet
import source.TrackSetArray

import store.Store

import stream.DataStream

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.StringReader
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Enumeration

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Shared implementation whose [kind] selects the role that [target] plays.
 */
open class Asn1Writer : CompleterAttacher, OaidCallback, ViewPropertyAnimatorUpdateListener, PresenterCallback, MenuCallback, h1_2, LoaderCallback, BodyConverter, Store, StrongCache, com.google.android.material.button.a, com.google.gson.internal.m_2 {
    /**
     * Selects which interface role the instance serves. Each override casts target to the type
     * that role expects, so calling a method from a different role than the one built throws
     * ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the collaborator for the chosen role. It is an OutputStream for the ASN.1 writing
     * methods, a Continuation for the OAID callbacks, an HlsPeriod for the loader callbacks, a
     * TypeAdapter for convert, and so on.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        // The caller must pair kind with a target of the matching type. For example, create passes
        // a ByteArrayOutputStream with kind 4 so the byte-writing methods can cast it.
        this.kind = kind
        this.target = target
    }

    constructor(source: Database) {
        kind = 0
        target = source
        SourceAdapter(source, 3)
    }

    /**
     * Builds its own target from the kind: 14 gives an empty SparseArray, 22 gives a FlagsBuilder
     * for addIf, 23 gives an async Handler on the main looper, and any other kind gives an
     * HlsSupport built with 5.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            14 -> SparseArray<Any>()
            22 -> FlagsBuilder()
            23 -> HandlerCompat.createAsync(Looper.getMainLooper())
            else -> HlsSupport(5)
        }
    }

    constructor(settings: AudioSettings) {
        kind = 24
        val builder = AudioAttributes.Builder().setContentType(settings.contentType).setFlags(settings.flags)
            .setUsage(settings.usage)
        val sdkInt = DeviceInfo.sdkInt
        // Version-specific settings are applied only when the device SDK reaches that level. On
        // SDK 30 only the API 29 step runs; on 32 and above both run, in this order.
        if (sdkInt >= 29) {
            AudioApi29.apply(builder, settings.api29Setting)
        }
        if (sdkInt >= 32) {
            AudioApi32.apply(builder, settings.api32Setting)
        }
        target = builder.build()
    }

    constructor(editText: EditText) {
        kind = 29
        // Throws NullPointerException with this message when a null arrives from a caller that
        // Kotlin's null checks do not cover.
        Preconditions.checkNotNull(editText, "editText cannot be null")
        target = TextHelper(editText)
    }

    open fun writeEnumeration(e: Enumeration<*>) {
        while (e.hasMoreElements()) {
            // Every element must be Encodable or the cast throws. Elements are written with their
            // tags, in enumeration order.
            val o = e.nextElement() as Encodable
            writeObjectEncoded(o.toPrimitive(), true)
        }
    }

    /**
     * Writes an optional tag, the definite length, then the content. For example, tag 0x04 with
     * three bytes gives 04 03 followed by the three bytes.
     */
    open fun writeTaggedBytes(tag: Int, withTag: Boolean, bytes: ByteArray) {
        if (withTag) {
            writeByte(tag)
        }
        writeLength(bytes.size)
        writeBytes(bytes, 0, bytes.size)
    }

    /**
     * Uses the indefinite-length form: optional tag, the 0x80 length octet, each element with its
     * tag, then two zero octets. With tag 0x30 and no items the output is 30 80 00 00.
     */
    open fun writeIndefiniteSequence(withTag: Boolean, tag: Int, objs: Array<Encodable>) {
        if (withTag) {
            writeByte(tag)
        }
        // Indefinite length
        writeByte(0x80)
        
        for (item in objs) {
            writeObjectEncoded(item.toPrimitive(), true)
        }
        
        // 2 bytes of End-Of-Contents (0, 0)
        writeByte(0)
        writeByte(0)
    }

    open fun writeLength(length: Int) {
        // Lengths up to 127 take the one-byte short form. Longer ones use a first byte of 0x80 OR
        // the number of length bytes, followed by the length big-endian. Example: 300 (0x012C)
        // counts 2 bytes and writes 82 01 2C.
        if (length > 127) {
            var size = 1
            var valLength = length
            while (true) {
                // Each shift drops one byte, so the loop ends with size equal to the number of
                // bytes the length needs.
                valLength = valLength ushr 8
                if (valLength == 0) break
                size++
            }

            writeByte(size.toByte().toInt() or 0x80)

            // Steps the shift from the most significant used byte down to 0. toByte keeps only the
            // low 8 bits of each shifted value.
            for (i in (size - 1) * 8 downTo 0 step 8) {
                writeByte((length shr i).toByte().toInt())
            }
        } else {
            writeByte(length.toByte().toInt())
        }
    }

    open fun writeObject(obj: Encodable?) {
        if (obj == null) {
            // A null object is reported as an IOException, the same failure type as a stream write
            // error.
            throw IOException("null object detected")
        }
        writeObjectEncoded(obj.toPrimitive(), true)
    }

    open fun writeObjectEncoded(p: Primitive, withTagging: Boolean) {
        // The primitive drives its own encoding by calling back into this writer's tag, length and
        // byte methods. withTagging tells it whether to emit its identifier.
        p.encode(this, withTagging)
    }

    open fun writeTagHeader(p: Int, tagNo: Int, withTagging: Boolean) {
        if (!withTagging) return
        // Tag numbers below 31 fit in the low five bits of the first byte together with the bits
        // in p. Larger numbers set those bits to 0x1f and follow with the number in base 128. With
        // withTagging false, nothing is written.
        if (tagNo < 31) {
            writeByte(p or tagNo)
        } else {
            writeByte(p or 0x1f)

            if (tagNo < 0x80) {
                writeByte(tagNo)
            } else {
                // Base-128 digits are filled backwards from the end of a 5-byte buffer, and every
                // byte except the last has 0x80 set to mark continuation. Example: tagNo 200 puts
                // 0x48 at index 4, then tag becomes 1 and index 3 gets 0x81, so 81 48 is written.
                val constructedTagBytes = ByteArray(5)
                constructedTagBytes[4] = (tagNo and 0x7f).toByte()
                var tag = tagNo
                var i = 4
                do {
                    tag = tag shr 7
                    i--
                    constructedTagBytes[i] = ((tag and 0x7f) or 0x80).toByte()
                } while (tag > 127)
                // Writes only the filled tail, starting at the last index set.
                writeBytes(constructedTagBytes, i, constructedTagBytes.size - i)
            }
        }
    }

    /**
     * OutputStream.write(Int) keeps only the low 8 bits, so callers may pass values such as 0x80
     * or flag-combined tags without masking.
     */
    open fun writeByte(value: Int) {
        (target as OutputStream).write(value)
    }

    open fun writeBytes(value: ByteArray, offset: Int, length: Int) {
        (target as OutputStream).write(value, offset, length)
    }

    open fun getDerSubStream(): EncodingWriter {
        // The sub-writer shares this writer's underlying stream. Mode 0 matches the "DER" choice
        // in create, and mode 1 matches "DL".
        return EncodingWriter(target as OutputStream, 0)
    }

    open fun getDlSubStream(): Asn1Writer {
        return EncodingWriter(target as OutputStream, 1)
    }

    override fun get(key: MemoryCache.Key): CachedValue? {
        // In this cache role, lookups always miss, while set still stores entries in the WeakCache
        // target.
        return null
    }

    override fun onCloseMenu(m: MenuModel, allMenusClosing: Boolean) {
        // Closing a submenu first closes the whole root menu, and only then passes the event to
        // the presenter's callback, if one is set.
        if (m is SubMenuModel) {
            m.parentMenu.getRootMenu().close(false)
        }
        val a0: PresenterCallback? = (target as l_2).callback
        a0?.onCloseMenu(m, allMenusClosing)
    }

    override fun c(value: Int) {
    }

    override fun onMenuItemSelected(m: MenuModel, menuItem: MenuItem): Boolean {
        val i0 = (target as ActionMenuView).i0
        // Returns false when the view's i0 is null; otherwise the result of the selection handler
        // reached through i0 is returned.
        return i0 != null && (i0 as y3_2).e.o0.onMenuItemSelected(menuItem)
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        // Computes the bitmap's allocation size here and passes it with the entry so the weak
        // cache receives the size alongside the bitmap.
        val size = BitmapUtils.allocationSize(bitmap)
        (target as WeakCache).set(key, bitmap, extras, size)
    }

    override fun onContinueLoadingRequested(source: LoadableSource) {
        val period = target as HlsPeriod
        // Forwards the period itself as the source, not the source it was given.
        period.callback.onContinueLoadingRequested(period)
    }

    override fun onSuccess(result: String) {
        // A valid id resumes the waiting coroutine with that id; an invalid one resumes it with
        // OaidException. A Continuation may be resumed only once, so only one of onSuccess and
        // onError may run per instance.
        val pd = OaidSupport.isValid(result)
        val m = target as Continuation<String>
        if (pd) {
            OaidSupport.logger().debug("OAID = $result")
            m.resume(result)
        } else {
            m.resumeWithException(OaidException(null))
        }
    }

    override val data: DataStream
        get() = (target as Store).data

    override fun convert(t: Any?): Any? {
        val body = t as ResponseBody
        val mediaType = body.contentType()
        // When the type/subtype is exactly application/json+encrypted, the body is decrypted
        // before being decoded as UTF-8. Parameters such as charset are not part of the
        // comparison. A null content type yields "null/null" and takes the plain branch. Either
        // way the whole body is read into memory.
        val bodyString = if (mediaType?.type + "/" + mediaType?.subtype == "application/json+encrypted") {
            val encryptedBytes = body.bytes()
            val decryptedBytes = AesCrypto.decrypt("REPLACE_WITH_KEY", encryptedBytes)
            decryptedBytes.decodeToString()
        } else {
            val defaultBytes = body.bytes()
            defaultBytes.decodeToString()
        }
        val adapter = target as TypeAdapter<*>
        // The decoded text is parsed by the TypeAdapter target through a JsonStreamReader over the
        // string.
        return adapter.read(JsonStreamReader(StringReader(bodyString)))
    }

    override fun i(value: Int) {
    }

    override fun onMenuModeChange(m: MenuModel) {
        val actionView = (target as ActionMenuView).d0
        // Forwards only when the view's d0 is non-null.
        actionView?.onMenuModeChange(m)
    }

    override fun onOpenSubMenu(m: MenuModel): Boolean {
        val presenter: BasePresenter = target as l_2
        val menu: MenuModel? = presenter.menu
        // Returns false without forwarding when m is the presenter's own menu. Otherwise m must be
        // a SubMenuModel with a non-null item, or the cast or !! throws; the callback then
        // decides, and the result is false when there is no callback.
        if (m === menu) {
            return false
        }
        (m as SubMenuModel).item!!
        val a0: PresenterCallback? = presenter.callback
        return a0?.onOpenSubMenu(m) ?: false
    }

    override fun m(value: Int) {
    }

    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        val h = target as Store
        // Delegates to the wrapped Store, handing each current value to transform and returning
        // the stored result.
        return h.updateData { transform(it) }
    }

    override fun onError(e: Exception?) {
        OaidSupport.logger().error("OAID error:$e")
        // This path never resumes with an exception. The stored OAID is hashed with MD5 into 32
        // lowercase hex characters, and the coroutine resumes with that string. If no value is
        // stored or hashing throws, oaidValue is left as initialised.
        var description = OaidHolder.instance.value as String?
        var oaidValue = ""
        if (description == null) description = ""
        if (!TextUtils.isEmpty(description)) {
            try {
                val bytes = description.toByteArray(Charset.defaultCharset())
                val md5 = MessageDigest.getInstance("MD5")
                val digest = md5.digest(bytes)
                val sb = StringBuilder()
                for (b in digest) {
                    // For a Byte, %02x prints the unsigned value as two hex digits, so -1 becomes
                    // ff.
                    val hex = String.format("%02x", b)
                    sb.append(hex)
                }
                oaidValue = sb.toString()
            } catch (e2: Exception) {
                // keep the empty id
            }
        }
        val m = target as Continuation<String>
        m.resume(oaidValue)
    }

    override fun onAnimationUpdate(view: View) {
        // On every animation frame, the parent of d_3 is invalidated so it redraws.
        val tabContainer = (target as x0_2).d_3
        val parent = tabContainer.getParent() as View
        parent.invalidate()
    }

    override fun p(): Any? {
        val value = target
        // Kind 20 treats target as a Class and creates it through u_2.a.a, wrapping any failure
        // with a registration hint. Other kinds treat target as a no-args Constructor, and an
        // InvocationTargetException is unwrapped to its cause.
        when (kind) {
            20 -> {
                val rawType = value as Class<*>
                return try {
                    u_2.a.a(rawType)
                } catch (e23: Exception) {
                    throw RuntimeException("Unable to create instance of $rawType. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e23)
                }
            }
            else -> {
                val ctor = value as Constructor<*>
                try {
                    return ctor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '${ReflectionUtils.describe(ctor)}' with no args", e)
                } catch (e2: InvocationTargetException) {
                    throw RuntimeException("Failed to invoke constructor '${ReflectionUtils.describe(ctor)}' with no args", e2.cause)
                } catch (e22: IllegalAccessException) {
                    val helpers: CommonHelpers = ReflectionUtils.commonHelpers
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e22)
                }
            }
        }
    }

    /**
     * target must be a FlagsBuilder, as made by the kind-22 constructor. When condition is false
     * the flag is left out.
     */
    open fun addIf(flag: Int, condition: Boolean) {
        val e = target as FlagsBuilder
        if (condition) {
            e.add(flag)
        }
    }

    override fun attachCompleter(completer: FutureCompleter): Any? {
        // Kind 1 treats target as a ChainedFuture and every other kind as a CombinedFuture. The
        // completer can be attached once; a second call fails checkState with
        // IllegalStateException. The returned string serves as a label.
        when (kind) {
            1 -> {
                val d = target as ChainedFuture
                Preconditions.checkState(d.completer == null, "The result can only set once!")
                d.completer = completer
                return "FutureChain[$d]"
            }
            else -> {
                val future = target as CombinedFuture
                Preconditions.checkState(future.completer == null, "The result can only set once!")
                future.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    // On a server error the token is refreshed and the request is made once more.
    open suspend fun requestCodeWithRetry(): QRCode {
        // A ServerException from the second request reaches the caller, and other exception types
        // are not caught at all.
        return try {
            (target as TokenManager).requestCode()
        } catch (e: ServerException) {
            (target as TokenManager).refresh(true)
            (target as TokenManager).requestCode()
        }
    }

    open fun onAudioSinkError(error: Exception) {
        // Logs the error, then posts it to the dispatcher's handler. When the dispatcher has no
        // handler, the error is only logged.
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.target as Handler?
        handler?.post(DispatchTask(dispatcher, error, 1))
    }

    open fun onPrepared() {
        val period = target as HlsPeriod
        // Each wrapper reports here once when it is ready. Only the call that brings
        // pendingPrepareCount to zero or below builds the combined track groups and notifies the
        // callback; with three wrappers, the first two calls return early.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // The first pass sizes the array and the second fills it in wrapper order, so every slot
        // is set before TrackSetArray is built.
        var totalTrackGroupCount = 0
        for (wrapper in period.sampleStreamWrappers) {
            wrapper.assertPrepared()
            totalTrackGroupCount += wrapper.trackGroups.length
        }
        val trackGroupArray = arrayOfNulls<TrackSet>(totalTrackGroupCount)
        var trackGroupIndex = 0
        for (wrapper in period.sampleStreamWrappers) {
            wrapper.assertPrepared()
            val wrapperTrackGroupCount = wrapper.trackGroups.length
            var j = 0
            while (j < wrapperTrackGroupCount) {
                wrapper.assertPrepared()
                trackGroupArray[trackGroupIndex] = wrapper.trackGroups.get(j)
                j++
                trackGroupIndex++
            }
        }
        period.trackGroups = TrackSetArray(*trackGroupArray)
        period.callback.onPrepared(period)
    }

    companion object {
        @JvmStatic
        fun create(stream: ByteArrayOutputStream, encoding: String): Asn1Writer {
            // "DER" gives mode 0 and "DL" gives mode 1, matched exactly and case-sensitively. Any
            // other string gives a plain kind-4 writer that writes straight to the stream.
            if (encoding == "DER") {
                return EncodingWriter(stream, 0)
            }
            if (encoding == "DL") {
                return EncodingWriter(stream, 1)
            }
            return Asn1Writer(stream, 4)
        }
    }
}
