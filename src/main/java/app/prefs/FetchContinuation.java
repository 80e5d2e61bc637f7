/*
 * Resumes UrlResolver.resolveUrl with a null first argument and this continuation, storing the
 * resume value in result and flagging label first.
 */
package app.prefs;

import app.feed.ErrorRethrowCollector;

/**
 * Continuation implementation for {@link UrlResolver#resolveUrl}.
 */
public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final UrlResolver resolver;
  public Object result;
  public int label;
  public UrlResolver previous;
  public String url;

  public FetchContinuation(UrlResolver resolver, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.resolver = resolver;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    try {
      return this.resolver.resolveUrl(null, this);
    } catch (b7.WrappedApiException e) {
      throw ErrorRethrowCollector.sneakyThrow(e);
    }
  }
}
