/*
 * Resumes ImportTask.importItem, passing null for both leading arguments and this continuation. It
 * first records the resume value in result and sets the top bit of label.
 */
package app.prefs;

/**
 * Continuation implementation for {@link ImportTask#importItem}.
 */
public final class ImportContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final ImportTask importer;
  public Object result;
  public int label;
  public String key;

  public ImportContinuation(ImportTask importer, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.importer = importer;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.importer.importItem(null, null, this);
  }
}
