package app.banner

/** 內部連結的目標：App 內頁面或遊戲 */
enum class TargetType {
    Nav,
    Game,
}
