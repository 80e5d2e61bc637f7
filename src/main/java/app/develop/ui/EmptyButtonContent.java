/*
 * Wraps ComposableSingletons2.lambdaEmptyButton once, at class load, as a shared Compose lambda
 * with a fixed group key.
 */
package app.develop.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EmptyButtonContent {

    public static final ComposableLambda lambdaEmptyButton;

    static {
        lambdaEmptyButton = ComposableLambdaKt.composableLambdaInstance(1192184920, false, ComposableSingletons2.lambdaEmptyButton);
    }

}
