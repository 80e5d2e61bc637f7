/*
 * Builds one shared composable lambda at class load, wrapping ViewDetailsLabelLambda.INSTANCE with
 * a fixed key and tracking turned off.
 */
package shortvideo.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeSnapshotHolder {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(
            157447619, false, ViewDetailsLabelLambda.INSTANCE);
}
