package app.develop.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ads.AdConfig
import app.drawable.ChannelConfig
import app.model.BucketSiteName
import app.model.ConfigCallback

/**
 * DevelopScreenLambdas – Text-Lambdas der Entwickler-Screens
 * (AdvertisementBenchmarks, EnvConfiguration, TestVideoCover).
 *
 * Gerade Indizes erhalten (Modifier, Eintrag), ungerade Indizes (Eintrag, Position).
 */
class DevelopScreenLambdas private constructor(private val index: Int) : @Composable (Any?, Any?) -> Unit {

    /**
     * Argument order depends on index parity: even indices take (Modifier, item) and widen the
     * modifier to full width; odd indices take (item, unused second argument) and use the default
     * Text layout.
     */
    @Composable
    override operator fun invoke(
        p0: Any?,
        p1: Any?
    ) {
        // Index is fixed per instance. The private constructor means only the companion values 0
        // to 13 exist.
        when (index) {
            0 -> {
                // advertisementLambda1: BucketSiteName-Anzeige, fillMaxWidth
                val modifier = p0 as Modifier
                // Nullable cast, so a missing BucketSiteName renders the literal text "null". Any
                // other type throws ClassCastException.
                val bsn = p1 as BucketSiteName?
                Text(
                    text = bsn?.value ?: "null",
                    modifier = modifier.fillMaxWidth()
                )
            }
            1 -> {
                // advertisementLambda2: BucketSiteName-Anzeige, Compact
                val bsn = p0 as BucketSiteName?
                Text(
                    text = bsn?.value ?: "null"
                )
            }
            2 -> {
                // advertisementLambda3: AdConfig-Auswahlanzeige, fillMaxWidth
                val modifier = p0 as Modifier
                // A null AdConfig renders a fixed fallback label instead of "null".
                val adConfig = p1 as AdConfig?
                Text(
                    text = adConfig?.name ?: "全部",
                    modifier = modifier.fillMaxWidth()
                )
            }
            3 -> {
                // advertisementLambda4: AdConfig-Auswahlanzeige, Compact
                val adConfig = p0 as AdConfig?
                Text(
                    text = adConfig?.name ?: "全部"
                )
            }
            4 -> {
                // environmentLambda5: ConfigCallback mit authority, fillMaxWidth
                val modifier = p0 as Modifier
                // Non-nullable cast, so a null ConfigCallback throws instead of rendering.
                val cfg = p1 as ConfigCallback
                // For example, a value printing as "prod" with authority "x" renders "prod (x)".
                // The compact variant at index 5 omits the authority.
                Text(
                    text = "$cfg (${cfg.tag})",
                    modifier = modifier.fillMaxWidth()
                )
            }
            5 -> {
                // environmentLambda6: ConfigCallback, Compact
                val cfg = p0 as ConfigCallback
                Text(
                    text = cfg.toString()
                )
            }
            6 -> {
                // environmentLambda7: ChannelConfig mit authority, fillMaxWidth
                val modifier = p0 as Modifier
                // Non-nullable like ConfigCallback above. Only BucketSiteName and AdConfig entries
                // tolerate null.
                val channel = p1 as ChannelConfig
                Text(
                    text = "$channel (${channel.version})",
                    modifier = modifier.fillMaxWidth()
                )
            }
            7 -> {
                // environmentLambda8: ChannelConfig, Compact
                val channel = p0 as ChannelConfig
                Text(
                    text = channel.toString()
                )
            }
            8 -> {
                // testVideoLambda1: BucketSiteName, fillMaxWidth
                val modifier = p0 as Modifier
                val bucket = p1 as BucketSiteName?
                Text(
                    text = bucket?.value ?: "null",
                    modifier = modifier.fillMaxWidth()
                )
            }
            9 -> {
                // testVideoLambda2: BucketSiteName, Compact
                val bucket = p0 as BucketSiteName?
                Text(
                    text = bucket?.value ?: "null"
                )
            }
            10 -> {
                // testVideoLambda3: Alignment-Name als Text, fillMaxWidth
                val modifier = p0 as Modifier
                // Text comes from alignmentName, not toString, so the label does not depend on how
                // Alignment prints itself.
                val alignment = p1 as Alignment
                Text(
                    text = alignmentName(alignment),
                    modifier = modifier.fillMaxWidth()
                )
            }
            11 -> {
                // testVideoLambda4: Alignment-Name als Text, Compact
                val alignment = p0 as Alignment
                Text(
                    text = alignmentName(alignment)
                )
            }
            12 -> {
                // testVideoLambda5: ContentScale-Name als Text, fillMaxWidth
                val modifier = p0 as Modifier
                val scale = p1 as ContentScale
                // Text comes from contentScaleName, so the label does not depend on how
                // ContentScale prints itself.
                Text(
                    text = contentScaleName(scale),
                    modifier = modifier.fillMaxWidth()
                )
            }
            else -> {
                // testVideoLambda6: ContentScale-Name als Text, Compact
                val scale = p0 as ContentScale
                Text(
                    text = contentScaleName(scale)
                )
            }
        }
    }

