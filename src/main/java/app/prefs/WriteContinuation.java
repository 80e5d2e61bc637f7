/*
 * Resumes AnnouncementRetry.announce with this continuation after storing the resume value in
 * result and setting the top bit of label. announcementRetry is the call target; the separate
 * retry field is not set here.
 */
package app.prefs;

/**
 * Continuation implementation for {@link AnnouncementRetry#announce}.
 */
public final class WriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object result;
  public final AnnouncementRetry announcementRetry;
  public int label;
  public AnnouncementRetry retry;
  public boolean flag;

  public WriteContinuation(AnnouncementRetry retry, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.announcementRetry = retry;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.announcementRetry.announce(this);
  }
}
