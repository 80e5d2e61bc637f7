/*
 * Shows what the member may watch, taken from the profile view model. It asks for a refresh once,
 * collects the profile flow starting from Profile.EMPTY, and lists three rows whose VIP and coin
 * texts follow the latest profile.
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
import app.ui.component.AppTopBar
import member.MemberInfoRow
import org.koin.androidx.compose.koinViewModel

/** What the member may watch: free videos, VIP videos while VIP, coin videos bought with its coins. */
@Composable
fun MemberBenefitsScreen(viewModel: ProfileViewModel = koinViewModel()) {
    // Keyed on the view model, the refresh runs once per instance, not on each recomposition.
    LaunchedEffect(viewModel) { viewModel.refreshProfile() }
    // remember keeps one flow instance, so recomposition does not restart its collection.
    val profile by remember(viewModel) { viewModel.profileFlow() }.collectAsStateWithLifecycle(Profile.EMPTY)
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "會員權益", onBack = viewModel.navigator::navigateUp)
        MemberInfoRow("免費影片", "可觀看")
        MemberInfoRow("VIP影片", if (profile.isVip) "可觀看" else "開通VIP後可觀看")
        MemberInfoRow("金幣影片", "以金幣購買（餘額 ${profile.coin}）")
    }
}
