/*
 * Holds five untyped slots whose contents depend on which constructor ran, and implements d5.g_2
 * over the slots filled by the k5.e constructor: second as a sorted array of event times, third as
 * styles, fourth as regions and fifth as Base64 image data keyed by id. d, f and m answer index
 * and time queries against that array, while i gathers the cues for a time, decodes images,
 * normalises whitespace and applies region fields. The other constructors reuse the slots for
 * asset loading, crash-report setup, a shared-flow pipeline, a capture node and copies of five
 * lists.
 */
package app.render

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Pair
import android.util.Size
import android.view.View
import androidx.core.util.Preconditions
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

class SubtitleTimeline : d5.g_2 {
    /**
     * The runtime type of each slot is fixed by the constructor used, and the methods below cast
     * without checking, so each works only on instances whose slot holds the expected type.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(first: p3.a, second: p3.b_2, third: p3.b_2, fourth: p3.b_2, fifth: p3.b_2) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Appends item paired with its class, which requires second to hold an ArrayList, such as the
     * lists made by the t2.b_2 copying constructor.
     */
    fun addToSecond(item: b3.a, type: Class<*>) {
        val entry = kotlin.Pair(item, type)
        @Suppress("UNCHECKED_CAST")
        (second as ArrayList<Any?>).add(entry)
    }

    /**
     * Same as addToSecond but for fourth, pairing a y2.g_2 item with its class.
     */
    fun addToFourth(item: y2.g_2, type: Class<*>) {
        val entry = kotlin.Pair(item, type)
        @Suppress("UNCHECKED_CAST")
        (fourth as ArrayList<Any?>).add(entry)
    }

    /**
     * Returns the index of the first event time strictly after timeUs, or -1 when none is later;
     * with times [0, 500, 1000], timeUs 500 gives 2, and timeUs 1000 gives the size 3, reported as
     * -1.
     */
    override fun d(timeUs: Long): Int {
        val eventTimes = second as LongArray
        val index = com.google.android.exoplayer2.util.Util.binarySearchCeil(eventTimes, timeUs, false, false)
        return if (index >= eventTimes.size) -1 else index
    }

    /**
     * Index must lie in 0 until m(), since only the array's own bounds check applies.
     */
    override fun f(index: Int): Long {
        return (second as LongArray)[index]
    }

    /**
     * Cues are collected in two passes, image regions first and then text cues keyed by region id
     * in a TreeMap, so text cues follow the images and come out in key order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun i(timeUs: Long): List<Any?> {
        val root = first as k5.e
        val imageRegions = ArrayList<Pair<String, String>>()
        // root.g receives the image list and root.i the builder map, and root.h then gets the
        // styles and regions along with the same map before both collections are read below.
        root.g(timeUs, root.h, imageRegions)
        val cueBuilders = TreeMap<String, d5.a>()
        root.i(timeUs, false, root.h, cueBuilders)
        val styles = third as Map<Any?, Any?>
        val regions = fourth as Map<Any?, Any?>
        root.h(timeUs, styles, regions, root.h, cueBuilders)
        val cues = ArrayList<Any?>()
        for (pair in imageRegions) {
            // Pairs whose second has no entry in fifth are skipped, and the rest are
            // Base64-decoded with default flags and turned into a bitmap.
            val encoded = (fifth as Map<Any?, Any?>)[pair.second] as String? ?: continue
            val bytes = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Every region id reached here must exist in regions, since a missing entry makes the
            // non-null cast throw.
            val region = regions[pair.first] as k5.f_2
            cues.add(
                d5.b_2(
                    null, null, null, bitmap, region.c, 0, region.e, region.b, 0, Int.MIN_VALUE, -3.4028235E38f,
                    region.f, region.g, false, -16777216, region.j, 0.0f
                )
            )
        }
        for (entry in cueBuilders.entries) {
            val region = regions[entry.key] as k5.f_2
            val value = entry.value
            val text = value.a!!
            val builder = text as SpannableStringBuilder
            // Text covered by k5.a spans is removed outright before whitespace is normalised.
            for (span in builder.getSpans(0, builder.length, k5.a::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space.
            var position = 0
            while (position < builder.length) {
                if (builder[position] == ' ') {
                    val runStart = position + 1
                    var runEnd = runStart
                    while (runEnd < builder.length && builder[runEnd] == ' ') {
                        runEnd++
                    }
                    val extra = runEnd - runStart
                    if (extra > 0) {
                        // Deletes the run's leading spaces and keeps one: in "a   b" the space at
                        // 1 gives runStart 2, runEnd 4 and extra 2, so delete(1, 3) leaves "a b".
                        builder.delete(position, extra + position)
                    }
                }
                position++
            }
            // After collapsing, at most one leading space can remain, so a single delete trims it.
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            // Drop spaces that follow a line break.
            position = 0
            while (position < builder.length - 1) {
                if (builder[position] == '\n') {
                    val next = position + 1
                    // Runs are already one space long here, so removing one character after a
                    // newline is enough, turning "x\n y" into "x\ny".
                    if (builder[next] == ' ') {
                        builder.delete(next, position + 2)
                    }
                }
                position++
            }
            // A trailing space left by the passes above is dropped before the spaces ahead of
            // newlines are handled.
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Drop spaces that precede a line break.
            position = 0
            while (position < builder.length - 1) {
                if (builder[position] == ' ') {
                    val next = position + 1
                    if (builder[next] == '\n') {
                        // delete(position, next) removes only the space, so "a \nb" becomes
                        // "a\nb".
                        builder.delete(position, next)
                    }
                }
                position++
            }
            // At most one trailing newline is removed.
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Fields of the region keyed by this entry are copied onto the builder before
            // value.a() produces the cue.
            value.e = region.c
            value.f = region.d
            value.g = region.e
            value.h = region.b
            value.l = region.f
            value.k = region.i
            value.j = region.h
            value.p = region.j
            cues.add(value.a())
        }
        return cues
    }

    /**
     * Number of distinct event times, which bounds the indexes passed to f.
     */
    override fun m(): Int {
        return (second as LongArray).size
    }

