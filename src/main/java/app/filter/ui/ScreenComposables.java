/*
 * Holds one ComposableLambda, built when the class loads from SectionContent.instance. It is
 * created untracked and uses the numeric key exactly as given.
 */
package app.filter.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    public static final ComposableLambda sectionLambda = ComposableLambdaKt.composableLambdaInstance(-954632818, false, SectionContent.instance);
}
