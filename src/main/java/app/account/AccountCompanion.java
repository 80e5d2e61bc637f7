/*
 * Returns the serializer held in AccountType.serializerLazy, cast to KSerializer.
 */
package app.account;

public final class AccountCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) AccountType.serializerLazy.getValue();
    }
}
