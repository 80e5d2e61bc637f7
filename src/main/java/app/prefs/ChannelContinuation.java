/*
 * Resumes StoreUpdater.update with this continuation. It first stores the resume value in result
 * and sets the top bit of label, then returns what update gives back.
 */
package app.prefs;

/**
 * Continuation implementation for {@link StoreUpdater#update}.
 */
public final class ChannelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final StoreUpdater updater;
  public Object result;
  public int label;
  public StoreUpdater previous;

  public ChannelContinuation(StoreUpdater updater, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.updater = updater;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.updater.update(this);
  }
}
