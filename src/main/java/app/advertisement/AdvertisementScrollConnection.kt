/*
 * After a fling finishes, hands the link of the banner at the selected index to onAdClick, when
 * there is one, then returns the default connection's result.
 */
package app.advertisement

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import app.banner.BannerData
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.collections.immutable.ImmutableList

private val logger by NovaLogger()

class AdvertisementScrollConnection(
    val advertisementIndex: MutableState<Int?>,
    val advertisements: ImmutableList<*>,
    val onAdClick: ((String) -> Unit)?,
) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val index = advertisementIndex.value
        if (index != null) {
            // A null or out-of-range index does nothing; the item is cast to BannerData, so the
            // list must hold banners.
            if (advertisements.size > index) {
                logger.debug("advertisement: " + advertisements[index] + ", it = " + index)
                onAdClick?.invoke((advertisements[index] as BannerData).link)
            }
        }
        return super.onPostFling(consumed, available)
    }
}
