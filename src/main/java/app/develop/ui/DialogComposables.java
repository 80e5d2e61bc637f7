/*
 * Holds nine static Compose lambdas, all built in one static initializer in field order. Three
 * wrap blocks read from ComposableSingletonsKt static getters, and six wrap blocks from the
 * ComposableSingletons2.INSTANCE object, each under its own fixed group key with tracking off.
 */
package app.develop.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and has only static members, so it is used through its fields and never
 * instantiated.
 */
public abstract class DialogComposables {

    public static final ComposableLambda cdnStatusCaption;
    public static final ComposableLambda cdnManualAddCaption;
    public static final ComposableLambda lambdaPreviewDomainItem;
    public static final ComposableLambda lambdaHdDomainItem;
    public static final ComposableLambda lambdaImageDomainItem;
    public static final ComposableLambda lambdaDivider;
    public static final ComposableLambda ossSpeedOkCaption;
    public static final ComposableLambda lambdaUseLabel;
    public static final ComposableLambda lambdaCheckStatusLabel;

    static {
        // Reading a getter here triggers its holder's class initialisation first, so loading this
        // class also loads ComposableSingletonsKt and ComposableSingletons2. Each wrapper is made
        // once and shared by every composition that uses it.
        cdnStatusCaption = ComposableLambdaKt.composableLambdaInstance(1510605693, false, ComposableSingletonsKt.getCdnStatusCaption());
        cdnManualAddCaption = ComposableLambdaKt.composableLambdaInstance(-1630032282, false, ComposableSingletonsKt.getCdnManualAddCaption());
        lambdaPreviewDomainItem = ComposableLambdaKt.composableLambdaInstance(-1238294313, false, ComposableSingletons2.INSTANCE.getLambdaPreviewDomainItem());
        lambdaHdDomainItem = ComposableLambdaKt.composableLambdaInstance(-1908976754, false, ComposableSingletons2.INSTANCE.getLambdaHdDomainItem());
        lambdaImageDomainItem = ComposableLambdaKt.composableLambdaInstance(2055543055, false, ComposableSingletons2.INSTANCE.getLambdaImageDomainItem());
        lambdaDivider = ComposableLambdaKt.composableLambdaInstance(-1638918651, false, ComposableSingletons2.INSTANCE.getLambdaDivider());
        ossSpeedOkCaption = ComposableLambdaKt.composableLambdaInstance(1964868644, false, ComposableSingletonsKt.getOssSpeedOkCaption());
        lambdaUseLabel = ComposableLambdaKt.composableLambdaInstance(-1575148762, false, ComposableSingletons2.INSTANCE.getLambdaUseLabel());
        lambdaCheckStatusLabel = ComposableLambdaKt.composableLambdaInstance(1561221149, false, ComposableSingletons2.INSTANCE.getLambdaCheckStatusLabel());
    }

}
