/*
 * Resumes VideoQueryRetry.queryWithRetry with a null query, 0 for both int arguments and this
 * continuation. Before the call it stores the resume value in result and sets the top bit of
 * label.
 */
package app.prefs;

import domain.VideoQuery;

/**
 * Continuation implementation for {@link VideoQueryRetry#queryWithRetry}.
 */
public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public int count;
  public int offset;
  public Object result;
  public int label;
  public VideoQueryRetry previous;
  public final VideoQueryRetry retry;
  public VideoQuery query;

  public RefreshContinuation(VideoQueryRetry retry, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.retry = retry;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return retry.queryWithRetry(null, 0, 0, this);
  }
}
