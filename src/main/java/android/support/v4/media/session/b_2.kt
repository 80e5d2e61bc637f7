package android.support.v4.media.session

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.AccessToken
import domain.ApiClient
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

object b_2 {
    /** The device's valid access token, signing in or refreshing first when needed. */
    suspend fun o(client: ApiClient): AccessToken = client.fetchToken(false)

    /** Unpacks the zip archive read from [input] into [dir]. */
    fun D(input: InputStream, dir: File) {
        ZipInputStream(input).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val target = File(dir, entry.name)
                if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) continue
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }

    /**
     * A confirm dialog: [onResult] gets true from its confirm button ([confirmText], else OK) and false from
     * cancel or a dismissal.
     */
    @Composable
    fun c(title: String? = null, message: String, confirmText: String? = null, onResult: (Boolean) -> Unit) {
        AlertDialog(
            onDismissRequest = { onResult(false) },
            title = title?.let { { Text(it) } },
            text = { Text(message) },
            confirmButton = { TextButton(onClick = { onResult(true) }) { Text(confirmText ?: stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = { onResult(false) }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}
