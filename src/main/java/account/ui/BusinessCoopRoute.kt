package account.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.cms.ui.ScreenContentLambda
import cooperation.Cooperation2
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel

/** The business-cooperation page's route (the my page's more services open it). */
@Serializable
data object BusinessCoopRoute

/** The business-cooperation page: its top bar (ScreenContentLambda 1, back up) over the cooperations, a tile each. */
@Composable
fun BusinessCoopPage() {
    val viewModel = koinViewModel<AccountViewModel2>()
    BusinessCoopScreen {
        ScreenContentLambda(viewModel, 1)(currentComposer, 0)
        BusinessCoopContent2(viewModel, { DefaultTile(it as Cooperation2) }, PaddingValues())
    }
}
