package cooperation

/** The app a cooperation link opens. */
enum class TileType {
    TG,
    QQ,
}
