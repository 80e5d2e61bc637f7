package app.announcement2

import app.model.Pagination
import app.model.Region

/** The configuration the video pages read without waiting: the server's region list as last read. */
class ConfigRepository {
    /** The regions [app.prefs.getRegions] (ZoneHolder) read last; empty before the first read. */
    val data: Pagination<Region> get() = regions

    companion object {
        @Volatile
        internal var regions = Pagination<Region>(1, 0, 0, emptyList())
    }
}
