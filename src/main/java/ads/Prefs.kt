package ads

/**
 * The Oholo ad store under the name its callers use: load fetches one page of a placement and starts its icons'
 * downloads, observe gives the active banners last loaded for a placement (empty until a load).
 */
typealias Prefs = advertisement.material.AdMaterialRepository
