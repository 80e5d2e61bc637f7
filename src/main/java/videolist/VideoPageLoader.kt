/*
 * Loads one page of videos per paging key, using a page-number list fetched on each load to pick
 * the real page to request. Each result reports the total to a callback, shuffles the items and
 * computes the next key.
 */
package videolist

import app.util3.AppUtils
import app.paging.DeviceIdViewModel
import app.paging.PagingEffects
import app.paging.PagingLoadEffect
import app.video.PageCountLoader
import app.video.SetIntStateLambda
import domain.VideoQuery
import app.prefs.VideoQueryRetry

/**
 * 視頻頁加載器
 * 
 * @param getVideoUseCase 視頻用例
 * @param queryParams 基礎查詢參數
 * @param fetchPage 頁碼列表加載函數
 * @param onTotalChanged 總數變化回調
 */
class VideoPageLoader(
    private val getVideoUseCase: VideoQueryRetry,
    private val queryParams: VideoQuery,
    private val fetchPage: PageCountLoader,
    private val onTotalChanged: SetIntStateLambda,
) : PagingSourceLoader<Any>() {
    
    private var videos: List<Any?> = emptyList()
    
    override fun supportsPaging(): Boolean = true
    
    override suspend fun loadPage(params: DeviceIdViewModel): Any {
        return try {
            // 獲取最新的頁碼列表
            videos = fetchPage()
            // A null key is the first load, and keys are 1-based into the page list.
            val page = params.key ?: 1
            // 從頁碼列表中取出實際請求的頁碼
            val pageIndex = (videos[page - 1] as Number).toInt()
            val loadSize = queryParams.pageSize
            logger.debug("pageSize = $loadSize, page = $pageIndex")
            // 發起請求
            val queryFinal = queryParams.copy(
                page = pageIndex,
                pageSize = loadSize,
            )
            val pagination = getVideoUseCase.queryWithRetry(queryFinal, 2, 0)
            val total = pagination.total
            onTotalChanged(total)
            logger.debug("items = ${pagination.items.size}, total = $total")
            val dataItems = AppUtils.shuffledCopy(pagination.items)
            // 計算 nextPage：已請求的數量達到或超過總數時，説明沒下一頁了
            val nextPage = if (pageIndex * loadSize >= total){
                null
            } else {
                params.key?.plus(1)
            }
            PagingLoadEffect(
                data = dataItems,
                nextPage = nextPage,
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            logger.error("讀取失敗(${throwable.localizedMessage})")
            PagingEffects(throwable)
        }
    }
}
