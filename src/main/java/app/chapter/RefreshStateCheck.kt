package app.chapter

class RefreshStateCheck(private val pagingItems: androidx.paging.compose.LazyPagingItems<Any>) : () -> Boolean {
    override fun invoke(): Boolean {
        // True only while refresh is an o1.b0_2; append and prepend are ignored.
        return pagingItems.loadState.refresh is o1.b0_2
    }
}
