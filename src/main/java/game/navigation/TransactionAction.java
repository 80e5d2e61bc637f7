/*
 * Serves as the abstract base of the Deposit, Withdraw and BalanceConvert routes. It holds a
 * Companion and a lazy serializer built from
 * GameModuleRoutesProvider.gameModuleDescriptorInstance, both created once at class
 * initialization.
 */
package game.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import lazy.LazyMode;
import lazy.LazyValue;
import serialization.Serializable;

@Serializable
@StabilityInferred(
        parameters = 1
)
public abstract class TransactionAction {
    public static final CompanionSerializer Companion;
    public static final LazyValue serializerLazy;
    static {
        Companion = new CompanionSerializer();

        serializerLazy = kotlin.LazyKt.lazy(LazyMode.PUBLICATION, GameModuleRoutesProvider.gameModuleDescriptorInstance);
    }
}
