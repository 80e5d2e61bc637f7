package app.model

import kotlinx.coroutines.flow.Flow
import link.LinkTarget

/**
 * An icon of a CMS tab as the channel shows it: its caption, its picture's address on the image CDN
 * (null until the CDN host is known) and where a tap on it leads.
 */
data class CMSIconUi(
    val id: String,
    val name: String,
    val absoluteIconPath: Flow<String?>,
    val target: LinkTarget,
)
