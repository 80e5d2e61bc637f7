/*
 * Creates one shared composable lambda at class load that runs PagerDebugLambda.INSTANCE, marked
 * as not tracked.
 */
package app.channel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(601771395,
            false,
            PagerDebugLambda.INSTANCE);
}
