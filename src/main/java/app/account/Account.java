/*
 * Serializable singleton subtype of AccountType whose serializer comes from a lazily built holder
 * fed by AppCenterRouteProvider.accountRoute. Every Account equals every other Account and all
 * share one constant hash, so separate instances act as one value.
 */
package app.account;

import androidx.compose.runtime.internal.StabilityInferred;

@kotlinx.serialization.Serializable
@StabilityInferred(parameters = 1)
public final class Account extends AccountType {
    public static final Account INSTANCE = new Account();
    /**
     * PUBLICATION mode lets racing first reads each run the initializer, but only one result is
     * published to all readers.
     */
    public static final kotlin.Lazy accountSerializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, AppCenterRouteProvider.accountRoute);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Account)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 236106775;
    }

    /**
     * Reads the holder on every call and casts the result to kotlinx.serialization.KSerializer.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) accountSerializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Account";
    }
}
