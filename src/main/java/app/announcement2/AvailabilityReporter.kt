/*
 * Each call sends Available into the producer scope, suspending while its buffer is full.
 */
package app.announcement2

import kotlinx.coroutines.channels.ProducerScope

class AvailabilityReporter(private val scope: ProducerScope<LikeVideoContinuation>){
    suspend operator fun invoke(){
        scope.send(LikeVideoContinuation.Available)
    }

}
