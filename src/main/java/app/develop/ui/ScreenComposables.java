/*
 * Wraps ComposableSingletons2.lambdaNormalUpdateTest and lambdaForceUpdateTest once, at class
 * load, as shared Compose lambdas, each under a fixed group key with tracking off.
 */
package app.develop.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {

    public static final ComposableLambda lambdaNormalUpdateTest;
    public static final ComposableLambda lambdaForceUpdateTest;

    static {
        lambdaNormalUpdateTest = ComposableLambdaKt.composableLambdaInstance(-430168299, false, app.develop.ui.ComposableSingletons2.lambdaNormalUpdateTest);
        lambdaForceUpdateTest = ComposableLambdaKt.composableLambdaInstance(-1339879682, false, app.develop.ui.ComposableSingletons2.lambdaForceUpdateTest);
    }

}
