/*
 * Holds seven static Compose lambdas, built once in the static initializer. One wraps the
 * DeveloperScreenLambda.INSTANCE object, one wraps ComposableSingletons.moreCaption and five wrap
 * blocks from ComposableSingletons2, each under its own fixed group key with tracking off.
 */
package app.develop.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SheetComposables {

    public static final ComposableLambda developerScreenLambda;
    public static final ComposableLambda moreCaption;
    public static final ComposableLambda lambdaDeveloperCloseButton;
    public static final ComposableLambda lambdaFatalErrorTest;
    public static final ComposableLambda lambdaDialogCloseButton;
    public static final ComposableLambda lambdaMaintenanceTest;
    public static final ComposableLambda lambdaAccessTokenItem;

    static {
        // Each holder class is initialised in this order as it is first read here. An exception in
        // any of them fails the whole initializer, so none of the seven fields becomes usable.
        developerScreenLambda = ComposableLambdaKt.composableLambdaInstance(-868451707, false, DeveloperScreenLambda.INSTANCE);
        moreCaption = ComposableLambdaKt.composableLambdaInstance(-632281884, false, ComposableSingletons.moreCaption);
        lambdaDeveloperCloseButton = ComposableLambdaKt.composableLambdaInstance(1944264044, false, app.develop.ui.ComposableSingletons2.lambdaDeveloperCloseButton);
        lambdaFatalErrorTest = ComposableLambdaKt.composableLambdaInstance(1758735031, false, app.develop.ui.ComposableSingletons2.lambdaFatalErrorTest);
        lambdaDialogCloseButton = ComposableLambdaKt.composableLambdaInstance(-1901583763, false, app.develop.ui.ComposableSingletons2.lambdaDialogCloseButton);
        lambdaMaintenanceTest = ComposableLambdaKt.composableLambdaInstance(1485719298, false, app.develop.ui.ComposableSingletons2.lambdaMaintenanceTest);
        lambdaAccessTokenItem = ComposableLambdaKt.composableLambdaInstance(-870552377, false, app.develop.ui.ComposableSingletons2.lambdaAccessTokenItem);
    }

}
