package app.cooperation

import app.remote.AccountService
import cooperation.Cooperation2
import cooperation.TileType
import domain.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow

class CooperationLoader(
    private val accountService: AccountService,
    private val apiClient: ApiClient,
) {

    val cooperations = MutableStateFlow<List<Cooperation2>>(listOf())

    suspend fun loadCooperations()
    {
        val accessToken = apiClient.getAccessToken();
        // Null link, name and description become empty strings, so every Cooperation2 gets
        // non-null text.
        val cooperation = accountService.getCooperations(accessToken).data.map {
            val link  = it.link ?: "";
            val name = it.name ?: "";
            val description = it.description ?: "";
            // Only link type 1 is TG; missing or other values fall back to QQ
            val type = when(it.linkType)
            {
                1 -> {
                    TileType.TG
                }else -> TileType.QQ;
            }

            Cooperation2(
                name,
                description,
                link,
                type
            );
        };

        // The flow gets the whole mapped list in one assignment. If the token or service call
        // throws, the previous list stays.
        cooperations.value=cooperation;
    }

    /** The loaded cooperations, as the business-cooperation view model reads them. */
    @JvmField
    val flow = cooperations
}
