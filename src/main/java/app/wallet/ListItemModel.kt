package app.wallet

/**
 * The lobby's game categories, in the order of the category column. [gameType] is the hall's
 * game type a category shows; Hot has none, it shows the games of every type that are hot.
 */
enum class ListItemModel(val title: String, val gameType: Int?) {
    Hot("热门", null),
    Fish("捕鱼", 3),
    Chess("棋牌", 4),
    Slot("电子", 1),
    Video("视讯", 2),
    Horse("彩票", 5),
    BoardGames("体育", 6),
}
