/*
 * Click callback that asks the view model to load the given channel with the flag true; both
 * branches of the mode switch make the same call.
 */
package app.cms.ui

import app.channel.ChannelViewModel
import app.drawable.ChannelId

class ClickAction(private val viewModel: ChannelViewModel, private val item: ChannelId, private val mode: Int) : Function0<Unit> {
  override fun invoke() {
      when (mode) {
          0 -> {viewModel.loadChannel(item,true)}
          else -> viewModel.loadChannel(item,true)
      }
  }

}
