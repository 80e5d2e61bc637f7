package account.ui

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import app.auth.showStyledToast
import app.model.Profile
import app.theme2.AccountScreenThemeData
import member.MemberCenterRoute

/** The top of the account header: the theme's setting button, which opens the member centre. */
class ProfileBackgroundContent(private val viewModel: ProfileViewModel, private val headerStyle: AccountScreenThemeData) {
    @Composable
    operator fun BoxScope.invoke() {
        val icon = headerStyle.settingIcon?.takeIf { it != 0 } ?: return // 0: no resource (the default theme's)
        IconButton(onClick = { viewModel.navigator.navigate(MemberCenterRoute) }, Modifier.align(Alignment.TopEnd).statusBarsPadding()) {
            Icon(painterResource(icon), contentDescription = null, tint = headerStyle.settingButtonTint)
        }
    }
}

/** The header's ID row copies [Profile.showId]: `profile onCopyIdClick clipboard with context`. */
class CopyIdRequest(val profile: Profile, val clipboard: ClipboardManager)

infix fun Profile.onCopyIdClick(clipboard: ClipboardManager) = CopyIdRequest(this, clipboard)

infix fun CopyIdRequest.with(context: Context) {
    clipboard.setText(AnnotatedString(profile.showId))
    context.showStyledToast("已將您的ID複製到剪貼簿")
}
