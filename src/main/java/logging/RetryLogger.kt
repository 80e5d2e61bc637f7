package logging

import com.evtanex.nova.core.logging.NovaLogger
import org.slf4j.Logger

/** The logger of the periodic hotline retry work. */
object RetryLogger {
    val logger: Logger by NovaLogger()
}
