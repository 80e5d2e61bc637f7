package app.account;

import androidx.compose.runtime.internal.StabilityInferred;

@ye.h_2
@StabilityInferred(parameters = 1)
public abstract class AccountType {
    public static final AccountCompanion Companion = new AccountCompanion();
    /**
     * Shared through Companion by all subclasses; Account keeps a separate holder of its own.
     */
    public static final md.e serializerLazy = android.support.v4.media.session.b_2.t(md.f_2.PUBLICATION, AppCenterRouteProvider.appCenterGraph);
}
