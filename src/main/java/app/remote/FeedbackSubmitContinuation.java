/*
 * Resume frame for the static RefreshCoroutine.submitFeedback that keeps a feedback body and token
 * across a suspension and calls submitFeedback with three null arguments and this frame.
 */
package app.remote;

import app.model.AccessToken;

import com.evtanex.nova.data.json.FeedbackRequestBody;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedbackSubmitContinuation extends ContinuationImpl {
    public FeedbackRequestBody body;
    public AccessToken token;
    public Object result;
    public int label;

    public FeedbackSubmitContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with MIN_VALUE sets bit 31 only: label 1 becomes -2147483647.
        label = label | Integer.MIN_VALUE;
        return RefreshCoroutine.submitFeedback(null, null, null, this);
    }
}
