package app.settings2

/** 導航項目的類別，依 id 記在 [SettingsCache.entries] */
enum class NavCategory {
    CMS,
    BET,
    FAV,
    MY_PROFILE,
    DOWNLOAD,
}
