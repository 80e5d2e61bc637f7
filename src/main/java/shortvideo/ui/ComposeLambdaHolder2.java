/*
 * Builds one shared composable lambda at class load, wrapping GridItemBackgroundLambda.INSTANCE
 * with a fixed key and tracking turned off.
 */
package shortvideo.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder2 {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(
            547360243, false, GridItemBackgroundLambda.INSTANCE);
}
