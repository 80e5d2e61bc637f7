/*
 * Builds the ad download benchmark screen: a Scaffold whose top bar goes back through the view
 * model's appConfig and whose body is drawn by AdvertisementBenchmarkContent with the same
 * RegionViewModel. Each result is an ItemConfig; ListTile sends success and failure records to
 * their own tiles and draws nothing for any other kind. Tapping a tile copies the item's text to
 * the clipboard and shows a toast.
 */
package app.develop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.model.DownloadFailure
import app.model.DownloadSuccess
import app.model.ItemConfig
import org.koin.androidx.compose.koinViewModel
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.ads.AdConfig
import app.auth.showStyledToast
import app.ui.component.AppTopBar

/**
 * 廣告物件下載測試頁面
 */
@Composable
fun AdvertisementBenchmarkScreen() {
    // Fetched once through Koin and handed to both the top bar and the content, so both work on
    // the same instance.
    val viewmodel: RegionViewModel = koinViewModel()
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            AdvertisementBenchmarkTopBar(viewmodel)
        }
    ) {
        // The lambda's argument is the Scaffold's inner padding, which the content needs to stay
        // clear of the top bar.
        AdvertisementBenchmarkContent(it, viewmodel)
    }
}

/**
 * 構建下載成功列表項
 */
@Composable
fun SuccessListTile(success: DownloadSuccess) {
    // Clipboard and context are read here during composition because the click handler runs
    // outside it, where composition locals cannot be read.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    Column(horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.clickable {
            copyToClipboard(clipboardManager, success, context)
        }.padding(bottom = 8.dp)) {
        Text("圖片位置 ${success.position}")
        Text("花費時間 ${success.watchTime}")
        Text("下載時間 ${success.downloadTime}")
        Text("類型 ${success.config.type}")
        Text("檔案大小 ${formatFileSize(success.size)}")
    }
}

/**
 * 構建下載失敗列表項
 */
@Composable
fun ErrorListTile(failure: DownloadFailure) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    Column(horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.clickable {
            copyToClipboard(clipboardManager, failure, context)
        }.padding(bottom = 8.dp)) {
        Text("測試失敗", style = MaterialTheme.typography.body1)
        Text("圖片位置 ${failure.position}")
        Text("類型 ${failure.config.type}")
        Text("錯誤訊息 ${failure.message}")
    }
}

/**
 * 構建列表項
 * @param item 列表項
 */
@Composable
fun ListTile(item: ItemConfig) {
    // Any ItemConfig that is neither a success nor a failure draws nothing and takes no space in
    // the list.
    when (item) {
        is DownloadSuccess -> {
            SuccessListTile(item)
        }
        is DownloadFailure -> {
            ErrorListTile(item)
        }
        else -> {}
    }
}

@Composable
fun AdvertisementBenchmarkTopBar(viewModel: RegionViewModel) {
    AppTopBar("廣告物件下載測試", Modifier.statusBarsPadding().fillMaxWidth(), onBack = { viewModel.appConfig.navigateUp() })
}

/** Copies a result tile's text to the clipboard. */
fun copyToClipboard(clipboard: ClipboardManager, item: ItemConfig, context: Context) {
    // The copied text is the item's toString, not the labelled lines shown in the tile.
    clipboard.setText(AnnotatedString(item.toString()))
    context.showStyledToast("已複製到剪貼簿")
}

/** A byte count as people read it, e.g. 1536 -> "1.50 KB". */
fun formatFileSize(size: Long): String = when {
    // Thresholds are inclusive: 1048576 gives "1.00 MB" and 3145728 gives "3.00 MB"; format uses
    // the default locale, so the decimal mark may differ.
    size >= 1024 * 1024 -> "%.2f MB".format(size / (1024.0 * 1024))
    // 1023 misses this branch and becomes "1023 B", while 1024 becomes "1.00 KB".
    size >= 1024 -> "%.2f KB".format(size / 1024.0)
    else -> "$size B"
}

/** The ad type a result tile names. */
val AdConfig.type: String get() = name
