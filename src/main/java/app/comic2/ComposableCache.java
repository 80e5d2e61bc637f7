/*
 * Keeps one composable lambda in a static field, built once under a fixed key and not tracked for
 * recomposition.
 */
package app.comic2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    public static final ComposableLambda cache = ComposableLambdaKt.composableLambdaInstance(-949745019, false, CachedComposableContent.INSTANCE);
}
