/*
 * Implements three roles, chosen by constructor: a single-buffer decoder that turns a marshalled
 * Bundle into a timed packet, a runner that keeps one current coroutine job behind a mutex, and a
 * builder of starting bitrate estimates by country. In the decoder role, beginInput, endInput and
 * dequeueOutput must be called in that order, moving state from 0 to 1 to 2 and back to 0. flush
 * returns state to 0, and release makes every later decoder call fail its state check.
 */
package codec

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.telephony.TelephonyManager
import android.text.TextUtils
import bandwidth.BandwidthEstimates
import cancellation.RunnerCancelledException
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import mediacore.ClockProvider
import mediacore.DeviceInfo
import mediacore.MediaUtils
import runner.TaskRunner
import textutil.CaseUtil

// The fields are shared: what they hold depends on the constructor that created the instance
// (bundle decoder, prioritised job runner or bitrate estimate builder).
class BundleDecoder : ClickAction {
    val delegate: Any?
    val bufferFill: Any
    var availableOutputs: Any? = null
    var state = 0
    var released = false

    constructor() {
        delegate = ParcelBundleReader()
        bufferFill = CategoryItem(1)
        // Exactly two output buffers are queued here; dequeueOutput returns null while the deque
        // is empty.
        availableOutputs = ArrayDeque<AuthCoroutine>()
        repeat(2) {
            @Suppress("UNCHECKED_CAST")
            (availableOutputs as ArrayDeque<AuthCoroutine>).addFirst(CounterContent(this, 0))
        }
        state = 0
    }

    constructor(singleRunner: TaskRunner, cancelPreviousInEqualPriority: Boolean) {
        delegate = singleRunner
        // In this role, released holds the equal-priority cancellation flag, state holds the
        // current job's priority and availableOutputs holds the current job.
        released = cancelPreviousInEqualPriority
        bufferFill = Mutex()
    }

    constructor(context: Context?) {
        delegate = context?.applicationContext
        val apiLevel = DeviceInfo.API_LEVEL
        val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
        val networkCountryIso = telephonyManager?.networkCountryIso
        // The network country is used only when a context, the telephony service and a non-empty
        // ISO code are all present; otherwise the default locale's country is used.
        val countryCode = if (context != null && telephonyManager != null && !TextUtils.isEmpty(networkCountryIso)) {
            CaseUtil.toUpperCase(networkCountryIso)
        } else {
            CaseUtil.toUpperCase(Locale.getDefault().country)
        }
        // The group array is read at indexes 0 through 5 below, one per bitrate table, so it needs
        // at least six entries.
        val countryGroups = BandwidthEstimates.countryGroups(countryCode)
        val estimates = HashMap<Int, Long>(8)
        // Key 0 gets a fixed 1,000,000 in every country, and keys 2 and 7 both take the Wi-Fi
        // value for group 0.
        estimates[0] = 1000000L
        val wifiBitrates = BandwidthEstimates.wifiBitrates
        estimates[2] = wifiBitrates[countryGroups[0]]
        estimates[3] = BandwidthEstimates.bitrates2g[countryGroups[1]]
        estimates[4] = BandwidthEstimates.bitrates3g[countryGroups[2]]
        estimates[5] = BandwidthEstimates.bitrates4g[countryGroups[3]]
        estimates[10] = BandwidthEstimates.bitrates5gNsa[countryGroups[4]]
        estimates[9] = BandwidthEstimates.bitrates5gSa[countryGroups[5]]
        estimates[7] = wifiBitrates[countryGroups[0]]
        bufferFill = estimates
        state = 2000
        availableOutputs = ClockProvider.DEFAULT
        released = true
    }

    override fun beginInput(): CategoryItem? {
        MediaUtils.checkState(!released)
        // There is only one input buffer, so a second call before the pending input is dequeued or
        // flushed returns null.
        if (state != 0) {
            return null
        }
        state = 1
        return bufferFill as CategoryItem
    }

    override fun endInput(inputBuffer: CategoryItem) {
        MediaUtils.checkState(!released)
        MediaUtils.checkState(state == 1)
        // This is an identity check: the caller must return the exact buffer that beginInput
        // handed out.
        MediaUtils.checkArgument(bufferFill === inputBuffer)
        state = 2
    }

    override fun flush() {
        MediaUtils.checkState(!released)
        (bufferFill as CategoryItem).clear()
        // Discards pending input so that beginInput can hand the buffer out again.
        state = 0
    }

    override fun seekTo(positionUs: Long) {}

    override fun dequeueOutput(): AuthCoroutine? {
        MediaUtils.checkState(!released)
        if (state == 2) {
            @Suppress("UNCHECKED_CAST")
            val outputs = availableOutputs as ArrayDeque<AuthCoroutine>
            if (!outputs.isEmpty()) {
                val output = outputs.removeFirst()
                val input = bufferFill as CategoryItem
                // Flag 4 on the input is copied to the output, and the payload is not read.
                if (input.hasFlag(4)) {
                    output.addFlag(4)
                } else {
                    val timeUs = input.timeUs
                    // The whole backing array is unmarshalled from offset 0, not just the written
                    // range.
                    val byteArray = input.data.array()
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(byteArray, 0, byteArray.size)
                    // Rewinds after unmarshall so that readBundle starts at the first byte.
                    parcel.setDataPosition(0)
                    val bundle = parcel.readBundle(Bundle::class.java.classLoader)
                    parcel.recycle()
                    // A missing bundle or a missing "c" list throws here via !!, before the input
                    // is cleared or state is reset.
                    val bundleList = bundle!!.getParcelableArrayList<Bundle>("c")
                    val views = MediaUtils.fromBundleList(ReferenceConstrainBlock.FROM_BUNDLE, bundleList!!)
                    val packet = androidx.recyclerview.widget.c(timeUs, views)
                    output.setContent(input.timeUs, packet, 0L)
                }
                input.clear()
                state = 0
                return output
            }
        }
        return null
    }

    override fun release() {
        released = true
    }

    // Clears the current job if it is the one that finished.
    suspend fun onFinish(job: Job) {
        val mutex = bufferFill as Mutex
        mutex.lock(null)
        try {
            // The identity comparison stops an older finished job from clearing a newer job that
            // replaced it.
            if (job === availableOutputs) {
                availableOutputs = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    // Replaces the current job unless it is still active and has a higher priority
    // (or an equal one while equal priorities may not cancel it).
    suspend fun tryEnqueue(priority: Int, job: Job): Boolean {
        val mutex = bufferFill as Mutex
        mutex.lock(null)
        try {
            val previous = availableOutputs as Job?
            if (previous != null && previous.isActive) {
                val currentPriority = state
                // If the current job has priority 5, a new job with priority 3 is rejected. A new
                // job with priority 5 is rejected unless released is true. A new job with priority
                // 7 always replaces it.
                if (currentPriority >= priority && (currentPriority != priority || !released)) {
                    return false
                }
            }
            // The previous job is cancelled and awaited while the mutex is still held, so no other
            // call can slip in before the new job is recorded.
            previous?.cancel(RunnerCancelledException(delegate as TaskRunner))
            previous?.join()
            availableOutputs = job
            state = priority
            return true
        } finally {
            mutex.unlock(null)
        }
    }
}
