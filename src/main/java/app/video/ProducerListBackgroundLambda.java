/*
 * Holds one static, untracked composable lambda under a fixed key, wrapping the shared
 * ProducerListBackgroundContent instance.
 */
package app.video;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProducerListBackgroundLambda {
    public static final ComposableLambda composeContent = ComposableLambdaKt.composableLambdaInstance(106524579, false, ProducerListBackgroundContent.instance);
}
