/*
 * Keeps the suspend state of SdkInitializer.initSdk. On resume, invokeSuspend stores the delivered
 * value in result, flags label and calls initSdk again with this same object.
 */
package app.init;

/**
 * Continuation implementation for {@link SdkInitializer#initSdk}.
 */
public final class ExchangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object result;
  public SdkInitializer previous;
  public final SdkInitializer initializer;
  public int label;

  public ExchangeContinuation(SdkInitializer sdkInitializer, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.initializer = sdkInitializer;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit of label marks this call as a resume, and its lower bits are left as they were.
    this.label |= 0x80000000;
    return this.initializer.initSdk(this);
  }
}
