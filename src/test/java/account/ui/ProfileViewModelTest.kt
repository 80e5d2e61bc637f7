/*
 * Checks ProfileViewModel against the test server. After loadProfile, the member shows as non-VIP,
 * with no VIP end date and no cached order. The watch history must be listed latest first, and the
 * refresh status must be LoadSuccess. A pull-to-refresh must also end in LoadSuccess with the
 * refreshing flag lowered.
 */
package account.ui

import app.model.MediaItem
import app.model.VipState
import app.remote.AccountService
import domain.ApiClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.LoadSuccess
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest : StandIn() {

    @Test
    fun myPageShowsTheMemberAsFreeAndTheVideosItWatchedLatestFirst(): Unit = runBlocking {
        val model = koin.get<ProfileViewModel>()
        val token = koin.get<ApiClient>().fetchToken(false)
        val me = koin.get<AccountService>().getProfile(token)
        // v1002 is watched before v1001, so latest first gives v1001 then v1002; each history item
        // is cast to MediaItem to read its id.
        koin.get<AccountService>().addWatchHistory(token, "v1002")
        koin.get<AccountService>().addWatchHistory(token, "v1001")

        model.loadProfile()

        assertEquals(me.showId, model.profileFlow().first().showId)
        assertEquals(VipState.NonVip, model.vipStateFlow.first())
        assertFalse(model.showVipEndDateFlow.first())
        assertNull(model.orderCacheFlow.first())
        assertEquals(listOf("v1001", "v1002"), model.historyItemsState.value.map { (it as MediaItem).id })
        assert(model.refreshStatusState.value is LoadSuccess<*>)
    }

    @Test
    fun thePullToRefreshEndsWithTheRefreshingFlagDown() {
        val model = koin.get<ProfileViewModel>()
        model.refresh()
        // refresh returns before its work ends, so idleUntil polls until success and the lowered
        // flag hold together; either alone could be a stale state.
        idleUntil { model.refreshStatusState.value is LoadSuccess<*> && !model.refreshingState.value }
    }
}
