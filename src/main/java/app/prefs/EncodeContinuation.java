/*
 * Resumes EncodeTask.encode with this continuation after recording the resume value in result and
 * setting the top bit of label. null is passed as encode's first argument.
 */
package app.prefs;

/**
 * Continuation implementation for {@link EncodeTask#encode}.
 */
public final class EncodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final EncodeTask encoder;
  public Object result;
  public int label;

  public EncodeContinuation(EncodeTask encoder, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.encoder = encoder;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.encoder.encode(null, this);
  }
}
