package app.device.oaid

import com.evtanex.nova.core.logging.NovaLogger

val logger by NovaLogger()

// An id made only of dashes and zeros is not a usable id
fun String.isValidId(): Boolean {
    // "0000-0000" gives false; "00a0-0" gives true.
    return this.replace("-", "")
        .replace("0", "")
        .trim()
        .isNotEmpty()
}
