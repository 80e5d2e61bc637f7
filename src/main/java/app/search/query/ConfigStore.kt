package app.search.query

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The lobby's clipboard: [logEvent] puts a text (the game user's id) on it. */
class ConfigStore : KoinComponent {
    fun logEvent(text: String) {
        val clipboard = get<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
