package common

import androidx.compose.foundation.ScrollState

/**
 * A scroll state's reading for derivedStateOf: kind 1 (the novel detail's use, shown as its scrollMaxValue) is how
 * far the content can scroll, any other kind where it is now.
 */
class ScrollStateReader(private val state: ScrollState, private val kind: Int) : () -> Int {
    override fun invoke() = if (kind == 1) state.maxValue else state.value
}
