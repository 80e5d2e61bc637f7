package app.chapter

class RefreshStateCheck(private val pagingItems: androidx.paging.compose.LazyPagingItems<Any>) : () -> Boolean {
    override fun invoke(): Boolean {
        // True only while refresh is an androidx.paging.LoadState.Error; append and prepend are ignored.
        return pagingItems.loadState.refresh is androidx.paging.LoadState.Error
    }
}
