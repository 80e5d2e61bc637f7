package installer

import com.evtanex.nova.core.logging.NovaLogger

/** The logger of the APK install step. */
val logger by NovaLogger()
