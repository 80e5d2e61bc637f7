package app.prefs;

/**
 * Continuation implementation for {@link AnnouncementRetry#announce}.
 */
public final class WriteContinuation extends sd.c {

  public Object result;
  public final AnnouncementRetry announcementRetry;
  public int label;
  public AnnouncementRetry retry;
  public boolean flag;

  public WriteContinuation(AnnouncementRetry retry, qd.d_2 continuation) {
    super(continuation);
    this.announcementRetry = retry;
  }

  /**
   * Re-enters announce with this object; the top label bit marks a resume, and retry and flag keep
   * saved state.
   */
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.announcementRetry.announce(this);
  }
}
