package app.search.query

/**
 * 游戏列表查询入参
 *
 * @property tpCode 第三方游戏平台编码
 * @property page 页码
 * @property pageSize 每页条数
 * @property gameType 游戏类型 ID
 * @property tagId 标签 ID
 */
data class GameQuery(
    val tpCode: String = "",
    val page: Int,
    val pageSize: Int = 100,
    val gameType: Int? = null,
    val tagId: Int = 0,
)
