/*
 * Resume frame for SettingsRepository.fetchUserProfile. After re-entering that method, it turns a
 * non-null string result into a PlainText2. The suspension marker and null results are passed
 * through as they are.
 */
package app.settings2;

import app.model.PlainText2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ SettingsRepository owner;

    public StringFetchContinuation(SettingsRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set while the lower label bits are kept, then the repository method is
        // called again with this frame.
        this.label |= Integer.MIN_VALUE;
        Object accessToken$iv = this.owner.fetchUserProfile(this);
        // Three cases: the suspension marker is returned as is, a non-null result is cast to
        // String and wrapped, and null stays null. Example: "abc" becomes new PlainText2("abc").
        return accessToken$iv == CoroutineSingletons.COROUTINE_SUSPENDED ? accessToken$iv : accessToken$iv != null ? new PlainText2((String) accessToken$iv) : null;
    }
}
