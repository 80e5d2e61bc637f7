/*
 * Queries all sections concurrently through queryRegion and returns their nullable results in
 * input order.
 */
package app.cms.channel

import app.model.CMSSection
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun CmsRepository.queryAllRegions(cmsSections: List<CMSSection>) =
    coroutineScope { cmsSections.map { async { queryRegion(it) } }.awaitAll() }
