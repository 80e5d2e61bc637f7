/*
 * Checks the comic detail and comic read preview screens of the developer menu. Each takes ids
 * typed into its fields and, on 開啟, navigates to the matching comic route. navigator builds a
 * controller over three stub destinations whose patterns carry the query arguments, so the test
 * reads them back from the current back-stack entry. One content lambda switches between the two
 * screens through a state flag, so both run against the same controller.
 */
package app.develop.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import devsettings.ComicDetailSettingScreen
import devsettings.ComicReadSettingScreen
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.navigatorOver
import testing.withItsActivityKnown

@RunWith(RobolectricTestRunner::class)
class ComicPreviewScreensTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    /**
     * The destinations draw nothing. Only their route patterns matter: they decide which query
     * arguments are parsed into the entry's arguments bundle.
     */
    private fun navigator(): NavHostController = navigatorOver(koin.get<AppConfig>(), context, "/setting") {
        composable("/setting") {}
        composable("/comic?comicId={comicId}") {}
        composable("/comic/read?comic_id={comic_id}&chapter_id={chapter_id}&recover_last_read_position={recover_last_read_position}") {}
    }

    @Test
    fun theComicDetailAndReadPreviewsOpenTheTypedComicAndChapter() {
        val controller = navigator()
        // A single state flag lets one setContent show either screen; changing it recomposes in
        // place.
        val read = androidx.compose.runtime.mutableStateOf(false)
        compose.setContent { KoinContext(koin) { if (read.value) ComicReadSettingScreen() else ComicDetailSettingScreen() } }

        compose.onNodeWithText("comicId").performTextInput("c7")
        compose.onNodeWithText("開啟").performClick()
        compose.waitForIdle()
        // The detail screen puts the typed id under comicId, the key named in the detail route's
        // pattern.
        assertEquals("c7", controller.currentBackStackEntry!!.arguments!!.getString("comicId"))

        // From here on the read screen is shown; its fields are labelled with the snake_case keys
        // of the read route.
        read.value = true
        compose.onNodeWithText("comic_id").performTextInput("c7")
        compose.onNodeWithText("chapter_id").performTextInput("ch2")
        compose.onNodeWithText("開啟").performClick()
        compose.waitForIdle()
        // Both ids must arrive under the read route's keys; recover_last_read_position is not
        // checked.
        val entry = controller.currentBackStackEntry!!
        assertEquals("ch2", entry.arguments!!.getString("chapter_id"))
        assertEquals("c7", entry.arguments!!.getString("comic_id"))
    }
}
