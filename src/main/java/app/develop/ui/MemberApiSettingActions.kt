package app.develop.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.announcement2.RouteRepository
import app.model.ContentType
import app.model.Hotline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/** The member-API line screen's view model; DeveloperCallback names it by its role. */
typealias HotlineViewModel = DetailViewModel

/** The update test's view model, which holds the update its dialog shows (DeveloperCallback mode 3). */
typealias UpdateDialogViewModel = MemberApiSettingViewModel

/** What the member-API line screen asks its view model for. */
sealed interface MemberApiSettingAction {
    /** The add-line dialog was closed without a line. */
    data object OnCancelAuthenticationApiKey : MemberApiSettingAction

    /** [apiKey], a member-api host, is to be added as a preset line. */
    data class OnConfirmAuthenticationApiKey(val apiKey: String) : MemberApiSettingAction
}

/** The handler the add-line dialog sends its answer to. */
fun interface MemberApiUiAction {
    operator fun invoke(action: MemberApiSettingAction)
}

/** The preset lines the screen lists: the route candidates. */
@Suppress("UNCHECKED_CAST")
val DetailViewModel.videos: Flow<List<Hotline>?> get() = lazyValue3.value as Flow<List<Hotline>?>

/** The line in use, as the screen's header shows it. */
@Suppress("UNCHECKED_CAST")
val DetailViewModel.query: Flow<String> get() = indexedFlow as Flow<String>

/** Runs [action]: a confirmed host is stored with the external lines, which the route checks take in. */
fun DetailViewModel.onAction(action: MemberApiSettingAction) {
    if (action is MemberApiSettingAction.OnConfirmAuthenticationApiKey) {
        viewModelScope.launch { (accountHolder.cache as RouteRepository).addExternalHotline(action.apiKey) }
    }
}

/** The member-API line list: banner, current line, the four test modes and one row per line. */
fun LazyListScope.InstallComponent(hotlines: List<Hotline>?, viewModel: DetailViewModel, platform: String) =
    DeveloperCallback(hotlines.orEmpty(), viewModel, platform, 2)(this)

/** The add-line dialog's content, answering through [uiAction]. */
@Composable
internal fun AddMemberApiAuthorityDialogContent(apiKey: MutableState<String>, uiAction: MemberApiUiAction) =
    AddMemberApiAuthorityDialogContent(apiKey) { uiAction(MemberApiSettingAction.OnConfirmAuthenticationApiKey(it)) }

/** One line-test mode row, checked when it is the app's mode. */
@Composable
fun ContentTypeItem(setting: ContentType) {
    val viewModel = koinViewModel<DetailViewModel>()
    ListTile(title = setting.name, trailing = { RadioButton(selected = viewModel.lazyValue2.value == setting, onClick = null) })
}
