package account.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flow.ActionLambda
import app.flow.ActionLambda2
import app.auth.TapCounterViewModel as DevelopFeatureViewModel
import app.handlers.ClearCacheAction
import app.chapter.VideoActionLambda
import app.theme3.AppBarThemeLocal
import app.ui.component.BackgroundContainer
import app.update.UpdateDialog
import org.koin.androidx.compose.koinViewModel

@Composable
fun BoxScope.SettingContent(actions: CooperationViewModel, isDebugToolsEnabled: Boolean, context: Context) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackgroundContainer(
            spec = AppBarThemeLocal.current.background,
            content = { 
                FlowLayout(actions)
            }
        )
        ListTile(
            title = "帐号凭证",
            onClick = ChildContent(actions, 2),
        )
        ListTile(
            title = "找回帐号",
            onClick = ChildContent(actions, 3),
        )
        if (isDebugToolsEnabled) {
            ListTile(
                title = "观看纪录",
                onClick = ChildContent(actions, 4),
            )
        }
        // The invite code is collected only while the invite tile is visible. An empty code
        // selects the other title and leaves the trailing text blank.
        if (actions.showInviteDialog.collectAsStateWithLifecycle(initialValue = false).value) {
            val t = actions.inviteCode.collectAsStateWithLifecycle(initialValue = "").value
            ListTile(
                title = if (t.isEmpty()) "输入推荐码" else "推荐码",
                   onClick = ActionLambda(26, t, actions),
                trailing = {
                    Text(t)
                }
            )
        }
        // Remembered flag shared by the clear-cache tile and the confirmation dialog's action,
        // which both receive it. It survives recomposition, so the dialog stays open until that
        // state is reset.
        val mutableState = remember { mutableStateOf(false) }
        ListTile(
            title = "清除缓存",
            onClick = remember { ClearCacheAction(mutableState, 10) },
        )

        if (mutableState.value) {
            android.support.v4.media.session.b_2.c(
                text = "确定清除缓存?",
                function = VideoActionLambda(
                    mutableState,
                    actions,
                    context,
                    9
                )
            )
        }

        // Resolved from the current ViewModelStoreOwner, so recomposition reuses one instance
        // instead of creating a new one.
        val allowVersionNumber = koinViewModel<DevelopFeatureViewModel>()
        val showUpdate = allowVersionNumber.showUpdate.collectAsStateWithLifecycle(initialValue = false).value
        // versionFlow.value is itself a flow whose value is inverted. With the initial true,
        // isLatest starts false until the first emission.
        val isLatest = allowVersionNumber.versionFlow.value.collectAsStateWithLifecycle(initialValue = true).value.not()
        val specialAccessToCurrentVersionNumber = allowVersionNumber.prefs.booleanFlow("special_access_to_current_version_number", false).collectAsStateWithLifecycle(initialValue = false).value
        ListTile(
            title = "当前版本号",
            onClick = ClickHandler(isLatest, actions, specialAccessToCurrentVersionNumber, allowVersionNumber, 0),
            onLongClick = GridViewUpdate(allowVersionNumber, 0),
            onDoubleClick = GridViewUpdate(allowVersionNumber, 1),
            trailing = {
                VersionLabel(actions)
            }
        )
        // With the initial false, the update dialog cannot flash before showUpdate emits.
        if (showUpdate) {
            UpdateDialog(
                ActionLambda2(
                    22,
                    allowVersionNumber,
                    actions
                )
            )
        }
    }

    // Placed outside the Column so align(BottomEnd) from BoxScope overlays the corner instead of
    // following the last tile.
    if (actions.isDebugBuild()) {
        Text(
            "DEBUG BUILD",
            modifier = Modifier
                .navigationBarsPadding()
                .padding(8.dp)
                .align(Alignment.BottomEnd)
        )
    }
}
