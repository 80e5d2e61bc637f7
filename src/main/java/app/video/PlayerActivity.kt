/*
 * Base activity for full-screen playback. onCreate goes edge to edge, keeps the screen on, enables
 * orientation tracking and, given an "id" extra, starts loading, progress updates and brightness
 * syncing. onPause reports the pause and pauses the player, onResume launches ad refreshing, and
 * onDestroy undoes the screen flag and the listener.
 */
package app.video

import android.os.Bundle
import android.view.OrientationEventListener
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 播放器基礎 Activity
 *
 * 功能：
 * - 監聽螢幕方向變化
 * - 保持螢幕常亮
 * - 處理播放器生命週期
 */
abstract class PlayerActivity: AppCompatActivity() {

    // ========== ViewModel ==========

    /** 播放器 ViewModel */
    val viewModel: PlayerViewModel by viewModel { parametersOf(intent?.getStringExtra("id")) }

    // ========== 日誌記錄 ==========

    /** 應用程式日誌記錄器 */
    private val logger by NovaLogger()

    // ========== 螢幕方向 ==========

    /** 螢幕方向變化監聽器 */
    private val orientationListener: OrientationEventListener by lazy {
        // Built on first use, which is the enable call in onCreate; onDestroy disables this same
        // instance.
        ScreenOrientationListener(this)
    }

    // ========== 播放器狀態 ==========

    /** 螢幕模式 */
    @JvmField var layoutMode: ScreenOrientation = ScreenOrientation.Unknown

    /** 播放速度 */
    var playbackSpeed: Float = 0f

    // ========== 生命週期 ==========

    /**
     * Activity 創建時調用
     * 執行初始化配置
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 設置沉浸式顯示，窗口不適應系統 UI
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 保持螢幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 啟用方向變化監聽
        orientationListener.enable()

        // 獲取影片 ID
        val videoId = intent?.getStringExtra("id")
        // Without an id the activity finishes at once, and none of the loading or collecting
        // coroutines start.
        if (videoId == null) {
            // 沒有 ID 則關閉 Activity
            finish()
        } else {
            // Loading runs in the view model's scope, so it outlives the activity. The progress
            // and brightness jobs below use lifecycleScope and end when the activity is destroyed.
            viewModel.viewModelScope.launch { viewModel.loadVideo() }

            // The play progress loop publishes progressState while the activity lives.
            lifecycleScope.launch { ProgressUpdateJob(viewModel).run() }

            // 監聽亮度變化
            lifecycleScope.launch {
                // Each brightness value is applied by reassigning window.attributes, because the
                // window only picks up changes when the attributes are set again.
                viewModel.brightness.collect { value ->
                    window.attributes = window.attributes.apply { screenBrightness = value }
                }
            }
        }
    }

    /**
     * Activity 銷毀時調用
     * 執行清理工作
     */
    final override fun onDestroy() {
        super.onDestroy()

        // 清除螢幕常亮標誌
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 禁用方向變化監聽
        orientationListener.disable()
    }

    /**
     * Activity 暫停時調用
     * 暫停播放
     */
    final override fun onPause() {
        // The pause is reported to the queue before the player is paused, so it is recorded even
        // if pausing throws.
        viewModel.mediaQueue.onVideoPaused(viewModel.id)

        super.onPause()
        // A failed pause is logged and swallowed, so onPause still completes and buffering is
        // reset.
        runCatching {
            // 暫停播放器
            viewModel.player.pause()
        }.onFailure { ex ->
            // 捕獲並記錄異常
            ex.printStackTrace()
            viewModel.logger().error("暫停失敗:${ex.localizedMessage}")
        }
        viewModel.isBuffering.value = false
    }

    /**
     * Activity 恢復時調用
     */
    companion object {
        /** The activity's logger, as ScreenOrientationListener reads it. */
        @JvmStatic fun getLogger2(activity: PlayerActivity): org.slf4j.Logger = activity.logger
    }

    final override fun onResume() {
        super.onResume()

        // Every resume launches a fresh ad refresh coroutine in the view model's scope.
        viewModel.viewModelScope.launch(block = AdRefreshCoroutine(viewModel))
        viewModel.isBuffering.value = true
    }
}
