package app.binding

import app.callback.HostCallback
import app.record.ItemRecord

/** A record bound to its host's source, with the host's [callback] (MultiActionTask kind 7 builds it). */
class ItemBinding(val source: Any?, val record: ItemRecord, val callback: HostCallback)
