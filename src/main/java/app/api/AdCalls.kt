package app.api

import app.ads.AdRequest
import app.model.AccessToken
import app.prefs.CommonHelpers
import app.remote.AccountService
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterialResponse

/* The Oholo calls of AccountService, as the ad store (advertisement.material.AdMaterialRepository) makes them. */

/** One page of the ad materials of [request]'s placement. */
suspend fun AccountService.fetchAdMaterials(request: AdRequest): OholoMaterialResponse =
    CommonHelpers.requestAdvertisement(this, request) as OholoMaterialResponse

/** Sends the ad event of a material ([targetId]) at a site ([siteId]); without them the icon section's event. */
suspend fun AccountService.requestAds(token: AccessToken, targetId: Int?, siteId: Int?) =
    CommonHelpers.sendAdvertisementLog(this, token, targetId, siteId)
