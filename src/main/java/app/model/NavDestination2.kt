/*
 * A link target pointing at an in-app destination by internal id.
 */
package app.model

import link.LinkTarget

data class Nav(val internalId: String) : LinkTarget()
