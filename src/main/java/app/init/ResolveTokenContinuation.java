/*
 * Resumes ProductionFetcher.fetch and adapts what it returns. The suspend marker passes through
 * unchanged, and any other value is taken as a nullable String and wrapped as a BucketSiteName.
 */
package app.init;

import app.model.BucketSiteName;

/**
 * Continuation implementation for {@link ProductionFetcher#fetch}.
 */
public final class ResolveTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public ProductionFetcher previous;
  public Object result;
  public int label;
  public final ProductionFetcher fetcher;

  public ResolveTokenContinuation(ProductionFetcher productionFetcher, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.fetcher = productionFetcher;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    Object result = this.fetcher.fetch(this);
    // The marker is returned as it is so the caller stays suspended; wrapping it would lose the
    // suspension.
    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    String str = (String) result;
    // For example "cdn-a" becomes new BucketSiteName("cdn-a"), while null stays null instead of
    // being wrapped.
    return str != null ? new BucketSiteName(str) : null;
  }
}
