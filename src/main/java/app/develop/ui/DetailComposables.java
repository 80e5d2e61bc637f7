/*
 * Keeps four Compose lambdas as static singletons, each made once at class load by wrapping a
 * block from a helper class under a fixed group key, with tracking turned off.
 */
package app.develop.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DetailComposables {

    /**
     * Each number is the key Compose uses to identify the lambda's group, so changing a key
     * changes that lambda's identity.
     */
    public static final ComposableLambda testComicCoverLabel = ComposableLambdaKt.composableLambdaInstance(-1327455522, false, ComposableSingletonsKt.getTestComicCoverLabel());
    public static final ComposableLambda comicCoverItemLambda = ComposableLambdaKt.composableLambdaInstance(1910780404, false, ComicCoverItemLambdaKt.getComicCoverItemLambda());
    public static final ComposableLambda comicCoverPreviewLambda = ComposableLambdaKt.composableLambdaInstance(477306437, false, ComicCoverPreviewLambdaKt.getComicCoverPreviewLambda());
    public static final ComposableLambda comicCoverItemComposable = ComposableLambdaKt.composableLambdaInstance(310110058, false, ComicCoverItemComposableKt.getComicCoverItemComposable());

}
