/*
 * Renders one member-API setting row, choosing its content by index. Index 0 shows a small caption
 * naming the current line-test mode from viewModel.lazyValue2, and any other value of that state
 * falls back to "test all lines". Every other index draws MemberApiSettingContent2 for the same
 * view model inside an app-bar-themed background.
 */
package app.develop.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.component.BackgroundContainer
import app.model.ContentType
import app.theme3.AppBarThemeLocal

class MemberApiSettingLambda(private val index: Int, private val viewModel: DetailViewModel) {
    @Composable
    operator fun invoke() {
        when(index) {
            0 -> {
                // 顯示目前的線路測試模式
                Text(
                    text = when (viewModel.lazyValue2.value) {
                        ContentType.TrafficOnly -> "(TrafficOnly)只測試流量計費線路"
                        ContentType.BandwidthOnly -> "(BandwidthOnly)只測試頻寬計費線路"
                        ContentType.BandwidthFirst -> "(BandwidthFirst)頻寬計費線路優先"
                        else -> "測試所有線路"
                    },
                    style = MaterialTheme.typography.overline
                )
            }
            else -> {
                BackgroundContainer(background = AppBarThemeLocal.current.background) {
                    // with makes the new MemberApiSettingContent2 the receiver, so Invoke runs
                    // against it for this composition.
                    with(MemberApiSettingContent2(viewModel)) { Invoke() }
                }
            }
        }
    }
}
