package app.model

/** The member's own lists of videos, shorts, comics and novels (MyVideosType), with their titles. */
enum class FilterMode(val title: String) {
    Favorite("我的收藏"),
    Like("我的喜歡"),
    WatchHistory("觀看紀錄"),
    Purchased("已購買"),
    ;

    companion object {
        /** The serializer of these constants (MyVideosTypeSerializer), built on first use. */
        @JvmField
        val lazy: Lazy<kotlinx.serialization.KSerializer<FilterMode>> = lazy(LazyThreadSafetyMode.PUBLICATION, MyVideosTypeSerializer)
    }
}
