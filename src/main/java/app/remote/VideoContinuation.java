/*
 * Resume frame for AccountService.signUp, holding authDog, id and owner beside result and label,
 * and re-entering signUp with itself on each resume.
 */
package app.remote;

import app.feed.ErrorRethrowCollector;
import java.io.IOException;

import app.model.AccessToken;

public final class VideoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String authDog;
    public String id;
    public Object result;
    public int label;
    public AccessToken owner;
    public final AccountService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return this.service.signUp(null, null, null, this);
        } catch (IOException e) {
            // signUp's checked IOException cannot escape invokeSuspend directly, so the throwable
            // from sneakyThrow is thrown instead.
            throw ErrorRethrowCollector.sneakyThrow(e);
        }
    }

    public VideoContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
