package app.announcement2

import app.remote.AccountService
import domain.ApiClient
import domain.ConfigProvider

/** 主題資料來源：api 查詢，tagStore 提供權杖，config 提供預覽網域 */
class TopicRepository(
    val api: AccountService,
    val tagStore: ApiClient,
    val config: ConfigProvider,
)
