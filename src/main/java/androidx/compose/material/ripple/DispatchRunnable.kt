/*
 * Implements one Runnable that carries many unrelated deferred actions: the constructor stores a
 * target object and an integer kind, and run() switches on kind, casts target to the type that
 * kind expects and calls into it. Most kinds are a single call. A few carry their own logic:
 * listener release, counter countdown, result delivery, typeface loading, side-sheet settling and
 * surface teardown, the last three of them in private helpers. Callers must pair each kind with a
 * target of the matching type, because a mismatch fails with ClassCastException only when run()
 * executes, and any kind outside 0 to 28 falls to the image-queue branch.
 */
package androidx.compose.material.ripple

import android.graphics.Typeface
import android.os.Looper

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import androidx.core.provider.FontsContractCompat
import androidx.core.util.Preconditions

import com.airbnb.lottie.p_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.c
import com.google.android.material.textfield.j_2

import player.TagItem

import emoji.SendFeedbackContinuation

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArraySet

import tasks.CounterContent

import sheet.ReferenceConstrainBlock

import app.asn12.ActionRunner
import app.asn12.Asn1Writer

import metadata.ChapterDao

import jobs.ButtonBackground
import jobs.SecondaryConstrainBlock

import org.acra.interaction.ToastInteraction

import camera.CaptureSessionCallback
import camera.ReopenTask
import camera.SignInComposables

import concurrency.Cancellable

import capture.CaptureCallbacks
import capture.DropdownItemContent

import listeners.CategoryItem
import listeners.IterationCallback

import imaging.BannerItemContent
import app.analysis.FrameAnalyzer

import session.ClickAction
import session.ListItemContentLambda
import session.SessionConfig

import video.VideoSurfaceHost

import futures.ResultSetter

import toast.ToastHelper

import crash.DebuggerWarning

import analytics.EventCollector
import analytics.ReleaseEvent

import profile.ProfileCoroutine

/**
 * Runs one of several small deferred actions on [target], chosen by [kind].
 */
class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {
    /**
     * No check precedes any cast, and run() does no thread switching, so each branch runs on
     * whichever thread executes this Runnable.
     */
    override fun run() {
        when (kind) {
            0 -> RippleHostView.a(target as RippleHostView)
            1 -> AndroidContentCaptureManager.a(target as AndroidContentCaptureManager)
            2 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)
            3 -> (target as Asn1Writer).finishBatch()
            4 -> deliverResult()
            5 -> (target as c).t(true)
            6 -> {
                val delegate = target as j_2
                // The popup state is read once, so the value passed to t and the value stored in m
                // are always the same.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }
            7 -> (target as com.google.android.material.timepicker.e).a()
            8 -> (target as TagItem).refresh()
            9 -> loadTypeface()
            // The nullable cast with a safe call makes this branch a no-op when target is null.
            10 -> (target as Cancellable?)?.cancel(null)
            11 -> {
                // Releases the collector and flushes pending iteration-finished events to the listeners.
                val collector = target as EventCollector
                // The event info is captured once and used both as the send argument and inside
                // the ReleaseEvent.
                val eventInfo = collector.currentEventInfo()
                collector.sendEvent(eventInfo, 1028, ReleaseEvent(eventInfo))
                val listenerSet = collector.listenerSet
                @Suppress("UNCHECKED_CAST")
                val holders = listenerSet.holders as CopyOnWriteArraySet<CategoryItem>
                for (holder in holders) {
                    // Every holder is marked released, but only holders with flagsChanged set get
                    // a final onIterationFinished; the flag is cleared first, so each holder's
                    // flags are built and delivered at most once here.
                    holder.released = true
                    if (holder.flagsChanged) {
                        holder.flagsChanged = false
                        val flags = holder.flagsBuilder.build()
                        val listener = holder.listener
                        (listenerSet.iterationCallback as IterationCallback).onIterationFinished(listener, flags)
                    }
                }
                // Clearing after the loop is fine because CopyOnWriteArraySet iterates over a
                // snapshot taken when the loop began.
                holders.clear()
                listenerSet.released = true
            }
            12 -> (target as ProfileCoroutine).resume()
            13 -> {
                val warning = target as DebuggerWarning
                // Looper.prepare throws if the thread already has a looper, so this branch needs a
                // thread without one; Looper.loop then does not return until that looper quits.
                Looper.prepare()
                ToastHelper.show(warning.context, "Warning: Acra may behave differently with a debugger attached", 1)
                Looper.loop()
            }
            14 -> decrementPending()
            15 -> {
                val tracker = target as ReferenceConstrainBlock
                // settlingPosted is cleared before anything else, so it is already false when
                // continueSettling runs.
                tracker.settlingPosted = false
                val sideSheetBehavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.i
                // While settle() on the non-null helper returns true, the same target state goes
                // back to continueSettling; otherwise r is called with it only when the behavior's
                // h field equals 2, and nothing happens in any other case.
                if (dragHelper != null && dragHelper.settle()) {
                    tracker.continueSettling(tracker.targetState)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(tracker.targetState)
                }
            }

            16 -> {
                (target as SecondaryConstrainBlock).notifyChanged(false)
            }

            17 -> {
                (target as ButtonBackground).execute()
            }

            18 -> {
                ToastInteraction.a(target as Looper)
            }

            19 -> {
                (target as ClickAction).perform()
            }

            20 -> {
                (target as ListItemContentLambda).finish()
            }

            21 -> {
                val task = target as ReopenTask
                // A cancelled task returns before the state check, so cancellation never reaches
                // the precondition.
                if (task.cancelled) return
                // checkState throws IllegalStateException unless the camera state is 6; after
                // that, canReopen decides between reopen(true) and release(true).
                Preconditions.checkState(task.session.camera.state == 6)
                if (task.session.canReopen()) task.session.camera.reopen(true)
                else task.session.camera.release(true)
            }

            22 -> {
                @Suppress("UNCHECKED_CAST")
                for (callback in target as LinkedHashSet<CaptureSessionCallback>) {
                    callback.onSessionFinished(callback)
                }
            }

            23 -> {
                val callback = target as CaptureSessionCallback
                callback.onSessionReady(callback)
            }

            24 -> {
                SignInComposables.release(target as SignInComposables)
            }

            25 -> {
                (target as FrameAnalyzer).clear()
            }

            26 -> {
                val content = target as DropdownItemContent
                CaptureCallbacks.dispatch(content.callbacks)
            }

            27 -> {
                val host = target as VideoSurfaceHost
                val surface = host.surface
                // Players are detached only when a surface exists; texture and surface are then
                // released and both fields nulled, so a second run finds nulls and releases
                // nothing.
                if (surface != null) {
                    for (buttonBrush in host.listeners) {
                        buttonBrush.player.setVideoSurface(null)
                    }
                }
                host.surfaceTexture?.release()
                surface?.release()
                host.surfaceTexture = null
                host.surface = null
            }

            28 -> {
                (target as ResultSetter).set(null)
            }

            else -> {
                // Under the owner's lock the pending slot is cleared and any queued image is
                // removed from the queue before analyze runs, so this path never hands the same
                // image over twice.
                val owner = target as BannerItemContent
                synchronized(owner.lock) {
                    owner.pendingImage = null
                    owner.queuedImage?.let { owner.queuedImage = null; owner.analyze(it) }
                }
            }
        }
    }

