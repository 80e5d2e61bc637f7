/*
 * Resume frame for AccountService.refreshToken, keeping an AuthConfig request and an AccessToken
 * owner next to result and label.
 */
package app.remote;

import app.model.AccessToken;
import app.model.AuthConfig;

public final class RequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthConfig request;
    public Object result;
    public int label;
    public AccessToken owner;
    public final AccountService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // refreshToken is called again with this frame; with no checked exception to translate,
        // its value is returned directly.
        return this.service.refreshToken(null, null, this);
    }

    public RequestContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
