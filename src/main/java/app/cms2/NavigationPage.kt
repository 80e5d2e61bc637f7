package app.cms2

import app.cms.model.CMSPublishResult

/** The published CMS pages, in the server's order. */
typealias NavigationPage = List<CMSPublishResult>
