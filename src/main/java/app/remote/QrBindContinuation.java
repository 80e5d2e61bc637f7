/*
 * Resume frame for AccountService.likeVideo: each resume stores its value in result, sets label's
 * sign bit and calls likeVideo with itself.
 */
package app.remote;

import app.feed.ErrorRethrowCollector;
import java.io.IOException;

import app.model.AccessToken;

public final class QrBindContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String authDog;
    public Object result;
    public int label;
    public AccessToken owner;
    public final AccountService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return this.service.likeVideo(null, null, this);
        } catch (IOException e) {
            // likeVideo may throw a checked IOException, which this override cannot declare, so
            // sneakyThrow's result is thrown.
            throw ErrorRethrowCollector.sneakyThrow(e);
        }
    }

    public QrBindContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
