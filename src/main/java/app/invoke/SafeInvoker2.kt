package app.invoke

import app.cooperation.CooperationLoader

/** The business-cooperation page's hold on the loader, whose list ([CooperationLoader.flow]) the page shows. */
class SafeInvoker2(@JvmField val config: CooperationLoader)
