/*
 * Runs one of three click actions chosen by kind when invoked with no arguments. Its inputs sit in
 * the untyped slots first, second, third and target and in a callback, and each is cast back to a
 * concrete type at call time. Kind 0 logs a see-more analytics event and opens the video, comic or
 * novel list for a CMS section. Kind 1 opens a list for a tag according to its category. Any other
 * kind checks a developer-feature password. Each constructor must put every value into the slot
 * its kind casts, or invoke fails with ClassCastException.
 */
package app.cms.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.analytics.Analytics
import app.auth.showStyledToast
import app.auth.DevelopFeatureViewModel
import app.comic.ComicListRoute
import novel.navigation.NovelListRoute
import effects.AppNavigator
import effects.NavUtils
import app.model.Category
import app.drawable.SectionResult as CmsSection
import app.drawable.ComicSection as ComicContent
import app.model.InlineText
import app.drawable.NovelSection as NovelContent
import app.model.PlainText
import app.model.Tag2
import app.drawable.VideoSection as VideoContent
import app.video.LayoutMode
import app.video.VideoListArgument
import app.video.ui.CoverOrientation
import domain.VideoQuery

internal class ActionLambda : Function0<Unit> {

    /**
     * Selects the branch in invoke: 0 and 1 as described at the constructors, and every other
     * value runs the password check.
     */
    private val kind: Int
    /**
     * Stored as taking Any; each branch casts it back to the parameter type its kind needs,
     * VideoListArgument or Boolean.
     */
    private val callback: Function1<Any, Unit>
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val target: Any?

    // Kind 2: password check
    // first=DevelopFeatureViewModel, second=MutableState, third=State
    constructor(
        viewModel: DevelopFeatureViewModel,
        onSuccess: Function1<Boolean, Unit>,
        callbackState: MutableState<*>,
        localContext: Context,
        unlockedState: State<*>,
    ) : this(viewModel, callbackState, onSuccess, localContext, unlockedState, 2)

    // Kind 0: "see more" of a section, first=CmsSection, second=Analytics, third=AppNavigator
    // Kind 1: tag click, first=Category, second=Tag2, third=NavHostController
    constructor(
        p1: Any?,
        p2: Any?,
        callback: Function1<*, Unit>,
        p4: Any?,
        p3: Any?,
        kind: Int,
    ) {
        // The fourth constructor argument goes to target and the fifth to third, so the kind-2
        // constructor's context becomes target and its unlocked state becomes third.
        this.first = p1
        this.second = p2
        this.third = p3
        this.kind = kind
        // The cast is unchecked, so a callback of the wrong type only fails when invoke calls it.
        this.callback = callback as Function1<Any, Unit>
        this.target = p4
    }

