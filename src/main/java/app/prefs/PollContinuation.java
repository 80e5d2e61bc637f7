/*
 * Resumes LogUploader.upload with this continuation after recording the resume value in result and
 * setting the top bit of label. Whatever upload returns, including the suspend marker, is passed
 * back unchanged.
 */
package app.prefs;

/**
 * Continuation implementation for {@link LogUploader#upload}.
 */
public final class PollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;
  public int label;
  public final LogUploader logUploader;

  public PollContinuation(LogUploader logUploader, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.logUploader = logUploader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.logUploader.upload(this);
  }
}
