/*
 * MemberInfoScreen asks the ProfileViewModel to refresh and shows its profile flow. That flow
 * starts at Profile.EMPTY, so every row is drawn before the data arrives. Each profile field
 * becomes one MemberInfoRow under a back bar, which pops through the view model's navigator.
 * MemberInfoRow is the shared layout for one row: the label at the start, the value at the end,
 * and a divider below.
 */
package member

import account.ui.ProfileViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.Profile
import app.ui.component.AppTopBar
import org.koin.androidx.compose.koinViewModel

/** The member's own data, as the profile (member/me) gives it. */
@Composable
fun MemberInfoScreen(viewModel: ProfileViewModel = koinViewModel()) {
    // Reloaded each time the screen opens; the empty profile shows until it comes.
    LaunchedEffect(viewModel) { viewModel.refreshProfile() }
    // Remembered per view model, so profileFlow() is called once; a new flow on each recomposition
    // would restart the collection.
    val profile by remember(viewModel) { viewModel.profileFlow() }.collectAsStateWithLifecycle(Profile.EMPTY)
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "會員資料", onBack = viewModel.navigator::navigateUp)
        MemberInfoRow("ID", profile.showId)
        MemberInfoRow("暱稱", profile.name)
        MemberInfoRow("手機", profile.phone)
        // The coin count is shown as its decimal string.
        MemberInfoRow("金幣", profile.coin.toString())
        // The nullable times show as an empty value when absent.
        MemberInfoRow("註冊時間", profile.registerAt.orEmpty())
        MemberInfoRow("最後登入", profile.lastLoginAt.orEmpty())
    }
}

/** One line of a member screen: the label, then its value at the end, over a divider. */
@Composable
fun MemberInfoRow(label: String, value: String) {
    // The horizontal padding sits on the column, so the divider is inset along with the text.
    Column(Modifier.padding(horizontal = 16.dp)) {
        // SpaceBetween pushes the label to the start and the value to the end, and
        // CenterVertically lines up the h6 and body1 texts, which differ in height.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, style = MaterialTheme.typography.h6)
            Text(value, style = MaterialTheme.typography.body1)
        }
        // Drawn under every row, the last one included.
        Divider()
    }
}
