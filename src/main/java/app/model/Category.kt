package app.model

/**
 * The kinds of content the app shows. The server codes 1 to 4 map to the first four in order;
 * any other code is Undefined. The ordinal picks the tag query code and the search-history key.
 */
enum class Category { LongVideo, ShortVideo, Comic, Novel, Undefined }
