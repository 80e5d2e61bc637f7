/*
 * Serializable abstract base of Account; its Companion's serializer() reads serializerLazy, which
 * is built from AppCenterRouteProvider.appCenterGraph on first access.
 */
package app.account;

import androidx.compose.runtime.internal.StabilityInferred;

@kotlinx.serialization.Serializable
@StabilityInferred(parameters = 1)
public abstract class AccountType {
    public static final AccountCompanion Companion = new AccountCompanion();
    public static final kotlin.Lazy serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, AppCenterRouteProvider.appCenterGraph);
}
