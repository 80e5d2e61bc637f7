package profile

import effects.AppConfig
import novel.navigation.NovelRoute

object GetProfileContinuation {
    /** Opens the novel's detail page; [nav] must be the app's AppNavigator. */
    fun navigateToNovel(nav: AppConfig, novelId: String) {
        nav.navigate(NovelRoute(novelId))
    }
}
