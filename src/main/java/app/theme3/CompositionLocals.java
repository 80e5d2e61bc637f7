/*
 * Provides a static composition local for app colors, with a default that is used when no provider
 * is present. It also keeps a shared shape singleton.
 */
package app.theme3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals {
    /**
     * Changing a value provided for a static local recomposes the whole subtree under the
     * provider, so it suits values that rarely change.
     */
    public static final ProvidableCompositionLocal localAppColors = CompositionLocalKt.staticCompositionLocalOf(GetProfileContinuation.INSTANCE);

    public static final DefaultShape defaultShape = DefaultShape.INSTANCE;
}
