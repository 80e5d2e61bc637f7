package app.update

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.auth.DevelopFeatureViewModel
import app.cms.ui.ActionLambda
import org.koin.androidx.compose.koinViewModel

/**
 * The version tile's developer-mode password prompt (shown once the unlock gesture completes):
 * OK runs the password check (cms ActionLambda kind 2), which reports true to [onResult] only for
 * the right password, or without one when developer mode is already unlocked and the special
 * access switch is off; dismissing reports false.
 */
@Composable
fun UpdateDialog(onResult: (Boolean) -> Any?) {
    val viewModel = koinViewModel<DevelopFeatureViewModel>()
    val password = remember { mutableStateOf("") }
    val specialAccess = viewModel.prefs.booleanFlow("special_access_to_current_version_number", false).collectAsState(false)
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { onResult(false) },
        text = { TextField(password.value, { password.value = it }) },
        confirmButton = {
            TextButton(onClick = ActionLambda(viewModel, { onResult(it) }, password, context, specialAccess)) { Text(stringResource(android.R.string.ok)) }
        },
    )
}
