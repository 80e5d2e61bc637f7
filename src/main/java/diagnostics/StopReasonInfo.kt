package diagnostics

/** What WorkManager said when it stopped a worker: its stop reason and where it was read. */
data class StopReasonInfo(val stopReason: Int, val source: Int)
