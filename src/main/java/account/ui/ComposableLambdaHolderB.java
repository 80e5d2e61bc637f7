/*
 * Holds one untracked composable lambda, created once at class load, wrapping the lambda from
 * RecoverTextButtonLambdaKt under a fixed key.
 */
package account.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolderB {
   public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1954380607, false, RecoverTextButtonLambdaKt.getRecoverTextButtonLambda());
}
