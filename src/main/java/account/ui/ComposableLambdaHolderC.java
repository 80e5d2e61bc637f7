/*
 * Holds one untracked composable lambda, created once at class load, wrapping the
 * ShareScreenLambda singleton under a fixed key.
 */
package account.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolderC {
   public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1746305174, false, ShareScreenLambda.INSTANCE);
}
