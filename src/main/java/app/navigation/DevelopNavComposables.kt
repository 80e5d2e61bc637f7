/*
 * Supplies sixteen shared composable lambdas for developer navigation destinations, all of one
 * class and told apart by kind. When the changed flags show no change and the composer may skip,
 * invoke skips the whole group. Otherwise it opens a trace section labelled for that kind, draws
 * one developer or test screen chosen by the same kind, and closes the section. The trace label
 * and the content are picked by two separate when blocks, so both must map each kind to matching
 * entries.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.asn12.ActionRunner
import app.auth.DevelopCardSection
import app.develop.ui.AdvertisementBenchmarkScreen
import app.develop.ui.CDNDomainScreen
import app.develop.ui.DeveloperScreenComposables
import app.develop.ui.DeviceIdSettingScreen
import app.develop.ui.MemberApiSettingScreen
import app.develop.ui.OssBucketScreens
import app.develop.ui.TestAppUpdateScreen
import app.develop.ui.TestComicCoverScreen
import app.develop.ui.TestShortVideoListScreen
import app.develop.ui.TestVideoCoverScreen
import app.develop.ui.UploaderScreens
import app.develop.ui.VideoCoverBenchmarkScreen
import app.prefs.TagMapper
import app.systembars.FullScreenCallback
import logging.impl.DevelopListSection
import kotlin.jvm.internal.Lambda

/** Content of the develop navigation destinations, one screen per [kind]. */
internal class DevelopNavComposables(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(arity), (FullScreenCallback, Composer, Int) -> Unit {
    /**
     * Each screen receives 0 as its changed argument, not this lambda's changed value.
     */
    override fun invoke(callback: FullScreenCallback, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 0x51) == 16 && composer.skipping) {
            // A skipped pass also skips tracing, so it leaves no trace section behind.
            composer.skipToGroupEnd()
        } else {
            // The label lookup sits inside the tracing check, so no label is chosen while tracing
            // is off.
            if (isTraceInProgress()) {
                // Kinds 0 to 14 have their own labels. Kind 15 and any value outside 0..15 use the
                // else label, which matches the else screen below.
                when (kind) {
                    0 -> traceEventStart(-308984134, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-1.<anonymous> (Navigation.kt:121)")
                    1 -> traceEventStart(1080396825, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-12.<anonymous> (Navigation.kt:169)")
                    2 -> traceEventStart(1817994709, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-14.<anonymous> (Navigation.kt:179)")
                    3 -> traceEventStart(2071343127, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-16.<anonymous> (Navigation.kt:189)")
                    4 -> traceEventStart(-1255924207, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-18.<anonymous> (Navigation.kt:199)")
                    5 -> traceEventStart(-913288414, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-20.<anonymous> (Navigation.kt:209)")
                    6 -> traceEventStart(282970117, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-22.<anonymous> (Navigation.kt:219)")
                    7 -> traceEventStart(-1421556525, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-24.<anonymous> (Navigation.kt:229)")
                    8 -> traceEventStart(333434266, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-26.<anonymous> (Navigation.kt:239)")
                    9 -> traceEventStart(108046921, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-28.<anonymous> (Navigation.kt:249)")
                    10 -> traceEventStart(-892610031, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-3.<anonymous> (Navigation.kt:129)")
                    11 -> traceEventStart(1317183585, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-30.<anonymous> (Navigation.kt:259)")
                    12 -> traceEventStart(-44931330, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-32.<anonymous> (Navigation.kt:269)")
                    13 -> traceEventStart(-1170824049, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-5.<anonymous> (Navigation.kt:137)")
                    14 -> traceEventStart(-2050028915, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-7.<anonymous> (Navigation.kt:145)")
                    else -> traceEventStart(1839379308, changed, -1, "com.example.nova.feature.develop.ui.navigation.ComposableSingletons\$NavigationKt.lambda-9.<anonymous> (Navigation.kt:153)")
                }
            }
            // Kind 15 and any unlisted value fall to VideoCoverBenchmarkScreen. A new kind added
            // to only one of the two when blocks therefore gets a mismatched trace label or
            // screen.
            when (kind) {
                0 -> DeveloperScreenComposables.DeveloperScreen(composer, 0)
                1 -> AdvertisementBenchmarkScreen(composer, 0)
                2 -> TestAppUpdateScreen.Content(composer, 0)
                3 -> TestVideoCoverScreen(composer, 0)
                4 -> UploaderScreens.TestUploaderListScreen(composer, 0)
                5 -> TestShortVideoListScreen(composer, 0)
                6 -> TestComicCoverScreen(composer, 0)
                7 -> TagMapper.Content(composer, 0)
                8 -> ActionRunner.Content(composer, 0)
                9 -> DevelopListSection.Content(composer, 0)
                10 -> OssBucketScreens.OssBucketSettingsScreen(composer, 0)
                11 -> DevelopCardSection.Content(composer, 0)
                // DeviceIdSettingScreen is the only screen given extra arguments: null for both of
                // its first two parameters.
                12 -> DeviceIdSettingScreen(null, null, composer, 0)
                13 -> CDNDomainScreen(composer, 0)
                14 -> MemberApiSettingScreen(composer, 0)
                else -> VideoCoverBenchmarkScreen(composer, 0)
            }
            // This has the same guard as the start, so an end call is made only when tracing is
            // on.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * The numbers in the field names do not follow kind order: developLambda3 is kind 10 and
     * developLambda12 is kind 1. Look up a screen by its kind, not by the number in its name.
     */
    internal companion object {
        /**
         * Arity 3 matches the callback, composer and changed parameters. Kind 0 shows the
         * developer screen.
         */
        @JvmField
        val developLambda1 = DevelopNavComposables(3, 0)

        /**
         * Kind 1 shows the advertisement benchmark screen.
         */
        @JvmField
        val developLambda12 = DevelopNavComposables(3, 1)

        @JvmField
        val developLambda14 = DevelopNavComposables(3, 2)

        @JvmField
        val developLambda16 = DevelopNavComposables(3, 3)

        @JvmField
        val developLambda18 = DevelopNavComposables(3, 4)

        @JvmField
        val developLambda20 = DevelopNavComposables(3, 5)

        @JvmField
        val developLambda22 = DevelopNavComposables(3, 6)

        @JvmField
        val developLambda24 = DevelopNavComposables(3, 7)

        @JvmField
        val developLambda26 = DevelopNavComposables(3, 8)

        @JvmField
        val developLambda28 = DevelopNavComposables(3, 9)

        /**
         * Kind 10 shows the OSS bucket settings screen.
         */
        @JvmField
        val developLambda3 = DevelopNavComposables(3, 10)

        @JvmField
        val developLambda30 = DevelopNavComposables(3, 11)

        /**
         * Kind 12 shows the device id setting screen, the one called with two null arguments.
         */
        @JvmField
        val developLambda32 = DevelopNavComposables(3, 12)

        @JvmField
        val developLambda5 = DevelopNavComposables(3, 13)

        @JvmField
        val developLambda7 = DevelopNavComposables(3, 14)

        /**
         * Kind 15 is served by the else branches of both when blocks.
         */
        @JvmField
        val developLambda9 = DevelopNavComposables(3, 15)
    }
}
