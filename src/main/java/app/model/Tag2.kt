package app.model

import kotlinx.coroutines.flow.Flow

/** 主題：promote 為推薦主題，cover 為圖示網址 */
data class Tag2(
    val id: String,
    val name: String,
    val promote: Boolean,
    val cover: Flow<String?>,
)
