package app.prefs;

import domain.ContentQuery;

/**
 * Continuation implementation for {@link ActorReader#readActors}.
 */
public final class UpdateContinuation extends sd.c {

  public final ActorReader reader;
  public ContentQuery query;
  public Object result;
  public int label;
  public ActorReader previous;

  public UpdateContinuation(ActorReader reader, qd.d_2 continuation) {
    super(continuation);
    this.reader = reader;
  }

  /**
   * Resumes readActors with a null argument; the query field holds the value saved across
   * suspension.
   */
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.reader.readActors(null, this);
  }
}
