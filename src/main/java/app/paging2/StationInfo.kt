package app.paging2

/**
 * The station's name and the AES key of its covers, from api/v1/system/station.
 */
data class StationInfo(
    val name: String?,
    val coverKey: String?,
)
