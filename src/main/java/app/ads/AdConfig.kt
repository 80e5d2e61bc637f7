/*
 * Lists the ad placements. Each one ties a back-end code to a label and to the width and height
 * that aspectRatio divides. For example, VideoPlay gives 16/9 ≈ 1.78 and AppSplash gives 9/16 =
 * 0.5625.
 */
package app.ads

/**
 * 廣告位置：client 端定義的廣告版位，決定廣告在哪個頁面顯示。
 *
 * @property bannerNo 後台的版位代碼（site_type）
 * @property title 版位名稱（記錄用）
 */
enum class AdConfig(
    val bannerNo: Int,
    val title: String,
    private val width: Float,
    private val height: Float,
) {
    AppSplash(1, "啟動頁", 9f, 16f),
    Channel(2, "頻道", 2f, 1f),
    Section(3, "區塊", 4f, 1f),
    SectionMore(4, "區塊更多", 4f, 1f),
    InSection(5, "區塊內", 4f, 1f),
    VideoPlay(6, "影片播放", 16f, 9f),
    Personal(7, "個人中心", 4f, 1f),
    Popup(8, "彈窗", 3f, 4f),
    ApplicationCenter(9, "應用中心", 2f, 1f),
    ApplicationIcon(10, "應用圖示", 1f, 1f),
    ApplicationIconType2(12, "應用圖示2", 1f, 1f),
    ApplicationIconType3(13, "應用圖示3", 1f, 1f),
    /**
     * Declared after code 13, so an entry's ordinal is not its bannerNo.
     */
    DiscoverActorProducer(11, "發現演員片商", 4f, 1f),
    ShortVideo(14, "短影片", 9f, 16f),
    Aladdin(15, "阿拉丁", 1f, 1f),
    ExitDialog(16, "退出彈窗", 3f, 4f),
    /**
     * The code-0 fallback, square at a ratio of 1.
     */
    Unknown(0, "未知", 1f, 1f);

    /** 廣告圖片寬高比（寬 / 高） */
    fun aspectRatio(): Float = width / height
}
