package novel.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.comic2.ErrorScreen
import effects.AppConfig
import novel.theme.LocalNovelScreenThemeData
import org.koin.compose.koinInject

/** The novel detail screen's entry points. */
object NovelDetailComponents {
    /**
     * The novel detail destination (/novel?novel-id=): NovelDetailContent2, the detail over the
     * novel's view model, in the novel screen theme at the scaffold's insets. [onNavigateToRead]
     * opens the reader (novel, chapter, replace this screen, recover the last read position);
     * [onNavigate] goes back.
     */
    @Composable
    fun NovelDetailScreen(novelId: String, onNavigateToRead: (String, String, Boolean, Boolean) -> Unit, onNavigate: () -> Unit) {
        val navigator = koinInject<AppConfig>()
        val theme = LocalNovelScreenThemeData.current
        Scaffold { padding -> NovelDetailContent2(novelId, onNavigateToRead, theme, onNavigate, navigator)(padding) }
    }

    /** The novel detail's bottom bar: the favourite button ([ErrorScreen], the detail screens' bar). */
    @Composable
    fun DetailContent(modifier: Modifier?, isFavorite: Boolean, onToggleFavorite: () -> Any?, onAction: (Any?) -> Unit) =
        ErrorScreen(modifier, isFavorite, onAction, onToggleFavorite)
}
