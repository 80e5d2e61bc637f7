/*
 * Holds one static composition local whose default, when no provider is in scope, comes from
 * ReaderSettingsFactory.INSTANCE.
 */
package app.compose;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals {

    public static final ProvidableCompositionLocal Local =
            CompositionLocalKt.staticCompositionLocalOf(ReaderSettingsFactory.INSTANCE);
}
