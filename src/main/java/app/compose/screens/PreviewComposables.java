/*
 * Holds one shared composable lambda, built once at class load around QrCodeDialogLambda, with a
 * fixed key and tracking turned off.
 */
package app.compose.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposables {
    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(849284996, false, QrCodeDialogLambda.INSTANCE);
}
