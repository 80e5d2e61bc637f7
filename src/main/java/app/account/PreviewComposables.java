/*
 * Holds four ComposableLambda constants built once at class initialization, each pairing a fixed
 * key with a content body and an untracked flag.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposables {

    public static final ComposableLambda composable2 = ComposableLambdaKt.composableLambdaInstance(2031841729, false, Composable2Content.INSTANCE);

    /**
     * composable3 and composable6 take two different bodies from the same Composable3And6Content
     * holder.
     */
    public static final ComposableLambda composable3 = ComposableLambdaKt.composableLambdaInstance(-1343559910, false, Composable3And6Content.composable3);

    public static final ComposableLambda composable5 = ComposableLambdaKt.composableLambdaInstance(1557934350, false, Composable5Content.INSTANCE);

    public static final ComposableLambda composable6 = ComposableLambdaKt.composableLambdaInstance(-1736727724, false, Composable3And6Content.composable6);
}
