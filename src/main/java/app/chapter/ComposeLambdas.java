/*
 * Holds two static, untracked composable lambda instances, each under a fixed key, wrapping the
 * shared PaginationSingletons and ComicChapterRepository instances so every caller reuses the same
 * object.
 */
package app.chapter;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(2045165251, false, PaginationSingletons.instance);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1260888000, false, ComicChapterRepository.instance);
}
