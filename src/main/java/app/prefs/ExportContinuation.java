/*
 * Resumes ViewRecordSender.sendViewRecord with a null first argument and this continuation. Before
 * the call it stores the resume value in result and sets the top bit of label.
 */
package app.prefs;

/**
 * Continuation implementation for {@link ViewRecordSender#sendViewRecord}.
 */
public final class ExportContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final ViewRecordSender sender;
  public Object result;
  public int label;
  public ViewRecordSender previous;

  public ExportContinuation(ViewRecordSender sender, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.sender = sender;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.sender.sendViewRecord(null, this);
  }
}
