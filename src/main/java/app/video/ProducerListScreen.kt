package app.video

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.calreria.ClickActionHandler
import app.model.FilterMode
import app.model.Producer2
import app.ui.component.ScreenBackgroundContainer
import app.video.ui.avatarAndNameCell
import org.koin.androidx.compose.koinViewModel

/**
 * Shows paged producers in a horizontal list. A click opens that producer's content filtered by
 * FilterMode.Patron.
 */
@Composable
fun ProducerListScreen(
    vm: PagedStateViewModel = koinViewModel(),
    propagate: ClickActionHandler
){
    // Paging loads further pages as items near the end are displayed.
    val producers = vm.producers.collectAsLazyPagingItems()

    ScreenBackgroundContainer{
        // 12dp padding on every side of the list content.
        val size = LazyHorizontalListSize.contentPadding(horizontal = 12.dp, vertical = 12.dp)
        LazyHorizontalList(
            row = producers,
            contentPadding = size,
            decl = { producer ->
                producer.uid
            },
            populate = { producer ->
                Column(Modifier.padding(4.dp)){
                    // The producer's name and uid go into the View event. The other fields are
                    // passed as null.
                    ProducerCell(
                        producer = producer,
                        onClick = {
                            propagate(ClickEvent.View(null,
                                youAuthor = producer.name,
                                ownerId = producer.uid,
                                type = FilterMode.Patron,
                                entranceAudio = null))
                        }
                    )
                }
            }
        )
    }
}

@Composable
fun ProducerCell(producer: Producer2,    onClick: () -> Unit,){

    // The avatar path is a flow that starts as null, so the cell first draws without an image.
    // Collection pauses while the lifecycle is below STARTED.
    avatarAndNameCell(
        Modifier.fillMaxWidth(),
        producer.absoluteAvatarPath.collectAsStateWithLifecycle(null).value,
        producer.name,
        RoundedCornerShape(20.dp),
        onClick = onClick)
}
