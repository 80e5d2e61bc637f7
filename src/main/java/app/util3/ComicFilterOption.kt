package app.util3

/** The payment type a listing is filtered by. */
enum class ComicFilterOption { Free, Vip, Coin }
