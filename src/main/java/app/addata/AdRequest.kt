package app.addata

/** The ad store's (advertisement.material.AdMaterialRepository) name for one page's request. */
typealias AdRequest = app.ads.AdRequest
