/*
 * Lazily supplies one of four view-model values chosen by an integer kind: a repository flow, a
 * resolver mode for original or preview content, or a status.
 */
package shortvideo.ui

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.model.ContentTarget
import repository.VideoRepositoryFlowBlock

internal class StateProviderLambda(private val viewModel: VideoViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // distinctUntilChanged drops consecutive equal emissions, so collectors see only
            // changes.
            0 -> flow(VideoRepositoryFlowBlock(viewModel.videoRepository, null)).distinctUntilChanged()
            1 -> viewModel.mediaUrlResolver.selectMode(ContentTarget.Original)
            2 -> viewModel.mediaUrlResolver.selectMode(ContentTarget.Preview)
            else -> viewModel.statusProvider.provide()
        }
    }

}
