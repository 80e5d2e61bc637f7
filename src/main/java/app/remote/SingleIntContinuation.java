/*
 * Resume frame for AccountService.getPagedVideos, carrying current and pageSize ints and an
 * AccessToken owner; each resume calls getPagedVideos again with this frame.
 */
package app.remote;

import app.feed.ErrorRethrowCollector;
import java.io.IOException;

import app.model.AccessToken;

public final class SingleIntContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int current;
    public int pageSize;
    public Object result;
    public int label;
    public AccessToken owner;
    public final AccountService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return this.service.getPagedVideos(null, 0, 0, this);
        } catch (IOException e) {
            // getPagedVideos can throw IOException, a checked type this override cannot declare,
            // so it is rethrown through sneakyThrow.
            throw ErrorRethrowCollector.sneakyThrow(e);
        }
    }

    public SingleIntContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
