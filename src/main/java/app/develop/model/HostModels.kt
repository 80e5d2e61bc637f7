package app.develop.model

/** A host listed for the developer to pick; picking it hands its [host] on (MultiActionTask kind 22). */
data class HostEntry(val host: String)

/** The host the developer picked. */
data class HostSelection(val host: String)
