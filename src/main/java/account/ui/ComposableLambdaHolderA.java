/*
 * Holds one untracked composable lambda, created once at class load, wrapping the lambda from
 * MyProfileSpacerLambdaKt under a fixed key.
 */
package account.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolderA {
   public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(653427779, false, MyProfileSpacerLambdaKt.getMyProfileSpacerLambda());
}
