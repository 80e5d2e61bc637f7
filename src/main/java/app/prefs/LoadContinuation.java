/*
 * Resumes DetailUseCase.load with this continuation after storing the resume value in result and
 * flagging label.
 */
package app.prefs;

import app.feed.ErrorRethrowCollector;
import java.io.IOException;

/**
 * Continuation implementation for {@link DetailUseCase#load}.
 */
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final DetailUseCase useCase;
  public Object result;
  public int label;

  public LoadContinuation(DetailUseCase useCase, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.useCase = useCase;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    // Any Exception from load goes through ErrorRethrowCollector.sneakyThrow and the throwable it
    // returns is thrown, so this method declares no checked exception.
    try {
      return this.useCase.load(this);
    } catch (Exception e) {
      throw ErrorRethrowCollector.sneakyThrow(e);
    }
  }
}
