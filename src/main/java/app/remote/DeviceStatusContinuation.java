/*
 * Resume frame for AccountService.searchVideos: invokeSuspend stores the value it was resumed with
 * in result, sets the sign bit of label, and re-enters searchVideos with itself as the
 * continuation.
 */
package app.remote;

import app.feed.ErrorRethrowCollector;
import java.io.IOException;

import app.model.AccessToken;
import domain.VideoQuery;

public final class DeviceStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VideoQuery request;
    public Object result;
    public int label;
    public AccessToken owner;
    public final AccountService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return this.service.searchVideos(null, null, this);
        } catch (IOException e) {
            // invokeSuspend cannot declare the checked IOException from searchVideos, so the
            // throwable returned by sneakyThrow is thrown instead.
            throw ErrorRethrowCollector.sneakyThrow(e);
        }
    }

    public DeviceStatusContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
