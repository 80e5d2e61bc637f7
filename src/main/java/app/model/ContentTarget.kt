package app.model

/**
 * Which CDN a host belongs to. The first five follow the order of the CDN flows in
 * CdnRouteChecker (original, preview, picture, comic, novel); the rest name the domain groups of
 * the developer screens and the OSS bucket lists.
 */
enum class ContentTarget { Original, Preview, Picture, Comic, Novel, Video, Other, Albums, AV, MeiBai, ChangDi, Independence }