    override fun invoke() {
        when (kind) {
            0 -> { // "see more" action
                val section = first as CmsSection
                val sectionContent = section.content
                val isVideo = sectionContent is VideoContent
                val contentTitle = section.title
                val sectionId = section.id

                if (isVideo) {
                    val analytics = second as Analytics
                    // The event is logged before the query is checked, so it is sent even when a
                    // null query makes error() throw below.
                    analytics.logEvent("cms_click", "點擊查看更多", "see_more", sectionId)
                    val sortBy = (sectionContent as VideoContent).query?.sortBy ?: ""
                    // Only the exact string random counts; a null query or a null sort gives an
                    // empty string and false.
                    val isShuffled = sortBy == "random"

                    // Long videos go to callback as a full list argument; any other video category
                    // goes to target with only the title, the query and the shuffle flag.
                    if (Category.LongVideo == section.category) {
                        val sectionTag = section.layout
                        // Layout ordinals 5, 6 and 10 to 14 get a portrait grid and all others a
                        // landscape column; for example, ordinal 6 gives Grid and Portrait, and
                        // ordinal 7 gives Column and Landscape.
                        val layoutMode = when (sectionTag.ordinal) {
                            5, 6, 10, 11, 12, 13, 14 -> LayoutMode.Grid
                            else -> LayoutMode.Column
                        }
                        val coverOrientation = when (sectionTag.ordinal) {
                            5, 6, 10, 11, 12, 13, 14 -> CoverOrientation.Portrait
                            else -> CoverOrientation.Landscape
                        }
                        // A video section without a query throws IllegalStateException here.
                        val args = VideoListArgument(
                            query = (sectionContent as VideoContent).query
                                ?: error("Required value was null."),
                            title2 = contentTitle,
                            layoutMode = layoutMode,
                            coverOrientation = coverOrientation,
                        )
                        args.showAdvertisements = true
                        args.isSecondLevelRandom = isShuffled
                        (callback as Function1<VideoListArgument, Unit>).invoke(args)
                    } else {
                        (target as Function3<String, VideoQuery, Boolean, Unit>)(
                            contentTitle ?: "",
                            (sectionContent as VideoContent).query
                                ?: error("Required value was null."),
                            isShuffled,
                        )
                    }
                } else if (sectionContent is ComicContent) {
                    val analytics = second as Analytics
                    analytics.logEvent("cms_click", "點擊查看更多", "see_more", sectionId)
                    val findText = contentTitle ?: ""
                    val tags = sectionContent.query?.tags
                    val categories = sectionContent.query?.categories
                    // Comic categories are joined by name, while novel categories below are joined
                    // by id; two categories give one comma-joined string, and a missing query or
                    // category list gives an empty string.
                    val categoriesText = if (sectionContent.query == null || categories == null) "" else
                        categories.joinToString(",", transform = FieldSelector.nameSelector)
                    val sortBy = sectionContent.query?.sortBy ?: ""
                    // Without a query, the route gets limit 0, an empty sort and null tags and
                    // filters.
                    val limit = sectionContent.query?.limit ?: 0
                    val filters = sectionContent.query?.filters
                    val route = ComicListRoute(limit, null, findText, categoriesText, sortBy, tags, filters)
                    (third as AppNavigator).navigate(route)
                } else if (sectionContent is NovelContent) {
                    val analytics = second as Analytics
                    analytics.logEvent("cms_click", "點擊查看更多", "see_more", sectionId)
                    val findText = contentTitle ?: ""
                    val tags = sectionContent.query?.tags
                    val categories = sectionContent.query?.categories
                    val categoriesText = if (sectionContent.query == null || categories == null) "" else
                        categories.joinToString(",", transform = FieldSelector.idSelector)
                    val sortBy = sectionContent.query?.sortBy ?: ""
                    val limit = sectionContent.query?.limit ?: 0
                    val filters = sectionContent.query?.filters
                    val route = NovelListRoute(limit, null, findText, categoriesText, sortBy, tags, filters)
                    (third as AppNavigator).navigate(route)
                }
            }
            1 -> { // tag click
                val category = first as Category
                val tag = second as Tag2
                val ordinal = category.ordinal

                // Only category ordinals 0 to 3 are handled; a tag in any other category ignores
                // the click.
                when (ordinal) {
                    0 -> { // long videos by tag
                        val query = VideoQuery(
                            tags = listOf(tag.id),
                        )
                        (callback as Function1<VideoListArgument, Unit>).invoke(
                            VideoListArgument(query = query, title2 = tag.name),
                        )
                    }
                    // Performer tags search by actor id and go to target with shuffle off.
                    1 -> { // by performer
                        val search = VideoQuery(
                            actors = listOf(tag.id),
                        )
                        (target as Function3<String, VideoQuery, Boolean, Unit>)(
                            tag.name, search, false,
                        )
                    }
                    2 -> { // comic by tag
                        // Comic and novel tags navigate through the NavHostController in third,
                        // not through the AppNavigator that kind 0 uses.
                        val controller = third as NavHostController
                        NavUtils.navigate(controller, ComicListRoute(
                            title = tag.name,
                            tags = listOf(InlineText(tag.id)),
                        ))
                    }
                    3 -> { // novel by tag
                        val controller = third as NavHostController
                        val route = NovelListRoute(
                            title = tag.name,
                            tagIds = listOf(tag.id),
                            regionIds = null,
                        )
                        NavUtils.navigate(controller, route)
                    }
                }
            }
            else -> { // password check
                val viewModel = first as DevelopFeatureViewModel
                val isUnlocked = viewModel.unlockedState.value as Boolean
                val state3 = third as State<Boolean>

                // When the view model reports unlocked and the third state is false, success is
                // granted without reading the entered text.
                if (isUnlocked && !state3.value) {
                    (callback as Function1<Boolean, Unit>).invoke(true)
                } else {
                    val state2 = second as MutableState<String>
                    // A match or the unlock shortcut calls callback with true; a mismatch shows a
                    // toast on the Context in target and skips callback, so callback never
                    // receives false.
                    if (state2.value == "YOUR_PASSWORD") {
                        (callback as Function1<Boolean, Unit>).invoke(true)
                    } else {
                        (target as Context).showStyledToast("密码有误")
                    }
                }
            }
        }
    }
}
