/*
 * Provides a single BalanceConvert route value with a lazily resolved serializer and type-based
 * equality. Initializing the class first initializes TransactionAction, then creates INSTANCE and
 * the lazy value built from GameModuleRoutesProvider.balanceConvertDescriptorInstance.
 */
package game.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import lazy.LazyMode;
import lazy.LazyValue;
import serialization.RouteType;
import serialization.Serializable;

@Serializable
@StabilityInferred(
        parameters = 1
)
public final class BalanceConvert extends TransactionAction {

    public static final BalanceConvert INSTANCE;
    public static final LazyValue serializerLazy2;
    static {
        INSTANCE = new BalanceConvert();

        serializerLazy2 = kotlin.LazyKt.lazy(LazyMode.PUBLICATION, GameModuleRoutesProvider.balanceConvertDescriptorInstance);
    }

    public final RouteType serializer() {
        // Returns the shared lazy value cast to RouteType.
        return (RouteType) BalanceConvert.serializerLazy2.getValue();
    }

    @Override
    public final String toString() {
        return "BalanceConvert";
    }

    @Override
    public final int hashCode() {
        // A fixed constant, consistent with equals treating every BalanceConvert as equal.
        return 620611825;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof BalanceConvert;
        }

        return true;
    }
}
