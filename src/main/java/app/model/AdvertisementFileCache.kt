package app.model

import java.io.File
import kotlin.time.Duration

/** The advertisement file kept on disk: where it is, the link it came from and how long it stays. */
data class AdvertisementFileCache(val file: File, val link: String, val duration: Duration)
