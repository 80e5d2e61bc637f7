package app.prefs;

/**
 * Continuation implementation for {@link StoreSaver#save}.
 */
public final class ToggleContinuation extends sd.c {

  public final StoreSaver saver;
  public boolean firstFlag;
  public boolean secondFlag;
  public Object result;
  public int label;
  public StoreSaver previous;

  public ToggleContinuation(StoreSaver saver, qd.d_2 continuation) {
    super(continuation);
    this.saver = saver;
  }

  /**
   * Resumes save with placeholder false flags; firstFlag and secondFlag hold the state saved
   * across suspension.
   */
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.saver.save(false, false, this);
  }
}
