package app.model

/** The discover result page's filters (DiscoverRoutes.Result): the producer, the actor and the tag it lists the videos of. */
typealias ProductId = ProducerId
typealias ListId = ActorId
typealias OrderBy = InlineText
