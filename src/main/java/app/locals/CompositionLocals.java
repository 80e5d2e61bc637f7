/*
 * Declares a static composition local for advertisements whose default, used when no provider is
 * in scope, is AdvertisementLocalDefault.INSTANCE.
 */
package app.locals;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals {
    public static final ProvidableCompositionLocal advertisementLocal = CompositionLocalKt.staticCompositionLocalOf(AdvertisementLocalDefault.INSTANCE);
}
