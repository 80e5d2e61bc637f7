/*
 * Holds two Compose lambda singletons, created once when the class loads. Each wraps a video
 * screen lambda with its own fixed integer key.
 */
package app.calreria;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SmileComposables {

    /**
     * The key tells Compose this group apart from other groups, and false creates the lambda
     * untracked.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(346887230, false, VideoScreenScaffoldLambdaKt.getVideoScreenScaffoldLambda());
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1704191092, false, VideoPlayItemLambdaKt.getVideoPlayItemLambda());
}
