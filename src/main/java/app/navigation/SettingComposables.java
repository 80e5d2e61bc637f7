/*
 * Builds 33 untracked ComposableLambda constants at class initialization, each wrapping the
 * same-numbered screen body from SettingScreenLambdas or MoreSettingScreenLambdas under its own
 * fixed integer key. The class has no methods, so these static fields are its whole surface.
 * SettingScreenLambdas supplies 16 bodies and MoreSettingScreenLambdas supplies 17.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Being abstract, the class cannot be instantiated, and every field is read statically.
 */
public abstract class SettingComposables {
    /**
     * Numbering is kept in step: each composableNN wraps screenNN, so a new screen needs a field
     * with the matching suffix and its own new key.
     */
    public static final ComposableLambda composable01 = ComposableLambdaKt.composableLambdaInstance(-308984134, false, SettingScreenLambdas.screen01);
    /**
     * Fields initialize top to bottom on first use of the class, and each reads its screen field
     * from the other holder at that moment.
     */
    public static final ComposableLambda composable02 = ComposableLambdaKt.composableLambdaInstance(-194608076, false, MoreSettingScreenLambdas.screen02);
    public static final ComposableLambda composable03 = ComposableLambdaKt.composableLambdaInstance(-892610031, false, SettingScreenLambdas.screen03);
    public static final ComposableLambda composable04 = ComposableLambdaKt.composableLambdaInstance(-1107419433, false, MoreSettingScreenLambdas.screen04);
    public static final ComposableLambda composable05 = ComposableLambdaKt.composableLambdaInstance(-1170824049, false, SettingScreenLambdas.screen05);
    public static final ComposableLambda composable06 = ComposableLambdaKt.composableLambdaInstance(1706398345, false, MoreSettingScreenLambdas.screen06);
    public static final ComposableLambda composable07 = ComposableLambdaKt.composableLambdaInstance(-2050028915, false, SettingScreenLambdas.screen07);
    public static final ComposableLambda composable08 = ComposableLambdaKt.composableLambdaInstance(-1541573293, false, MoreSettingScreenLambdas.screen08);
    public static final ComposableLambda composable09 = ComposableLambdaKt.composableLambdaInstance(1839379308, false, SettingScreenLambdas.screen09);
    /**
     * composable10 and composable11 are consecutive fields that both come from
     * MoreSettingScreenLambdas, which breaks the alternation used up to here.
     */
    public static final ComposableLambda composable10 = ComposableLambdaKt.composableLambdaInstance(1565974194, false, MoreSettingScreenLambdas.screen10);
    public static final ComposableLambda composable11 = ComposableLambdaKt.composableLambdaInstance(1796307520, false, MoreSettingScreenLambdas.screen11);
    /**
     * After that pair the parity flips: even-numbered fields come from SettingScreenLambdas and
     * odd-numbered ones from MoreSettingScreenLambdas, through composable33.
     */
    public static final ComposableLambda composable12 = ComposableLambdaKt.composableLambdaInstance(1080396825, false, SettingScreenLambdas.screen12);
    public static final ComposableLambda composable13 = ComposableLambdaKt.composableLambdaInstance(-673361133, false, MoreSettingScreenLambdas.screen13);
    /**
     * Every key in this class differs from the others; a body moved to another field runs under
     * that field's key, not the key it had before.
     */
    public static final ComposableLambda composable14 = ComposableLambdaKt.composableLambdaInstance(1817994709, false, SettingScreenLambdas.screen14);
    public static final ComposableLambda composable15 = ComposableLambdaKt.composableLambdaInstance(-1806959205, false, MoreSettingScreenLambdas.screen15);
    public static final ComposableLambda composable16 = ComposableLambdaKt.composableLambdaInstance(2071343127, false, SettingScreenLambdas.screen16);
    public static final ComposableLambda composable17 = ComposableLambdaKt.composableLambdaInstance(-2109248111, false, MoreSettingScreenLambdas.screen17);
    public static final ComposableLambda composable18 = ComposableLambdaKt.composableLambdaInstance(-1255924207, false, SettingScreenLambdas.screen18);
    public static final ComposableLambda composable19 = ComposableLambdaKt.composableLambdaInstance(-1268291113, false, MoreSettingScreenLambdas.screen19);
    public static final ComposableLambda composable20 = ComposableLambdaKt.composableLambdaInstance(-913288414, false, SettingScreenLambdas.screen20);
    /**
     * The second argument is false for all 33 fields, so every instance gets the same tracking
     * setting; changing it for one field affects only that lambda.
     */
    public static final ComposableLambda composable21 = ComposableLambdaKt.composableLambdaInstance(1017554716, false, MoreSettingScreenLambdas.screen21);
    public static final ComposableLambda composable22 = ComposableLambdaKt.composableLambdaInstance(282970117, false, SettingScreenLambdas.screen22);
    public static final ComposableLambda composable23 = ComposableLambdaKt.composableLambdaInstance(-2081154049, false, MoreSettingScreenLambdas.screen23);
    public static final ComposableLambda composable24 = ComposableLambdaKt.composableLambdaInstance(-1421556525, false, SettingScreenLambdas.screen24);
    public static final ComposableLambda composable25 = ComposableLambdaKt.composableLambdaInstance(-1783790823, false, MoreSettingScreenLambdas.screen25);
    public static final ComposableLambda composable26 = ComposableLambdaKt.composableLambdaInstance(333434266, false, SettingScreenLambdas.screen26);
    public static final ComposableLambda composable27 = ComposableLambdaKt.composableLambdaInstance(1003447648, false, MoreSettingScreenLambdas.screen27);
    public static final ComposableLambda composable28 = ComposableLambdaKt.composableLambdaInstance(108046921, false, SettingScreenLambdas.screen28);
    public static final ComposableLambda composable29 = ComposableLambdaKt.composableLambdaInstance(2038890051, false, MoreSettingScreenLambdas.screen29);
    public static final ComposableLambda composable30 = ComposableLambdaKt.composableLambdaInstance(1317183585, false, SettingScreenLambdas.screen30);
    public static final ComposableLambda composable31 = ComposableLambdaKt.composableLambdaInstance(612761947, false, MoreSettingScreenLambdas.screen31);
    public static final ComposableLambda composable32 = ComposableLambdaKt.composableLambdaInstance(-44931330, false, SettingScreenLambdas.screen32);
    /**
     * composable33 is the last field and comes from MoreSettingScreenLambdas, matching the
     * odd-number rule that holds after composable11.
     */
    public static final ComposableLambda composable33 = ComposableLambdaKt.composableLambdaInstance(-794240828, false, MoreSettingScreenLambdas.screen33);
}
