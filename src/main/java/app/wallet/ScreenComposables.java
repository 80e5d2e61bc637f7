/*
 * Holds one composable lambda, built once when the class loads, around the dialog content from
 * DialogComposableLambda's companion.
 */
package app.wallet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1275716110, false, DialogComposableLambda.Companion.getDialogContent());
}
