/*
 * Resumes SyncTask.sync with this continuation after storing the resume value and flagging label.
 * An IOException from sync propagates as declared, with no wrapping.
 */
package app.prefs;

import java.io.IOException;

/**
 * Continuation implementation for {@link SyncTask#sync}.
 */
public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final SyncTask source;
  public Object result;
  public int label;

  public SyncContinuation(SyncTask source, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.source = source;
  }

  @Override
  public final Object invokeSuspend(Object obj) throws IOException {
    this.result = obj;
    this.label |= 0x80000000;
    return this.source.sync(this);
  }
}
