/*
 * Top-level logger, created through a property delegate; ShortVideosViewModel logs through it.
 */
package shortvideo.ui

import com.evtanex.nova.core.logging.NovaLogger

val logger by NovaLogger()
