/*
 * Builds six ComposableLambda instances once, when the class initializes. Each wraps a block from
 * NavigationComposables or NavigationPreviewComposables. The fields are final and set only here,
 * so every access returns the same instance.
 */
package game.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda headerLambda;

    public static final ComposableLambda footerLambda;

    public static final ComposableLambda itemLambda;

    public static final ComposableLambda dialogLambda;

    public static final ComposableLambda buttonLambda;

    public static final ComposableLambda iconLambda;

    static {
        // The integer keys differ across all six calls, and every call passes false as the second
        // argument.
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-1744851069, false, NavigationComposables.lambda1Instance);

        footerLambda = ComposableLambdaKt.composableLambdaInstance(1054376059, false, NavigationPreviewComposables.lambda2Instance);

        itemLambda = ComposableLambdaKt.composableLambdaInstance(839566657, false, NavigationComposables.lambda3Instance);

        dialogLambda = ComposableLambdaKt.composableLambdaInstance(218075207, false, NavigationComposables.lambda4Instance);

        buttonLambda = ComposableLambdaKt.composableLambdaInstance(256309306, false, NavigationPreviewComposables.lambda5Instance);

        iconLambda = ComposableLambdaKt.composableLambdaInstance(-1477908300, false, NavigationComposables.lambda6Instance);
    }
}
