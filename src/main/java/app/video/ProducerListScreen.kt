/*
 * Shows a paged list of producers and turns a click into a navigation request. ProducerListScreen
 * collects the view model's producer flow as lazy paging items and hands them to
 * ProducerListScreenLambda inside the screen background. A producer click sends propagate a
 * VideoListArgument whose query filters on that producer's id and whose page title is its name.
 * ProducerCell draws one producer as an avatar and name. Its avatar path is null until
 * absoluteAvatarPath emits.
 */
package app.video

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.calreria.ClickActionHandler
import app.model.Producer2
import app.ui.component.ScreenBackgroundContainer
import app.video.ui.AvatarAndNameCell
import androidx.paging.PagingData
import app.model.Producer
import app.model.absoluteAvatarPath
import domain.VideoQuery
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

/**
 * Shows the paged producers in a grid under the app bar. A click opens that producer's videos
 * through propagate, as a VideoListArgument.
 */
@Composable
fun ProducerListScreen(
    vm: PagedStateViewModel = koinViewModel(),
    propagate: ClickActionHandler
){
    // The cast is unchecked because of erasure, so vm.producers must actually emit
    // PagingData<Producer> for the items to be read correctly.
    @Suppress("UNCHECKED_CAST")
    val producers = (vm.producers as Flow<PagingData<Producer>>).collectAsLazyPagingItems()

    ScreenBackgroundContainer(
        content = ProducerListScreenLambda(producers) { producer ->
            propagate(
                VideoListArgument(
                    query = VideoQuery(producers = listOf(producer.id)),
                    producerId = producer.id,
                    pageTitle = producer.name,
                )
            )
        }
    )
}

@Composable
fun ProducerCell(producer: Producer,    onClick: () -> Unit,){

    AvatarAndNameCell(
        Modifier.fillMaxWidth(),
        producer.absoluteAvatarPath.collectAsStateWithLifecycle(null).value,
        producer.name,
        RoundedCornerShape(20.dp),
        onClick = onClick)
}
