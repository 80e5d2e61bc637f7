/*
 * Resume frame for AccountService.getStationInfo; it holds no state beyond result and label before
 * re-entering that method with itself.
 */
package app.remote;

import app.feed.ErrorRethrowCollector;
import java.io.IOException;

public final class GetStationInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccountService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return this.service.getStationInfo(this);
        } catch (IOException e) {
            // getStationInfo throws the checked IOException, which invokeSuspend cannot declare,
            // so it leaves through sneakyThrow.
            throw ErrorRethrowCollector.sneakyThrow(e);
        }
    }

    public GetStationInfoContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