    /**
     * One shared instance per index keeps lambda identity stable across recompositions. Indices
     * outside 0 to 12 fall into the compact ContentScale branch.
     */
    companion object {
        // The class is called directly: the Compose compiler leaves its invoke without the bridge that a call
        // through the function type needs (AbstractMethodError), so each value is a lambda that calls it.
        private fun lambda(index: Int): @Composable (Any?, Any?) -> Unit = { item, other -> DevelopScreenLambdas(index)(item, other) }
        // ── Lambda-Instanzen ──────────────────────

        /** Advertisement-Anzeige: BucketSiteName, fillMaxWidth. */
        @JvmField
        val advertisementLambda1: @Composable (Any?, Any?) -> Unit = lambda(0)

        /** Advertisement-Anzeige: BucketSiteName, Compact. */
        @JvmField
        val advertisementLambda2: @Composable (Any?, Any?) -> Unit = lambda(1)

        /** Ad-Konfig-Auswahl-Anzeige: AdConfig, fillMaxWidth. */
        @JvmField
        val advertisementLambda3: @Composable (Any?, Any?) -> Unit = lambda(2)

        /** Ad-Konfig-Auswahl-Anzeige: AdConfig, Compact. */
        @JvmField
        val advertisementLambda4: @Composable (Any?, Any?) -> Unit = lambda(3)

        /** Umgebungswechsel-Anzeige: ConfigCallback mit authority, fillMaxWidth. */
        val environmentLambda5: @Composable (Any?, Any?) -> Unit = lambda(4)

        /** Umgebungswechsel-Anzeige: ConfigCallback, Compact. */
        val environmentLambda6: @Composable (Any?, Any?) -> Unit = lambda(5)

        /** Umgebungswechsel-Anzeige: ChannelConfig mit authority, fillMaxWidth. */
        val environmentLambda7: @Composable (Any?, Any?) -> Unit = lambda(6)

        /** Umgebungswechsel-Anzeige: ChannelConfig, Compact. */
        val environmentLambda8: @Composable (Any?, Any?) -> Unit = lambda(7)

        /** Video-Debug: BucketSiteName, fillMaxWidth. */
        val testVideoLambda1: @Composable (Any?, Any?) -> Unit = lambda(8)

        /** Video-Debug: BucketSiteName, Compact. */
        val testVideoLambda2: @Composable (Any?, Any?) -> Unit = lambda(9)

        /** Video-Debug: Alignment als Text, fillMaxWidth. */
        val testVideoLambda3: @Composable (Any?, Any?) -> Unit = lambda(10)

        /** Video-Debug: Alignment als Text, Compact. */
        val testVideoLambda4: @Composable (Any?, Any?) -> Unit = lambda(11)

        /** Video-Debug: ContentScale als Text, fillMaxWidth. */
        val testVideoLambda5: @Composable (Any?, Any?) -> Unit = lambda(12)

        /** Video-Debug: ContentScale als Text, Compact. */
        val testVideoLambda6: @Composable (Any?, Any?) -> Unit = lambda(13)

    }
}
