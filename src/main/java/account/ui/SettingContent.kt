/*
 * Builds the settings screen as a column of rows driven by CooperationViewModel flows, plus a
 * debug-build marker placed over the enclosing box. Navigation rows call ScreenNavigationActions
 * with numeric codes. The cache row shows a confirm dialog through a remembered flag that both
 * ClearCacheAction and VideoActionLambda receive. The version row reads three flows from a
 * Koin-provided TapCounterViewModel and shows UpdateDialog while its showUpdate flow is true.
 */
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
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
fun BoxScope.SettingContent(actions: CooperationViewModel, isDebugToolsEnabled: Boolean, context: Context) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header takes its background from the app bar theme's composition local, so it
        // follows the current app bar colours.
        BackgroundContainer(
            background = AppBarThemeLocal.current.background,
            content = { 
                FlowLayout(actions)
            }
        )
        ListTile(
            title = "帐号凭证",
            onPress = { ScreenNavigationActions(2, actions)() },
        )
        ListTile(
            title = "找回帐号",
            onPress = { ScreenNavigationActions(3, actions)() },
        )
        // This row is composed only while isDebugToolsEnabled is true.
        if (isDebugToolsEnabled) {
            ListTile(
                title = "观看纪录",
                onPress = { ScreenNavigationActions(4, actions)() },
            )
        }
        // Collection starts from false, so the invite row stays hidden until the flow emits true.
        if (actions.showInviteDialog.collectAsStateWithLifecycle(initialValue = false).value) {
            // An empty code switches the title to the entry prompt and leaves the trailing text
            // blank. The code is passed to ActionLambda either way.
            val t = actions.inviteCode.collectAsStateWithLifecycle(initialValue = "").value
            ListTile(
                title = if (t.isEmpty()) "输入推荐码" else "推荐码",
                   onPress = { ActionLambda(26, t, actions)() },
                trailing = {
                    Text(t)
                }
            )
        }
        // remember keeps this flag across recompositions. The same state object goes to
        // ClearCacheAction and VideoActionLambda, so either one can change whether the dialog
        // below is shown.
        val mutableState = remember { mutableStateOf(false) }
        ListTile(
            title = "清除缓存",
            onPress = remember { ClearCacheAction(mutableState, 10) },
        )

        if (mutableState.value) {
            // The dialog stays composed while the flag is true. Its result goes to a
            // VideoActionLambda built with the flag, the view model and the Context.
            android.support.v4.media.session.b_2.c(
                message = "确定清除缓存?",
                onResult = {
                    VideoActionLambda(
                        mutableState,
                        actions,
                        context,
                        9
                    )(it)
                }
            )
        }

        // koinViewModel returns the instance scoped to the current owner, so recompositions reuse
        // the same view model.
        val allowVersionNumber = koinViewModel<DevelopFeatureViewModel>()
        val showUpdate = allowVersionNumber.showUpdate.collectAsStateWithLifecycle(initialValue = false).value
        // contentFlow (developer mode locked) is inverted. With the initial true, isLatest starts
        // false until the first emission.
        val isLatest = allowVersionNumber.contentFlow.collectAsStateWithLifecycle(initialValue = true).value.not()
        // The config lookup result is cast to Flow<Boolean>. False serves both as the lookup
        // default and as the initial collected value.
        @Suppress("UNCHECKED_CAST")
        val specialAccessToCurrentVersionNumber = (allowVersionNumber.config.lookup("special_access_to_current_version_number", false) as Flow<Boolean>).collectAsStateWithLifecycle(initialValue = false).value
        // A press goes to ClickHandler with the latest flag, the special-access flag and both view
        // models. A long press and a tap go to GridViewUpdate with codes 0 and 1.
        ListTile(
            title = "当前版本号",
            onPress = ClickHandler(isLatest, actions, specialAccessToCurrentVersionNumber, allowVersionNumber, 0),
            onLongPress = GridViewUpdate(allowVersionNumber, 0),
            onTap = GridViewUpdate(allowVersionNumber, 1),
            trailing = {
                VersionLabel(actions)
            }
        )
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

    // This sits outside the Column and is aligned to the box's bottom end above the navigation
    // bar, so it overlays the list.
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
