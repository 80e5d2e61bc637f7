package app.model

import kotlinx.coroutines.flow.Flow

/**
 * 演員
 *
 * @property cover 頭像網址
 * @property avatar 頭像路徑，沒有時為 null
 */
data class Actor(
    val rank: Int?,
    val cover: Flow<String?>,
    val name: String?,
    val gender: Gender,
    val id: String,
    val avatar: ImagePath?,
    val measurements: String,
    val height: String,
    val weight: String?,
    val worksCount: String,
)
