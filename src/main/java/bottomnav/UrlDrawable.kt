package bottomnav

import kotlinx.coroutines.flow.Flow

/** An icon loaded from a URL; the URL is null until the CDN host is known. */
class UrlDrawable(val url: Flow<String?>)
