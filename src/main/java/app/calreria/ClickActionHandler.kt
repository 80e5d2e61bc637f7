/*
 * Routes one callback argument to a navigation or feedback action chosen by a fixed integer code.
 * Each instance holds a Context and a code. Invoking it casts the argument to the type that code
 * expects and then does one thing: starts VideoListActivity or VideoActivity with extras, shows a
 * toast for a Throwable, opens a link, or registers a singleton in a Koin Module. The code is
 * fixed at construction, so one instance always takes the same branch, and the caller must pass an
 * argument of the matching type.
 */
package app.calreria

import android.app.Application
import android.content.Context
import android.content.Intent
import app.auth.openExternalLink
import app.auth.restartApp
import app.auth.showStyledToast
import mapping.toQuery
import app.model.Actor
import app.model.MediaItem
import app.model.Producer2
import app.model.Tag2
import app.model.toVideoItem
import app.video.LayoutMode
import app.video.VideoListArgument
import app.model.VideoItem
import app.video.ui.BookmarkResultHandler
import app.video.ui.CoverOrientation
import com.evtanex.nova.VideoActivity
import com.evtanex.nova.VideoListActivity
import domain.VideoQuery
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * Extends Lambda with arity 1 and implements (Any?) -> Unit, so an instance can be passed wherever
 * a one-argument callback is expected. The action value has no range check; codes outside 0 to 28
 * fall to the else branch.
 */
