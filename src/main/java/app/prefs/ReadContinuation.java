/*
 * Resumes SafeRunner.run with this continuation once the resume value is stored in result and the
 * top bit of label is set. The flag field is not read here.
 */
package app.prefs;

/**
 * Continuation implementation for {@link SafeRunner#run}.
 */
public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final SafeRunner safeRunner;
  public int label;
  public boolean flag;
  public Object result;

  public ReadContinuation(SafeRunner safeRunner, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.safeRunner = safeRunner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.safeRunner.run(this);
  }
}
