package app.develop.ui

import app.model.Uploader2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.LoadSuccess
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class TestUploaderListTest : StandIn() {

    @Test
    fun theListShowsTheUploadersTheServerLists() {
        val model = koin.get<ProfileViewModel>()
        // An ErrorState also ends the wait, so a failed load fails at the cast below instead of
        // timing out.
        idleUntil { model.uploaders.value is LoadSuccess || model.uploaders.value is state.ErrorState }

        val shown = (model.uploaders.value as LoadSuccess).data as List<*>
        assertEquals(listOf("Night Owl", "Tea House"), shown.map { (it as Uploader2).name })
        stopTheWorkOf(model)
    }
}
