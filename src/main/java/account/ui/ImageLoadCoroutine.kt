/*
 * Turns a gallery image into an encoded string and starts account recovery with it. Failures that
 * happen before recovery starts are reported on the main thread.
 */
package account.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.flow.ActionLambda2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.announcement2.ProcessingException
import util.encodeBitmap

internal suspend fun ImageLoadCoroutine(
    viewModel: AccountViewModel3, onResult: ActionLambda2, coroutineScope: CoroutineScope,
    appContext: Context,
    uri: Uri
) {
    try {

        //掛起讀取 從相簿選的照片
        val bitmap: Bitmap = withContext(Dispatchers.IO) {
            BitmapLoader(appContext, uri)
        }
        // Encoding runs on the caller's dispatcher; only the decode was moved to IO.
        val s = encodeBitmap(bitmap)

        // This is launched and not awaited, so the function returns at once and errors inside
        // RecoverAccountAction never reach the catch blocks below.
        viewModel.viewModelScope.launch { RecoverAccountAction(viewModel, s, onResult::invoke)() }


    } catch (e: ProcessingException) { //提交錯誤、警示
        coroutineScope.launch(Dispatchers.Main, block = IdentityFailureToast(appContext, null) as suspend CoroutineScope.() -> Unit)
    } catch (e: Throwable) {
        coroutineScope.launch(Dispatchers.Main, block = ErrorMessageShower(appContext, e, null) as suspend CoroutineScope.() -> Unit)
    }
}
