package game

import app.home.data.Balance
import app.home.data.Banner
import app.home.data.CustomerServiceUrl
import app.home.data.GameBalance
import app.home.data.Marquee
import app.home.data.MarqueeBanner
import com.evtanex.nova.core.logging.NovaLogger
import com.evtanex.nova.feature.game.data.json.GetGameBalanceResponse
import com.evtanex.nova.feature.game.data.json.GetMarqueeBannerResponse

internal val logger by NovaLogger()

/** The balances of every wallet and their total; absent values become empty or 0f. */
internal fun mapGameBalance(res: GetGameBalanceResponse): GameBalance =
    GameBalance(
        list = res.data.orEmpty().map { Balance(it.name ?: "", it.balance ?: "", it.tpCode ?: "") },
        total = res.total ?: 0f,
    )

/** The lobby's banners, customer-service links and marquee lines; absent lists become empty. */
internal fun mapMarqueeBanner(res: GetMarqueeBannerResponse): MarqueeBanner =
    MarqueeBanner(
        banner = res.banner.orEmpty().map { Banner(it.photoId ?: "", it.photoUrl ?: "", it.url ?: "") },
        customerServiceUrl = res.customerServiceUrl.orEmpty().map { CustomerServiceUrl(it.id ?: 0, it.url ?: "") },
        marquee = res.marquee.orEmpty().map { Marquee(it.id ?: 0, it.title ?: "") },
    )
