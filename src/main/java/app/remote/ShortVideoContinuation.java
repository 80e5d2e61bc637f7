/*
 * Resume frame for AccountService.signInWithDevice, holding an AuthConfig request, a second
 * fallbackService reference and several string and boolean fields beside result and label.
 */
package app.remote;

import app.model.AuthConfig;

public final class ShortVideoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean recommend;
    public AccountService fallbackService;
    public final AccountService service;
    public String actorIds;
    public String authDog;
    public String id;
    public String regionIds;
    public AuthConfig request;
    public Object result;
    public int label;
    public String sortBy;
    public String tagIds;
    public String title;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // signInWithDevice takes seven arguments before this frame, given here as null and false;
        // nothing is caught, as it declares no checked exception.
        return this.service.signInWithDevice(null, null, null, null, false, null, null, this);
    }

    public ShortVideoContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
