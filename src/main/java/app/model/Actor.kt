package app.model

import kotlinx.coroutines.flow.Flow

/**
 * 演員, its fields in the order of ActorSerializer's descriptor.
 *
 * @property absoluteAvatarPath 頭像網址
 * @property regionId 地區 id，沒有時為 null
 */
data class Actor(
    val area: Int?,
    val absoluteAvatarPath: Flow<String?>,
    val description: String?,
    val gender: Gender,
    val id: String,
    val regionId: String?,
    val name: String,
    val origName: String,
    val status: Int?,
    val cup: String,
)
