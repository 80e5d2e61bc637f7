package app.banner

/** Banner 連結來源：內部頁面或外部網址 */
enum class SourceType {
    Internal,
    External,
}
