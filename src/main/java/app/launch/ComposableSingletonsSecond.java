/*
 * Holds one shared ComposableLambda that wraps PopupCloseIconLambda under key -437625555, created
 * untracked, so every use gets the same instance.
 */
package app.launch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsSecond {
    public static final ComposableLambda lambda$_437625555 = ComposableLambdaKt.composableLambdaInstance(-437625555, false, PopupCloseIconLambda.INSTANCE);
}
