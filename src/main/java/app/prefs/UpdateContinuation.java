/*
 * Resumes ActorReader.readActors with a null query argument and this continuation. Before the call
 * it stores the resume value in result and sets the top bit of label; the query field is not read
 * here.
 */
package app.prefs;

import domain.ContentQuery;

/**
 * Continuation implementation for {@link ActorReader#readActors}.
 */
public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final ActorReader reader;
  public ContentQuery query;
  public Object result;
  public int label;
  public ActorReader previous;

  public UpdateContinuation(ActorReader reader, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.reader = reader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.reader.readActors(null, this);
  }
}
