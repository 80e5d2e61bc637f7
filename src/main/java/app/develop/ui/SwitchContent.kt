/*
 * Draws toggle switches for developer settings. The mode picks which view model flow gives the
 * checked state and which BooleanActionDispatcher mode handles a change. The second overload
 * passes a Boolean and callback straight to ToggleSwitch.
 */
package app.develop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.ui.toggle.ToggleSwitch as AddMemberApiAuthorityDialog
import app.develop.ui.DeveloperViewModel as DeveloperScreenViewModel
import app.ui.toggle.ToggleSwitch

@Composable
fun SwitchContent(owner: DeveloperScreenViewModel, mode: Int) {
    when (mode) {
        0 -> {
            // collectAsState starts at false, so the switch shows off until the flow emits. Mode 0
            // pairs memberRepository with dispatcher mode 2. Any other mode pairs downloadState
            // with mode 4.
            val value = owner.memberRepository.collectAsState(false).value
            AddMemberApiAuthorityDialog(value, BooleanActionDispatcher(owner, 2))
        }
        else -> {
            val value = owner.downloadState.collectAsState(false).value
            AddMemberApiAuthorityDialog(value, BooleanActionDispatcher(owner, 4))
        }
    }
}

/** The preview-CDN check switch (CdnDomainSwitchContentLambda), a ToggleSwitch under its caller's names. */
@Composable
fun SwitchContent(isCdnDomainSwitch: Boolean, checkedChange: (Boolean) -> Any?) = ToggleSwitch(isCdnDomainSwitch, checkedChange)
