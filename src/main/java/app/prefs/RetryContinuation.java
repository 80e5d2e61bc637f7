/*
 * Resumes KeyValueStore.read with this continuation after storing the resume value in result and
 * setting the top bit of label. It returns whatever read gives back.
 */
package app.prefs;

/**
 * Continuation implementation for {@link KeyValueStore#read}.
 */
public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object result;
  public final KeyValueStore store;
  public int label;
  public KeyValueStore previous;

  public RetryContinuation(KeyValueStore keyValueStore, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.store = keyValueStore;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.store.read(this);
  }
}
