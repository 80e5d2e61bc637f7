/*
 * Builds the profile header as a background section drawn by ProfileBackgroundContent, followed by
 * a row holding an optional brand logo, a column with the title, a copyable ID and an optional VIP
 * expiry line, and a conditional sign-in button. A single ProfileViewModel from Koin feeds both
 * parts. Its profile, VIP state, expiry flag and order cache flows are collected as Compose state,
 * so the row recomposes whenever any of them emits. Colours and button styles come from the theme
 * data passed in.
 */
package account.ui

import account.ui.component.CopyIcon
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.collectAsState
import app.model.Profile
import app.model.VipState
import app.theme2.AccountScreenThemeData
import app.ui.component.PositiveButton
import app.ui.component.ScreenBackgroundContainer
import org.koin.androidx.compose.koinViewModel

/**
 * headerStyle is only read inside invoke, so switching themes means creating a new instance.
 */
class ProfileHeaderContent(
    val headerStyle: AccountScreenThemeData,
) {

    @Composable
    operator fun BoxScope.invoke() {
        Column {
            // Resolved inside composition so Koin ties it to the current ViewModel store owner;
            // the same instance goes to the background content, so both parts read one state.
            val viewModel = koinViewModel<ProfileViewModel>()
            val headerStyle = headerStyle
            ScreenBackgroundContainer(
                headerStyle.headHalfBackground,
            ) {
                // with makes the content object the receiver so its BoxScope invoke extension can
                // be called inside the container.
                with(ProfileBackgroundContent(viewModel, headerStyle)) { invoke() }
            }
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                val context = LocalContext.current
                // profileFlow() is a call, so it runs again on every recomposition of this row;
                // Profile.EMPTY is shown until the first emission, and collection pauses while the
                // lifecycle is below STARTED.
                val profile by viewModel.profileFlow().collectAsStateWithLifecycle(Profile.EMPTY)
                // These three use plain collectAsState, which keeps collecting whatever the
                // lifecycle state; NonVip, false and null are shown until each flow first emits.
                val vipState by viewModel.vipStateFlow.collectAsState(VipState.NonVip)
                val shouldShowVipEndDate by viewModel.showVipEndDateFlow.collectAsState(false)
                val orderCache by viewModel.orderCacheFlow.collectAsState(null)

                // The 60dp logo appears only when the theme supplies a resource id, but the 16dp
                // spacer after it is always added.
                headerStyle.brandLogoResId?.let { logoId ->
                    Image(
                        painter = painterResource(logoId),
                        contentDescription = null,
                        modifier = Modifier.size(60.dp)
                    )
                }
                Spacer(Modifier.width(16.dp))
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = "永久免費",
                        style = MaterialTheme.typography.h5.copy(
                            color = headerStyle.uidTextStyle.color,
                            fontWeight = FontWeight.Bold
                        ),
                    )
                    // Read during composition, like context above, because the click lambda cannot
                    // read CompositionLocals.
                    val clipboard = LocalClipboardManager.current
                    // The whole row, both the ID text and the copy icon, is one click target that
                    // passes the current profile, clipboard and context to the copy handler.
                    Row(
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .clickable(true, onClick = {
                                profile onCopyIdClick clipboard with context
                            }),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = "ID: ${profile.showId}",
                            style = MaterialTheme.typography.body1.copy(
                                color = headerStyle.uidTextStyle.color
                            ),
                        )
                        CopyIcon(modifier = Modifier.padding(start = 4.dp))
                    }
                    if (shouldShowVipEndDate) {
                        // Example: with PermanentVip the line shows the permanent label; for any
                        // other state with a null orderCache the suffix is empty, so only the
                        // label and colon appear.
                        val expireStr = if (VipState.PermanentVip == vipState) {
                            "永久"
                        } else {
                            orderCache?.let { res ->
                                res.toLocalDate()
                            }?.toString().orEmpty()
                        }

                        Text(
                            text = "VIP到期日: $expireStr",
                            modifier = Modifier.padding(top = 5.dp),
                            style = MaterialTheme.typography.caption.copy(
                                color = headerStyle.uidTextStyle.color
                            )
                        )

                    }
                }
                // The register/sign-in button is added only when profile.isVip is true; otherwise
                // the row ends with the weighted text column.
                val currentState = profile
                if (currentState.isVip) {
                    PositiveButton(
                        modifier = Modifier.size(
                            width = 96.dp,
                            height = 36.dp
                        ),
                        title = "注册/登入",
                        style = headerStyle.signInButtonStyle,
                        onClick = { viewModel.onSignInClick() }
                    )
                }
            }
        }
    }
}
