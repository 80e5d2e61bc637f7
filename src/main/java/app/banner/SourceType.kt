package app.banner

/** Banner 連結來源：內部頁面或外部網址 */
enum class SourceType {
    Internal,
    External,
    /** 未知的連結類型：點擊不跳轉 */
    Unknown,
}
