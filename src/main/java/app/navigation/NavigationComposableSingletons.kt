/*
 * Holds one composable content lambda per navigation destination as properties of a singleton
 * object, so each lambda is created once and the same instance is reused every time it is read.
 * Each lambda runs with AnimatedContentScope as its receiver and is given the NavBackStackEntry of
 * its destination. None of them reads that entry, so what a destination shows does not depend on
 * its back stack arguments. The wrapping lambdas pass a SettingComposables value to
 * TransparentSystemBars as its content, while navLambda11 composes EnvConfigurationScreen itself.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.develop.ui.EnvConfigurationScreen
import app.theme3.TransparentSystemBars

/** Content of the navigation destinations; all but one wrap their screen in transparent system bars. */
internal object NavigationComposableSingletons {
    /**
     * composable01 is passed as the content parameter rather than called here, so
     * TransparentSystemBars decides where it is composed; the other wrapping lambdas follow the
     * same pattern with their own SettingComposables value.
     */
    internal val navLambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable01)
    }

    internal val navLambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable03)
    }

    internal val navLambda6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable05)
    }

    internal val navLambda8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable07)
    }

    internal val navLambda10: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable09)
    }

    /**
     * This lambda adds no TransparentSystemBars wrapper, so EnvConfigurationScreen is composed
     * straight inside the destination; wrapping it would change how this one screen is laid out
     * against the system bars.
     */
    internal val navLambda11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EnvConfigurationScreen()
    }

    internal val navLambda13: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable12)
    }

    internal val navLambda15: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable14)
    }

    internal val navLambda17: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable16)
    }

    internal val navLambda19: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable18)
    }

    internal val navLambda21: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable20)
    }

    internal val navLambda23: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable22)
    }

    internal val navLambda25: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable24)
    }

    internal val navLambda27: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable26)
    }

    internal val navLambda29: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable28)
    }

    internal val navLambda31: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable30)
    }

    /**
     * Every property has the same function type, so any of them can be supplied wherever a
     * destination's content lambda of this type is expected.
     */
    internal val navLambda33: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransparentSystemBars(content = SettingComposables.composable32)
    }
}
