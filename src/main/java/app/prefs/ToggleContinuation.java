/*
 * Resumes StoreSaver.save with false for both boolean arguments and this continuation. Before the
 * call it stores the resume value in result and sets the top bit of label; firstFlag and
 * secondFlag are not read here.
 */
package app.prefs;

/**
 * Continuation implementation for {@link StoreSaver#save}.
 */
public final class ToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final StoreSaver saver;
  public boolean firstFlag;
  public boolean secondFlag;
  public Object result;
  public int label;
  public StoreSaver previous;

  public ToggleContinuation(StoreSaver saver, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.saver = saver;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.saver.save(false, false, this);
  }
}
