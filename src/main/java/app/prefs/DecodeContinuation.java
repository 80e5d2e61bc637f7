/*
 * Resumes DecodeTask.decode with this continuation, storing the resume value in result and
 * flagging label first. Any Exception that decode throws is handed to
 * ErrorRethrowCollector.sneakyThrow, and the throwable it returns is thrown.
 */
package app.prefs;

import app.feed.ErrorRethrowCollector;
import java.io.IOException;

/**
 * Continuation implementation for {@link DecodeTask#decode}.
 */
public final class DecodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public String text;
  public Object result;
  public int label;
  public final DecodeTask source;

  public DecodeContinuation(DecodeTask source, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.source = source;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    try {
      // null is passed as decode's first argument on every resume.
      return this.source.decode(null, this);
    } catch (Exception e) {
      throw ErrorRethrowCollector.sneakyThrow(e);
    }
  }
}