class ClickActionHandler(@JvmField val context: Context, @JvmField val action: Int): Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Every branch casts p1 with as, so an argument of the wrong type throws ClassCastException
     * before any Intent or toast is made. Branches that cast to a nullable Throwable accept null;
     * the others do not.
     */
    override fun invoke(p1: Any?) {
        // Copies the field into a local that shadows it, so the branches and the definition lambda
        // registered in code 23 all refer to this value.
        val context = context
        when (action) {
            // Actor code: lists videos filtered to one actor, in a grid with landscape covers, ads
            // off, no refresh on resume and no random sort.
            0 -> {
                val actor = p1 as Actor
                val actorModelId = actor.id
                // The query is built from the id as it is, while the actor-id extra below is only
                // put when the id is non-null.
                val videoQuery = VideoQuery(actors = listOf(actorModelId))
                val nextIntent = Intent(context, VideoListActivity::class.java).apply {
                    putExtra("q", videoQuery.toQuery())
                    putExtra("layout", LayoutMode.Grid)
                    putExtra("show-advertisement", false)
                    putExtra("video-cover-orientation", CoverOrientation.Landscape)
                    actorModelId?.let { id ->
                        putExtra("actor-id", id)
                    }
                    // A null name leaves out the t extra, so this branch sends no page title.
                    actor.name?.let { title ->
                        putExtra("t", title)
                    }
                    putExtra("refresh-on-resume", false)
                    putExtra("video-sort-by-random", false)
                }
                context.startActivity(nextIntent)
            }
            // Producer code: sets the same extras as the actor branch, with the filter and the id
            // extra switched to the producer.
            1 -> {
                val producer = p1 as Producer2
                val producerModelId = producer.id
                val videoQuery = VideoQuery(producers = listOf(producerModelId))
                val nextIntent = Intent(context, VideoListActivity::class.java).apply {
                    putExtra("q", videoQuery.toQuery())
                    putExtra("layout", LayoutMode.Grid)
                    putExtra("show-advertisement", false)
                    putExtra("video-cover-orientation", CoverOrientation.Landscape)
                    producerModelId?.let { id ->
                        putExtra("producer-id", id)
                    }
                    producer.name?.let { title ->
                        putExtra("t", title)
                    }
                    putExtra("refresh-on-resume", false)
                    putExtra("video-sort-by-random", false)
                }
                context.startActivity(nextIntent)
            }
            // Media item code: converts the item to a VideoItem only to read its id, then opens
            // VideoActivity for that id.
            2 -> {
                val mediaItem = p1 as MediaItem
                val videoItem = mediaItem.toVideoItem()
                val nextIntent = Intent(context, VideoActivity::class.java).apply {
                    putExtra("id", videoItem.id)
                    putExtra("cover-url", "")
                }
                context.startActivity(nextIntent)
            }
            // Tag code: unlike the actor and producer branches, it turns ads on and puts neither
            // an id extra nor video-sort-by-random, so that key is absent from the Intent.
            3 -> {
                val tag = p1 as Tag2
                val nextIntent = Intent(context, VideoListActivity::class.java).apply {
                    val videoQuery = VideoQuery(tags = listOf(tag.id))
                    putExtra("q", videoQuery.toQuery())
                    putExtra("layout", LayoutMode.Grid)
                    putExtra("video-cover-orientation", CoverOrientation.Landscape)
                    tag.name?.let { title ->
                        putExtra("t", title)
                    }
                    putExtra("refresh-on-resume", false)
                    putExtra("show-advertisement", true)
                }
                context.startActivity(nextIntent)
            }
            // Codes 4, 5, 6, 8, 10, 11 and 13 all open VideoActivity the same way from a
            // VideoItem; they differ only in the code the caller passes.
            4 -> {
                val videoItem = p1 as VideoItem
                val nextIntent = Intent(context, VideoActivity::class.java).apply {
                    putExtra("id", videoItem.id)
                    putExtra("cover-url", "")
                }
                context.startActivity(nextIntent)
            }
            5 -> {
                val videoItem = p1 as VideoItem
                val nextIntent = Intent(context, VideoActivity::class.java).apply {
                    putExtra("id", videoItem.id)
                    putExtra("cover-url", "")
                }
                context.startActivity(nextIntent)
            }
            6 -> {
                val videoItem = p1 as VideoItem
                val nextIntent = Intent(context, VideoActivity::class.java).apply {
                    putExtra("id", videoItem.id)
                    putExtra("cover-url", "")
                }
                context.startActivity(nextIntent)
            }
            // Codes 7, 9 and 12 copy every field of a VideoListArgument into the same extras the
            // actor branch sets, so the caller decides layout, ads, cover orientation, refresh and
            // random sort. actorId, producerId and pageTitle are each put only when non-null.
            7 -> {
                val argument = p1 as VideoListArgument
                val nextIntent = Intent(context, VideoListActivity::class.java).apply {
                    putExtra("q", argument.query.toQuery())
                    putExtra("layout", argument.layout)
                    putExtra("show-advertisement", argument.showAdvertisements)
                    putExtra("video-cover-orientation", argument.videoCoverOrientation)
                    // Both actor-id and producer-id are set together if the argument carries both
                    // ids.
                    argument.actorId?.let { id ->
                        putExtra("actor-id", id)
                    }
                    argument.producerId?.let { id ->
                        putExtra("producer-id", id)
                    }
                    argument.pageTitle?.let { title ->
                        putExtra("t", title)
                    }
                    putExtra("refresh-on-resume", argument.refreshOnResume)
                    putExtra("video-sort-by-random", argument.isSecondLevelRandom)
                }
                context.startActivity(nextIntent)
            }
            8 -> {
                val videoItem = p1 as VideoItem
                val nextIntent = Intent(context, VideoActivity::class.java).apply {
                    putExtra("id", videoItem.id)
                    putExtra("cover-url", "")
                }
                context.startActivity(nextIntent)
            }
            9 -> {
                val argument = p1 as VideoListArgument
                val nextIntent = Intent(context, VideoListActivity::class.java).apply {
                    putExtra("q", argument.query.toQuery())
                    putExtra("layout", argument.layout)
                    putExtra("show-advertisement", argument.showAdvertisements)
                    putExtra("video-cover-orientation", argument.videoCoverOrientation)
                    argument.actorId?.let { id ->
                        putExtra("actor-id", id)
                    }
                    argument.producerId?.let { id ->
                        putExtra("producer-id", id)
                    }
                    argument.pageTitle?.let { title ->
                        putExtra("t", title)
                    }
                    putExtra("refresh-on-resume", argument.refreshOnResume)
                    putExtra("video-sort-by-random", argument.isSecondLevelRandom)
                }
                context.startActivity(nextIntent)
            }
            10 -> {
                val videoItem = p1 as VideoItem
                val nextIntent = Intent(context, VideoActivity::class.java).apply {
                    putExtra("id", videoItem.id)
                    putExtra("cover-url", "")
                }
                context.startActivity(nextIntent)
            }
            11 -> {
                val videoItem = p1 as VideoItem
                val nextIntent = Intent(context, VideoActivity::class.java).apply {
                    putExtra("id", videoItem.id)
                    putExtra("cover-url", "")
                }
                context.startActivity(nextIntent)
            }
            12 -> {
                val argument = p1 as VideoListArgument
                val nextIntent = Intent(context, VideoListActivity::class.java).apply {
                    putExtra("q", argument.query.toQuery())
                    putExtra("layout", argument.layout)
                    putExtra("show-advertisement", argument.showAdvertisements)
                    putExtra("video-cover-orientation", argument.videoCoverOrientation)
                    argument.actorId?.let { id ->
                        putExtra("actor-id", id)
                    }
                    argument.producerId?.let { id ->
                        putExtra("producer-id", id)
                    }
                    argument.pageTitle?.let { title ->
                        putExtra("t", title)
                    }
                    putExtra("refresh-on-resume", argument.refreshOnResume)
                    putExtra("video-sort-by-random", argument.isSecondLevelRandom)
                }
                context.startActivity(nextIntent)
            }
            13 -> {
                val videoItem = p1 as VideoItem
                val nextIntent = Intent(context, VideoActivity::class.java).apply {
                    putExtra("id", videoItem.id)
                    putExtra("cover-url", "")
                }
                context.startActivity(nextIntent)
            }
            // Error codes from here take the Throwable a callback reports. For 14, 15, 16, 18, 20
            // and 24, a null argument shows nothing.
            14 -> {
                val it = p1 as Throwable?
                it?.let {
                    // The localized message is interpolated directly, so a Throwable without one
                    // shows the text null inside this message.
                    context.showStyledToast("刷新失敗\n(${it.localizedMessage}))")
                }
            }
            15 -> {
                val it = p1 as Throwable?
                it?.let {
                    context.showStyledToast(it.localizedMessage ?: "Unknown error")
                }
            }
            16 -> {
                val it = p1 as Throwable?
                it?.let {
                    context.showStyledToast(it.localizedMessage ?: "发生错误")
                }
            }
            // Success-or-failure callback: a null argument takes the elvis branch and shows the
            // fixed success message. A Throwable shows its localized message, then its plain
            // message, then a fixed fallback.
            17 -> {
                val it = p1 as Throwable?
                it?.let {
                    // For an exception built with message x that does not override
                    // getLocalizedMessage, both lookups return x. The plain-message step only
                    // changes the result when a subclass makes the localized form return null.
                    context.showStyledToast(it.localizedMessage ?: it.message ?: "复制失败")
                } ?: context.showStyledToast("已复制ID至剪贴簿")
            }
            18 -> {
                val it = p1 as Throwable?
                it?.let {
                    context.showStyledToast(it.localizedMessage ?: it.message ?: "刷新失败")
                }
            }
            // Same success-or-failure shape as code 17. The fallback embeds the Throwable's
            // toString; for an IOException with no message, that is just java.io.IOException.
            19 -> {
                val it = p1 as Throwable?
                it?.let {
                    context.showStyledToast(it.localizedMessage ?: "未知錯誤(${it})")
                } ?: context.showStyledToast("購買成功")
            }
            20 -> {
                val it = p1 as Throwable?
                it?.let {
                    context.showStyledToast(it.localizedMessage ?: "未知錯誤")
                }
            }
            // The cast is non-null, so a null argument throws here instead of showing a toast. The
            // toast text is the Throwable's toString.
            21 -> {
                val it = p1 as Throwable
                context.showStyledToast("${it}")
            }
            // Treats the argument as a URI string and passes it to openExternalLink by name.
            22 -> {
                val it = p1 as String
                context.openExternalLink(uriString = it)
            }
            23 -> {
                val it = p1 as Module
                // Koin's androidContext module: the Application, found by Context and by
                // Application alike.
                it.single<Application> { BookmarkResultHandler(context, 3)(this, it) as Application } binds
                    arrayOf<KClass<*>>(Context::class, Application::class)
            }
            24 -> {
                val it = p1 as Throwable?
                it?.let {
                    context.showStyledToast(it.message ?:"未知錯誤")
                }
            }
            // Check result: a null argument shows the completion message, and a Throwable shows
            // the failure message with its localized message in parentheses.
            25 -> {
                val it = p1 as Throwable?
                if (it != null) {
                    context.showStyledToast("檢測失敗(${it.localizedMessage})")
                }
                else context.showStyledToast("檢測完成")
            }
            // Shows a toast for any argument; a null argument is interpolated as the text null.
            26 -> {
                val it = p1 as Throwable?
                context.showStyledToast("發生錯誤(${it})")
            }
            // Shows the same fixed message whether or not a Throwable arrives.
            27 -> {
                val it = p1 as Throwable?
                context.showStyledToast("已複製到剪貼簿")
            }
            // A null argument restarts the app. A Throwable shows its localized message, or a
            // fallback that embeds its toString.
            28 -> {
                val it = p1 as Throwable?
                if (it == null) {
                    // Does not return.
                    context.restartApp()
                } else {
                    context.showStyledToast(it.localizedMessage ?: "未知錯誤(${it})")
                }
            }
            else -> {
                // Any code not matched above, including negatives and values past 28, expects a
                // non-null Throwable and shows it after a fixed prefix. Any other argument, null
                // included, makes this cast throw.
                val err = p1 as Throwable
                context.showStyledToast("發生錯誤${err}")
            }
        }
    }
}
