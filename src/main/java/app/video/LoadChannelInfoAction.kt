/*
 * Fetches producers for the owner's producer id and publishes the first one; first() throws if
 * none come back.
 */
package app.video

import request.ProducerQuery

class LoadChannelInfoAction(private val owner: ActorVideoViewModel) {
    suspend operator fun invoke() {
        val result = owner.pageRepository.videoRepository.getProducers(ProducerQuery(1, id = owner.producerId))
        owner.channelInfoState.value = result.items.first()
    }
}
