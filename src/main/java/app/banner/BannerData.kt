package app.banner

import app.ads.AdConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.joda.time.LocalDateTime
import java.io.File
import kotlin.time.Duration

/**
 * 廣告素材（Banner）
 *
 * @property source 圖片網址，隨預覽網域更新
 * @property iconFile 已下載的圖片檔案，下載完成前為 null
 * @property link 連結；外部連結為網址
 * @property target 內部連結的路徑或遊戲代碼
 * @property startAt 上架時間，null 表示不限
 * @property endAt 下架時間，null 表示不限
 */
data class BannerData(
    val id: String,
    val oholoerName: String,
    val adConfig: AdConfig,
    val title: String,
    val autoClose: Boolean,
    val filterSectionIds: List<Any>,
    val source: Flow<String>,
    val iconFile: StateFlow<File?>,
    val link: String,
    val sourceType: SourceType,
    val targetType: TargetType,
    val target: String,
    val gameCode: String?,
    val gameId: Int?,
    val displayDuration: Duration,
    val siteId: String,
    val startAt: LocalDateTime?,
    val endAt: LocalDateTime?,
    val gameMode: Int?,
) {
    /** 目前時間是否在上架期間內 */
    fun isActive(): Boolean {
        val now = LocalDateTime()
        return (startAt == null || !now.isBefore(startAt)) && (endAt == null || !now.isAfter(endAt))
    }

    /** The material's code, the id the Oholo event log names it by. */
    val code: String get() = id
}
