/*
 * Resume frame for CmsRepository.updateSection. It holds the channel id, channel and section
 * results and a comic list across a suspension, and on resume it re-enters updateSection with two
 * null arguments and this frame.
 */
package app.cms.channel;

import app.drawable.ChannelId;
import app.drawable.ChannelResult;
import app.drawable.SectionResult;
import kotlinx.collections.immutable.ImmutableList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishMergeContinuation extends ContinuationImpl {
    public ChannelId channelId;
    public ChannelResult channelResult;
    public SectionResult sectionResult;
    public ImmutableList comicList;
    public CmsRepository owner;
    public Object result;
    /**
     * A second int is saved across the suspension here; unlike label, invokeSuspend never changes
     * it.
     */
    public int state;
    public int label;
    public final CmsRepository repository;

    public PublishMergeContinuation(CmsRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the top bit is set, so label 1 becomes -2147483647 and its low bits stay intact.
        label = label | Integer.MIN_VALUE;
        return repository.updateSection(null, null, this);
    }
}
