/*
 * Shows the member's level from the profile view model. After one refresh it collects the profile,
 * maps vipState to a label, and adds an end-date row only for a VIP with an end date.
 */
package mine

import account.ui.ProfileViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.Profile
import app.model.VipState
import app.ui.component.AppTopBar
import member.MemberInfoRow
import org.koin.androidx.compose.koinViewModel

/** The member's level: free, VIP until its end date, or VIP for good. */
@Composable
fun MemberLevelScreen(viewModel: ProfileViewModel = koinViewModel()) {
    // Runs the refresh once per view model instance, not on each recomposition.
    LaunchedEffect(viewModel) { viewModel.refreshProfile() }
    val profile by remember(viewModel) { viewModel.profileFlow() }.collectAsStateWithLifecycle(Profile.EMPTY)
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "會員等級", onBack = viewModel.navigator::navigateUp)
        MemberInfoRow(
            "會員等級",
            when (profile.vipState) {
                // As an expression this when must cover every VipState, so a new state needs its
                // label here.
                VipState.NonVip -> "免費會員"
                VipState.Vip -> "VIP"
                VipState.PermanentVip -> "永久VIP"
            },
        )
        // The end date shows only for a VIP until a date.
        if (profile.vipState == VipState.Vip) {
            // Only the date part of vipAt is shown.
            MemberInfoRow("VIP到期日", profile.vipAt?.toLocalDate().toString())
        }
    }
}