    /**
     * Ignores config and always builds kind 20, so run() calls finish on task.
     */
    constructor(task: ListItemContentLambda, config: SessionConfig) : this(task, 20)

    /**
     * Counts one pending unit down under the counter's lock and does nothing once the counter is
     * closed. Example: pending 1 becomes 0 and completes; pending 0 becomes -1 and fails with
     * IllegalStateException; pending 3 becomes 2 and nothing else happens.
     */
    private fun decrementPending() {
        val counter = target as CounterContent
        synchronized(counter.lock) {
            if (!counter.closed) {
                val remaining = counter.pending - 1
                counter.pending = remaining
                if (remaining <= 0) {
                    if (remaining < 0) counter.fail(IllegalStateException())
                    else counter.complete()
                }
            }
        }
    }

    /**
     * Does nothing when d is null. Otherwise a non-null a is sent to each listener in task.a under
     * the task's lock, walking a copy so changes to task.a during delivery don't disturb the loop;
     * when a is null, b is passed to c instead.
     */
    private fun deliverResult() {
        @Suppress("UNCHECKED_CAST")
        val task = target as p_2<Any?>
        val result = task.d
        if (result != null) {
            val value: Any? = result.a
            if (value != null) {
                synchronized(task) {
                    for (listener in ArrayList(task.a)) listener.onResult(value)
                }
            } else {
                task.c(result.b)
            }
        }
    }

    /**
     * Fetches the font, builds the typeface and metadata, and reports to the callback under the
     * lock; any Throwable on the way goes to onFailed instead, and cleanUp runs on both paths.
     */
    private fun loadTypeface() {
        val loader = target as SendFeedbackContinuation
        // Returns before any fetch work when no callback is registered.
        synchronized(loader.lock) { if (loader.callback == null) return }
        try {
            val fontInfo = loader.fetchFonts()
            if (fontInfo.resultCode == 2) {
                synchronized(loader.lock) { }
            }
            // Any non-zero result code aborts with a RuntimeException carrying that code, which
            // the catch below turns into onFailed.
            if (fontInfo.resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. (${fontInfo.resultCode})")
            }
            val typeface: Typeface?
            val metadata: ChapterDao
            try {
                // The two trace sections nest, each closed in its own finally, so both end even
                // when building or parsing throws.
                TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                typeface =
                    FontsContractCompat.buildTypeface(loader.context, null, arrayOf(fontInfo))
                val byteBuffer = TypefaceCompatUtil.mmap(loader.context, null, fontInfo.uri)
                // The typeface is built and the file mapped before one shared null check, so
                // failure of either gives the same error.
                if (byteBuffer == null || typeface == null) throw RuntimeException("Unable to open file.")
                try {
                    TraceCompat.beginSection("EmojiCompat.MetadataRepo.create")
                    metadata = ChapterDao(typeface, ActionRunner.readMetadata(byteBuffer))
                } finally {
                    TraceCompat.endSection()
                }
            } finally {
                TraceCompat.endSection()
            }
            // The callback is read again under the lock, and the safe call skips delivery if it
            // was cleared after the early check.
            synchronized(loader.lock) {
                val callback = loader.callback
                callback?.onLoaded(metadata)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                val callback = loader.callback
                callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }
}
