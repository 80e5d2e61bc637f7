/*
 * A link target holding an outside destination as a URI string.
 */
package app.model

import link.LinkTarget

data class Outside(val uriString: String) : LinkTarget()
