/*
 * Each call reads afresh from the view model; kinds 1 and 2 cast holder caches to RouteRepository,
 * throwing ClassCastException otherwise.
 */
package app.develop.ui

import app.announcement2.RouteRepository

/**
 * 依 kind 分支取得 DetailViewModel 的值；kind 為 0 時只執行動作並回傳 Unit。
 */
internal class ConfigValueGetter(private val viewModel: DetailViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind besides 0, 1 and 2, negatives included, falls through to refreshHotlinePolicy.
        return when (kind) {
            0 -> {
                viewModel.appConfig.navigateUp()
                Unit
            }
            1 -> (viewModel.accountHolder.cache as RouteRepository).primaryProbe
            2 -> (viewModel.windowHolder.cache as RouteRepository).routeStateView
            else -> viewModel.appInfo.refreshHotlinePolicy
        }
    }
}
