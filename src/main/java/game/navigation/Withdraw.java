/*
 * Provides a single Withdraw route value with a lazily resolved serializer and type-based
 * equality. Initializing the class first initializes TransactionAction, then creates INSTANCE and
 * the lazy value built from GameModuleRoutesProvider.withdrawDescriptorInstance.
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
public final class Withdraw extends TransactionAction {

    public static final Withdraw INSTANCE;
    public static final LazyValue serializerLazy4;
    static {
        INSTANCE = new Withdraw();

        serializerLazy4 = kotlin.LazyKt.lazy(LazyMode.PUBLICATION, GameModuleRoutesProvider.withdrawDescriptorInstance);
    }

    public final RouteType serializer() {
        return (RouteType) Withdraw.serializerLazy4.getValue();
    }

    @Override
    public final String toString() {
        return "Withdraw";
    }

    @Override
    public final int hashCode() {
        // A fixed constant, consistent with equals treating every Withdraw as equal.
        return -1972498364;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof Withdraw;
        }

        return true;
    }
}
