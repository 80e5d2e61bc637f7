/*
 * Wraps banner data as one more kind of ShortVideoEntry.
 */
package shortvideo.ui

import app.banner.BannerData

data class AdvContent(
val adv: BannerData
) : ShortVideoEntry() {
}
