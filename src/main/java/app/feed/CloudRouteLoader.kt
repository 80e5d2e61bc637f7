/*
 * Builds fallback hotline lists for the prod, stage and qat environments from a JSON string
 * embedded in the class, and exposes a flow that picks one of those lists from the settings. The
 * constructor parses the string first, then init turns each parsed group's domains into Hotline
 * entries with the scheme stripped. The lambda of hotlineFlow reads the three lists only when it
 * runs, so collecting the flow after construction sees them filled.
 */
package app.feed

import app.config.hotline.ApiEmbeddedHotlineConfig
import app.model.DomainSource
import app.model.Hotline
import app.model.AppInfo
import app.settings2.SettingsRepository
import app.settings2.dataStore
import com.google.gson.Gson
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class CloudRouteLoader(
    private val settings: SettingsRepository,
    private val scope: AppInfo
) {


    /**
     * Declared before config because the initializer of config logs through it, and property
     * initializers run in declaration order.
     */
    private val logger by NovaLogger()

    // Embedded fallback hotline configuration
    private val config = runCatching {
        // A parse failure stays inside the Result instead of being thrown, and init then falls
        // back to empty lists. Gson's lenient reading accepts the single-quoted names and strings.
        Gson().fromJson(
            "{'prod_v2': [{'provider': 'Tencent Cloud', 'priority': 1, 'weight': 10, 'domains': ['edge-01.north.example', 'edge-02.south.example', 'edge-03.north.example', 'edge-04.north.example', 'edge-05.south.example']}, {'provider': 'Huawei Cloud', 'priority': 1, 'weight': 10, 'domains': []}, {'provider': 'Alibaba Cloud', 'priority': 1, 'weight': 10, 'domains': ['edge-06.east.example', 'edge-07.west.example', 'edge-08.west.example', 'edge-09.east.example']}], 'prod': ['edge-06.east.example', 'edge-01.north.example', 'edge-07.west.example', 'edge-02.south.example', 'edge-08.west.example', 'edge-09.east.example', 'edge-03.north.example', 'edge-04.north.example', 'edge-05.south.example'], 'stage_v2': [{'provider': 'Alibaba Cloud', 'priority': 1, 'weight': 10, 'domains': ['preview.sandbox.example']}, {'provider': 'Tencent Cloud', 'priority': 2, 'weight': 10, 'domains': ['preview-alt.sandbox.example']}], 'qat_v2': [{'provider': 'Tencent Cloud', 'priority': 2, 'weight': 10, 'domains': ['review.sandbox.example']}], 'stage': ['preview.sandbox.example', 'preview-alt.sandbox.example'], 'qat': ['review.sandbox.example']}",
            ApiEmbeddedHotlineConfig::class.java
        ).also {
            logger.debug("預埋線路配置: $it")
        }
    }


    /**
     * The forced-qat setting wins over the stage flag, so forceQat true with isStage true still
     * yields qatHotlines. combine emits once both sources have a value, and again whenever either
     * one changes.
     */
    val hotlineFlow = combine(
        settings.appContext.dataStore.data.map { settings.isStage(it) },
        settings.booleanFlow("force-bense-qat", false)
    ) { isStage, forceQat ->
        when {
            forceQat -> qatHotlines
            isStage -> stageHotlines
            else -> prodHotlines
        }
    }
    val prodHotlines: List<Hotline>

    val stageHotlines: List<Hotline>

    val qatHotlines: List<Hotline>

    init {
        // On the right-hand side, config is still the Result property, because the local name only
        // takes effect after this line. Null here means the parse failed.
        val config = config.getOrNull()
        prodHotlines = config?.prod?.flatMap {
            it.domains.map { domain ->
                Hotline(
                    domain.replace("https://", "").replace("http://", "").trim(),
                    DomainSource.Embedded,
                    it.toCloud()
                )
            }
        } ?: emptyList()
        stageHotlines = config?.stage?.flatMap {
            it.domains.map { domain ->
                Hotline(
                    domain.replace("https://", "").replace("http://", "").trim(),
                    DomainSource.Embedded,
                    it.toCloud()
                )
            }
        } ?: emptyList()
        qatHotlines = config?.qat?.flatMap {
            it.domains.map { domain ->
                Hotline(
                    domain.replace("https://", "").replace("http://", "").trim(),
                    DomainSource.Embedded,
                    it.toCloud()
                )
            }
        } ?: emptyList()
    }
}
