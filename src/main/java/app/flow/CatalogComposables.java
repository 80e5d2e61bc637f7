/*
 * Holds five shared composable lambdas, each built once at class load around a singleton lambda
 * instance with its own fixed int key and tracking turned off, so every caller reuses the same
 * object.
 */
package app.flow;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CatalogComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1371416017, false, TitleBarLambda.instance);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(2146917309, false, SpacerItemLambda.instance);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-317314847, false, RecommendedHeaderLambda.instance);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(826343960, false, AllActorsHeaderLambda.instance);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(77622345, false, DiscoverVendorTitleLambda.instance);
}
