package app.channel

import androidx.compose.runtime.MutableIntState

/** True while [page] is the pager's settled page (the one [PagerChannelObserver] marks playing). */
class ChannelLambda(private val currentPage: MutableIntState, private val page: Int) : () -> Boolean {
    override fun invoke(): Boolean = currentPage.intValue == page
}
