package app.account;

/**
 * Returns AccountType's serializer, not Account's; the two holders use different route sources.
 */
public final class AccountCompanion {
    public final ye.b_2 serializer() {
        return (ye.b_2) AccountType.serializerLazy.getValue();
    }
}
