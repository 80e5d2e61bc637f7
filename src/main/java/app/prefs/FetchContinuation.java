package app.prefs;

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

  /**
   * Resumes resolveUrl with a null argument; the url saved across suspension lives in the url
   * field.
   */
  @Override
  public final Object invokeSuspend(Object obj) throws b7.WrappedApiException {
    this.result = obj;
    this.label |= 0x80000000;
    return this.resolver.resolveUrl(null, this);
  }
}
