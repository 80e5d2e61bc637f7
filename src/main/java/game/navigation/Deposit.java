/*
 * Provides a single Deposit route value with a lazily resolved serializer and type-based equality.
 * Initializing the class first initializes TransactionAction, then creates INSTANCE and the lazy
 * value built from GameModuleRoutesProvider.depositDescriptorInstance.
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
public final class Deposit extends TransactionAction {

    public static final Deposit INSTANCE;
    public static final LazyValue serializerLazy3;
    static {
        INSTANCE = new Deposit();

        serializerLazy3 = kotlin.LazyKt.lazy(LazyMode.PUBLICATION, GameModuleRoutesProvider.depositDescriptorInstance);
    }

    public final RouteType serializer() {
        return (RouteType) Deposit.serializerLazy3.getValue();
    }

    @Override
    public final String toString() {
        return "Deposit";
    }

    @Override
    public final int hashCode() {
        // A fixed constant, consistent with equals treating every Deposit as equal.
        return -1665433052;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof Deposit;
        }

        return true;
    }
}
