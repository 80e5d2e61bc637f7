/*
 * Holds a modifier, a changed-flags value and a selector, and acts as a (Composer, Int) -> Unit
 * function that re-runs exactly one of thirty composables with that modifier and the given
 * Composer. Values 0 to 28 each pick a fixed composable, and every other value falls through to
 * LandingAnimation. The Int passed to invoke is ignored, so only the flags stored at construction
 * reach the callee, after their low bit is set and they pass through updateChangedFlags. Instances
 * keep no other state, so the same object can be invoked again on each recomposition with the same
 * result.
 */
package app.video.ui

import account.AccountHeader
import account.AccountMenu
import ads.AdvertisementContainer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import detail.DetailHeader
import feed.FeedFooter
import feed.FeedHeader
import launch.AgentInviteCodeAndAppVersion
import launch.AppLaunchIndicator
import launch.LandingAnimation
import lobby.BalanceSection
import lobby.BroadcastMarqueeRow
import lobby.CategoryColumn
import lobby.FloatingActionButton
import lobby.LeftWalletSection
import lobby.RefreshingGameListIndicator
import lobby.addPaymentChannels
import lobby.applyWithdrawContent
import lobby.suggestionDepositAmounts
import lobby.walletCard
import app.calreria.MainScreen
import options.ApiLogs
import options.Filters
import options.PaymentOptions
import options.ProducerOptions
import options.RegionOptions
import options.SortOptions
import search.searchHistory
import widgets.LoadingIndicator

/** Re-invokes the composable selected by [kind] with [modifier] and its changed flags. */
class ComposableDispatcher(
    val modifier: Modifier,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Every branch takes the same three arguments. Callers choose the target only by its number,
     * so a new composable needs a new case number, and the existing numbers must stay as they are.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting bit 0 of the Compose changed flags marks the call as forced, so the callee runs
        // its body instead of skipping. For example, a stored 0b0100 becomes 0b0101 before
        // updateChangedFlags rewrites the per-argument bits.
        val flags = changed or 1
        // The match is exact on the stored value, so a negative kind or any value from 29 up, such
        // as 40, renders LandingAnimation rather than failing.
        when (kind) {
            0 -> AdvertisementContainer(modifier, composer, updateChangedFlags(flags))
            1 -> VideoScreenDebugInfoPanel(modifier, composer, updateChangedFlags(flags))
            2 -> VideoStats(modifier, composer, updateChangedFlags(flags))
            3 -> ApiLogs(modifier, composer, updateChangedFlags(flags))
            4 -> Filters(modifier, composer, updateChangedFlags(flags))
            5 -> PaymentOptions(modifier, composer, updateChangedFlags(flags))
            6 -> ProducerOptions(modifier, composer, updateChangedFlags(flags))
            7 -> RegionOptions(modifier, composer, updateChangedFlags(flags))
            8 -> SortOptions(modifier, composer, updateChangedFlags(flags))
            9 -> MainScreen(modifier, composer, updateChangedFlags(flags))
            10 -> searchHistory(modifier, composer, updateChangedFlags(flags))
            11 -> LoadingIndicator(modifier, composer, updateChangedFlags(flags))
            12 -> FeedHeader(modifier, composer, updateChangedFlags(flags))
            13 -> FeedFooter(modifier, composer, updateChangedFlags(flags))
            14 -> DetailHeader(modifier, composer, updateChangedFlags(flags))
            15 -> BalanceSection(modifier, composer, updateChangedFlags(flags))
            16 -> addPaymentChannels(modifier, composer, updateChangedFlags(flags))
            17 -> suggestionDepositAmounts(modifier, composer, updateChangedFlags(flags))
            18 -> walletCard(modifier, composer, updateChangedFlags(flags))
            19 -> BroadcastMarqueeRow(modifier, composer, updateChangedFlags(flags))
            20 -> CategoryColumn(modifier, composer, updateChangedFlags(flags))
            21 -> FloatingActionButton(modifier, composer, updateChangedFlags(flags))
            22 -> LeftWalletSection(modifier, composer, updateChangedFlags(flags))
            23 -> RefreshingGameListIndicator(modifier, composer, updateChangedFlags(flags))
            24 -> applyWithdrawContent(modifier, composer, updateChangedFlags(flags))
            25 -> AccountHeader(modifier, composer, updateChangedFlags(flags))
            26 -> AccountMenu(modifier, composer, updateChangedFlags(flags))
            27 -> AgentInviteCodeAndAppVersion(modifier, composer, updateChangedFlags(flags))
            28 -> AppLaunchIndicator(modifier, composer, updateChangedFlags(flags))
            else -> LandingAnimation(modifier, composer, updateChangedFlags(flags))
        }
    }
}
