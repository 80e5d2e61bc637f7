package app.remote;

import app.model.AccessToken;
import app.model.AuthConfig;

/**
 * Resume state for a suspended refreshToken call, keeping the AuthConfig and token.
 */
public final class RequestContinuation extends sd.c {
    public AuthConfig request;
    public Object result;
    public int label;
    public AccessToken owner;
    public final AccountService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so refreshToken reads this object rather than its null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.service.refreshToken(null, null, this);
    }

    public RequestContinuation(AccountService accountService, qd.d_2 continuation) {
        super(continuation);
        this.service = accountService;
    }
}
