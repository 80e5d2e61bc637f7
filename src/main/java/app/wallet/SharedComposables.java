/*
 * Holds one composable lambda, built once when the class loads, that wraps
 * ModalSheetContent.instance under a fixed key.
 */
package app.wallet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-833353992, false, ModalSheetContent.instance);
}
