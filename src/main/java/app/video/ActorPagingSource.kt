package app.video

import app.model.Actor
import app.model.Region
import app.paging.PageNumberPagingSource
import domain.ContentQuery

/** The actors of one region (GET video/actor with region_id), 20 a page, for the actor list's pager. */
class ActorPagingSource(viewModel: ActorListViewModel, region: Region) : PageNumberPagingSource<Actor>(
    pageSize = 20,
    read = { page, size -> viewModel.reader.readActors(ContentQuery(page, size, region.id.value)) },
)
