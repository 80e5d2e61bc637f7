/*
 * Resume frame for AnnouncementRepository.fetchAnnouncements, with repository as a slot for saved
 * state. invokeSuspend puts the resumed value in result, sets the sign bit of resultState while
 * keeping its lower bits, and hands this frame back to fetchAnnouncements.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public AnnouncementRepository repository;
    public final AnnouncementRepository owner;

    public DelegateContinuation(AnnouncementRepository announcementRepository, Continuation continuation) {
        super(continuation);
        this.owner = announcementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.fetchAnnouncements(this);
    }
}
