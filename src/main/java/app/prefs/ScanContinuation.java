/*
 * Resumes LibraryIndex.scan with this continuation after recording the resume value in result and
 * setting the top bit of label. The scan's result is returned as it is.
 */
package app.prefs;

/**
 * Continuation implementation for {@link LibraryIndex#scan}.
 */
public final class ScanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final LibraryIndex libraryIndex;
  public int label;
  public Object result;

  public ScanContinuation(LibraryIndex libraryIndex, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.libraryIndex = libraryIndex;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.libraryIndex.scan(this);
  }
}
