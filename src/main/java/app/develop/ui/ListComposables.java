/*
 * Holds six static Compose lambdas. Each is built once in the static initializer by wrapping a
 * block from DevelopScreenLambdas.Companion under its own fixed group key, with tracking off.
 */
package app.develop.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListComposables {

    public static final ComposableLambda testVideoLambda1;
    public static final ComposableLambda testVideoLambda2;
    public static final ComposableLambda testVideoLambda3;
    public static final ComposableLambda testVideoLambda4;
    public static final ComposableLambda testVideoLambda5;
    public static final ComposableLambda testVideoLambda6;

    static {
        // Fields are filled in declaration order, and reading the companion's getters here loads
        // DevelopScreenLambdas first. An exception thrown there fails this class's initialisation
        // with an error, leaving the class unusable.
        testVideoLambda1 = ComposableLambdaKt.composableLambdaInstance(890962242, false, DevelopScreenLambdas.Companion.getTestVideoLambda1());
        testVideoLambda2 = ComposableLambdaKt.composableLambdaInstance(-1518461345, false, DevelopScreenLambdas.Companion.getTestVideoLambda2());
        testVideoLambda3 = ComposableLambdaKt.composableLambdaInstance(254187916, false, DevelopScreenLambdas.Companion.getTestVideoLambda3());
        testVideoLambda4 = ComposableLambdaKt.composableLambdaInstance(740285323, false, DevelopScreenLambdas.Companion.getTestVideoLambda4());
        testVideoLambda5 = ComposableLambdaKt.composableLambdaInstance(14744747, false, DevelopScreenLambdas.Companion.getTestVideoLambda5());
        testVideoLambda6 = ComposableLambdaKt.composableLambdaInstance(995313672, false, DevelopScreenLambdas.Companion.getTestVideoLambda6());
    }

}
