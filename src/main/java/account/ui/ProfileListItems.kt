package account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.model.FilterMode
import app.model.Profile
import app.theme2.AppTheme
import history.HistoryRoute
import member.MemberBenefitsRoute
import member.MemberCenterRoute
import app.account.Account
import member.MemberInfoRoute
import member.MemberLevelRoute
import org.koin.androidx.compose.koinViewModel

/** The my page's member row under the header: the member's name and coin balance; a tap opens the member info. */
object DeviceIdButtonAction {
    val content: @Composable LazyItemScope.() -> Unit = {
        val viewModel = koinViewModel<ProfileViewModel>()
        val profile by viewModel.profileFlow().collectAsStateWithLifecycle(Profile.EMPTY)
        val style = AppTheme.LocalTheme.current.moreServiceTextStyle
        Row(
            Modifier.fillMaxWidth().clickable { viewModel.navigator.navigate(MemberInfoRoute) }.padding(16.dp, 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(profile.name, style = MaterialTheme.typography.body1.copy(color = style.color))
            Text("金幣: ${profile.coin}", style = MaterialTheme.typography.body1.copy(color = style.color))
        }
    }
}

/** One text entry of the page's rows, an equal share of the row's width. */
@Composable
private fun RowScope.ProfileRowEntry(text: String, onClick: () -> Unit) {
    Text(
        text,
        Modifier.weight(1f).clickable(onClick = onClick).padding(vertical = 12.dp),
        style = MaterialTheme.typography.body1.copy(color = AppTheme.LocalTheme.current.moreServiceTextStyle.color),
        textAlign = TextAlign.Center,
    )
}

/**
 * The member's lists and VIP rows: the four lists of [FilterMode] (favourites, likes, watch history, purchases) through
 * [onDeleteAccount], which takes the mode, and the member level and benefits through [onHelpClick], which takes the route.
 */
fun ButtonBrush(onDeleteAccount: (Any) -> Unit, onHelpClick: (Any) -> Unit): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth()) {
            FilterMode.entries.forEach { mode -> ProfileRowEntry(mode.title) { onDeleteAccount(mode) } }
        }
        Row(Modifier.fillMaxWidth()) {
            ProfileRowEntry("會員等級") { onHelpClick(MemberLevelRoute) }
            ProfileRowEntry("會員福利") { onHelpClick(MemberBenefitsRoute) }
        }
    }
}

/** The more services: watch history, the app centre (its route with a back button, app.account.Account), business cooperation and the settings (member centre), each opening its route through [onClick]. */
fun GetTopicsContinuation(onClick: (Any) -> Unit): @Composable LazyItemScope.() -> Unit = {
    val theme = AppTheme.LocalTheme.current
    Row(Modifier.fillMaxWidth().padding(8.dp)) {
        val modifier = Modifier.weight(1f)
        MoreServiceItem(theme.historyIconResId ?: R.drawable.ic_history, "觀看紀錄", modifier) { onClick(HistoryRoute) }
        MoreServiceItem(theme.appCenterIconResId ?: R.drawable.ic_applications, "應用中心", modifier) { onClick(Account.INSTANCE) }
        MoreServiceItem(theme.businessCoopIconResId ?: R.drawable.ic_business_cooperation, "商務合作", modifier) { onClick(BusinessCoopRoute) }
        MoreServiceItem(R.drawable.ic_setting, "設置", modifier) { onClick(MemberCenterRoute) }
    }
}
