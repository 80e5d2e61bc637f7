/*
 * Holds one shared ComposableLambda that wraps LaunchScreenLambda under key 1960960000, created
 * untracked, so every use gets the same instance.
 */
package app.launch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsMain {
    public static final ComposableLambda lambda$1960960000 = ComposableLambdaKt.composableLambdaInstance(1960960000, false, LaunchScreenLambda.INSTANCE);
}
