package app.model

data class Region(
    val id: RegionId,
    val name: String,
    val type: Int?,
    val status: Boolean,
    val actorStatus: Boolean,
    val seqno: Int?,
    val actorSeqno: Int?,
) {
    companion object {
        /**
         * Catch-all entry with an empty id, actorStatus false and both seqno values 0.
         */
        val ALL = Region(
            RegionId(""),
            "全部地區",
            null,
            true,
            false,
            0,
            0
        )
    }

    /** The name the actor list's header shows before the work count. */
    val logo: String get() = name
}