    /**
     * Fills the slots for asset loading with two empty maps and ".ttf" in fifth, and stores the
     * callback's asset manager in fourth only when the callback is a View; otherwise a message is
     * logged and fourth stays null.
     */
    constructor(callback: Drawable.Callback?) {
        first = n2.e(12)
        second = HashMap<Any?, Any?>()
        third = HashMap<Any?, Any?>()
        fifth = ".ttf"
        if (callback !is View) {
            u3.b_2.a("LottieDrawable must be inside of a view for images to work.")
            fourth = null
        } else {
            fourth = callback.context.assets
        }
    }

    /**
     * Stores the context, ACRA configuration and third as given, and builds fourth from the
     * context and fifth from a no-argument factory.
     */
    constructor(context: Context, config: org.acra.config.CoreConfiguration, third: n2.s_2) {
        first = context
        second = config
        this.third = third
        fourth = e1.m_2(context, 1)
        fifth = yb.h_2()
    }

    /**
     * Wires a flow pipeline: second is a shared flow that replays its latest value and has an
     * Int.MAX_VALUE extra buffer, so emitters in practice never suspend, and third wraps it with a
     * subscription action.
     */
    constructor(src: kotlinx.coroutines.flow.Flow, scope: kotlinx.coroutines.CoroutineScope) {
        first = ag.t_2(3, false)
        second = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(1, Int.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND)
        val subscriptionAction = o1.g_2(this, null)
        third = re.e2_2(second as kotlinx.coroutines.flow.MutableSharedFlow, subscriptionAction)
        // Launched LAZY, so collecting src does not begin until the job is started, and the
        // completion handler is attached before the job is stored in fourth.
        val job = scope.launch(start = kotlinx.coroutines.CoroutineStart.LAZY, block = o1.f_2(src, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        job.invokeOnCompletion(a8.a(this, 24))
        fourth = job
        val downstreamAction = o1.d_2(this, null)
        fifth = j2.m_2(downstreamAction, 3)
    }

    /**
     * Fills the slots that d, f, i and m read: styles become read-only, and the event times
     * gathered through root.d into a TreeSet come out sorted and deduplicated, as binarySearchCeil
     * in d requires; times {0, 2000, 2000, 5000} yield [0, 2000, 5000].
     */
    constructor(root: k5.e, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        first = root
        fourth = regions
        fifth = images
        third = Collections.unmodifiableMap(styles)
        val times = TreeSet<Long>()
        var index = 0
        root.d(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[index] = iterator.next()
            index++
        }
        second = eventTimes
    }

    /**
     * Sets up a capture pipeline in a fixed order: node.I and node.y must both be null on entry,
     * fifth must exist before it is attached to the node, and the capture configuration's surface
     * is set only once.
     */
    constructor(config: x.c0_2, size: Size) {
        be.a.h()
        first = config
        v.i1_2.l(config).k()
        second = n2.m_2(27)
        third = f9.p_2()
        val defaultExecutor = vf.a.v()
        // The executor comes from config's options with vf.a.v() as the default, and
        // requireNonNull throws if it is null.
        val executor = (config.f() as x.q0_2).L(b0.k_2.a_2, defaultExecutor) as Executor
        Objects.requireNonNull(executor)
        fourth = ti.c(executor, 9)
        val format = config.j()
        val request = g0.a()
        fifth = w.a(size, format, request)
        val node = second as n2.m_2
        Preconditions.checkState(node.I == null && node.y == null, "CaptureNode does not support recreation yet.")
        node.I = fifth
        val width = size.width
        val height = size.height
        val imageReader = v.y0_2(width, height, format, 4)
        node.y = v.i1_2(imageReader)
        val surface = imageReader.f()
        Objects.requireNonNull(surface)
        val captureConfig = fifth as w.a
        // The surface may be set only once, and a second assignment fails this check.
        Preconditions.checkState(captureConfig.a == null, "The surface is already set.")
        captureConfig.a = v.n1_2(surface)
        imageReader.e(p.h1_2(second, 4), vf.a.x())
        request.e = i0.q_2(second, 2)
    }

    /**
     * Copies each of the source's five lists into new mutable lists, so appends through
     * addToSecond and addToFourth change only this instance.
     */
    constructor(source: t2.b_2) {
        first = source.a.toMutableList()
        second = source.b.toMutableList()
        third = source.c.toMutableList()
        fourth = source.d.toMutableList()
        fifth = source.e.toMutableList()
    }
}
