package app.callback

import app.host.DetailHost

/** The callback of [host] that an item binding carries, chosen by [kind]. */
class HostCallback(val host: DetailHost, val kind: Int)
