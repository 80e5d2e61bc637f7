/*
 * Creates two composable lambda singletons once, at class load, so every caller shares the same
 * instances.
 */
package shortvideo.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder {
    /**
     * Each instance wraps its block with a fixed key and with tracked set to false.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(
            -1057722274, false, TestBackgroundLabel.instance);
    public static final ComposableLambda contentBlock = ComposableLambdaKt.composableLambdaInstance(
            590697221, false, ContentLambdaHolder.instance);
}
