package request

/** One page of producers (GET video/producer), narrowed to one producer when id is given. */
data class ProducerQuery(
    val page: Int,
    val pageSize: Int = 20,
    val id: String? = null,
)
