/*
 * Renders a list item with the current user data's title above a wrapping row of further details,
 * or nothing while that data is absent. It resolves the player view model from the nearest view
 * model store through Koin and collects its user state with lifecycle awareness. It then passes
 * the view model, the data, a caption style, an injected analytics instance and the three
 * callbacks to VideoInfoContent.
 */
package app.video.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.analytics.Analytics
import app.theme3.LightPaletteColors as LightPalette
import app.video.PlayerViewModel
import org.koin.compose.koinInject

class VideoInfoSection(
    private val modifier: Modifier,
    private val onSelect: (Any?) -> Unit,
    private val onEdit: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun LazyItemScope.invoke() {
        val analytics = koinInject<Analytics>()

        // Caption typography recoloured with the light palette, handed down for the detail text.
        val subtitleStyle = MaterialTheme.typography.caption.copy(color = LightPalette.captionColor)

        // Fails fast with this message when composed outside any view model store owner, since the
        // view model cannot be scoped without one.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = org.koin.androidx.compose.defaultExtras(owner)
        val koinScope = org.koin.compose.LocalKoinScope.current
        // Resolving against the owner's store returns the same PlayerViewModel instance that other
        // lookups in that store receive, so this item shares player state with them.
        val viewModel = @OptIn(org.koin.core.annotation.KoinInternalApi::class) org.koin.androidx.viewmodel.resolveViewModel(
            PlayerViewModel::class,
            owner.viewModelStore,
            null,
            extras,
            null,
            koinScope,
            null
        ) as PlayerViewModel
        // Starts as null, so on first composition nothing is drawn until the user state emits a
        // value; collection pauses while the lifecycle is below started.
        val userData = viewModel.userState.collectAsStateWithLifecycle(null).value

        if (userData != null) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = userData.title,
                    style = MaterialTheme.typography.body1
                )
                FlowRow(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    VideoInfoContent(
                        viewModel,
                        userData,
                        subtitleStyle,
                        onSelect,
                        analytics,
                        onEdit,
                        onDelete
                    )
                }
            }
        }
    }
}
