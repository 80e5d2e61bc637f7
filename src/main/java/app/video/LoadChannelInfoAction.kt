package app.video

import domain.ProducerQuery

class LoadChannelInfoAction(private val owner: ActorVideoViewModel) {
    suspend operator fun invoke() {
        // Replaces channelInfoState only if fetch returns. If it throws, the old value stays.
        val result = owner.pageRepository.repository.fetch(ProducerQuery(0, 0, 23, owner.producerId))
        owner.channelInfoState.value = result.items.first()
    }
}
