package app.comic2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.video.ui.compose
import app.comic.model.BottomSheetRequest
import effects.AppConfig
import kotlinx.coroutines.launch

/** The reader sheet's confirmValueChange: the sheet may take every value. */
@OptIn(ExperimentalMaterialApi::class)
object SheetCallbacks {
    val confirmValueChange: (ModalBottomSheetValue) -> Boolean = { true }
}

/**
 * The reader's bottom sheet, as compiled code passes it (ColumnScope, composer, changed): while a chapter of [comicId]
 * is on screen ([visibleState]), "back" hides the sheet and leaves the reader through [settings]; "close" hides it.
 * [pageState] and the chapter on screen ([scrollState]) are kept for the sheet's other entries.
 */
@OptIn(ExperimentalMaterialApi::class)
class LaunchAction(
    private val sheetState: ModalBottomSheetState,
    private val visibleState: State<Boolean>,
    private val pageState: State<Boolean>,
    private val scrollState: State<BottomSheetRequest?>,
    private val settings: AppConfig,
    private val comicId: String,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.compose {
        val coroutineScope = rememberCoroutineScope()
        val row = Modifier.fillMaxWidth().padding(16.dp)
        if (visibleState.value) {
            Text("返回", row.clickable {
                coroutineScope.launch { sheetState.hide() }
                settings.navigateUp()
            })
        }
        Text("關閉", row.clickable { coroutineScope.launch { sheetState.hide() } })
    }
}
