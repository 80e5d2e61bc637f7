/*
 * Holds four static Compose lambdas that wrap the advertisement blocks stored in
 * DevelopScreenLambdas, built once in the static initializer in field order.
 */
package app.develop.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables {

    public static final ComposableLambda advertisementLambda1;
    public static final ComposableLambda advertisementLambda2;
    public static final ComposableLambda advertisementLambda3;
    public static final ComposableLambda advertisementLambda4;

    static {
        // Reading these static fields first initialises DevelopScreenLambdas. The numbers are
        // fixed group keys, so each wrapper keeps one Compose identity.
        advertisementLambda1 = ComposableLambdaKt.composableLambdaInstance(188077955, false, app.develop.ui.DevelopScreenLambdas.advertisementLambda1);
        advertisementLambda2 = ComposableLambdaKt.composableLambdaInstance(-2007777504, false, app.develop.ui.DevelopScreenLambdas.advertisementLambda2);
        advertisementLambda3 = ComposableLambdaKt.composableLambdaInstance(762923014, false, app.develop.ui.DevelopScreenLambdas.advertisementLambda3);
        advertisementLambda4 = ComposableLambdaKt.composableLambdaInstance(-882034427, false, app.develop.ui.DevelopScreenLambdas.advertisementLambda4);
    }

}
