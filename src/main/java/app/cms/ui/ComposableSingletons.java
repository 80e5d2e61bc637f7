/*
 * Three Compose lambda singletons, each created once when the class loads. Each wraps one of the
 * three top banner icon lambdas with its own fixed key.
 */
package app.cms.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * The distinct keys let Compose tell the three groups apart, and false makes each one
     * untracked.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(330328330, false, TopBannerLambdas.iconFirst);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(615455105, false, TopBannerLambdas.iconSecond);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(2079093122, false, TopBannerLambdas.iconThird);
}
