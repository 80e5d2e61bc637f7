/*
 * Resume frame for CmsRepository.loadChannel that keeps a timestamp, tab detail, owner and channel
 * id across a suspension.
 */
package app.cms.channel;

import app.drawable.ChannelId;
import app.model.CMSTabDetail;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishSyncContinuation extends ContinuationImpl {
    public long timestamp;
    public CMSTabDetail tab;
    public CmsRepository owner;
    public ChannelId channelId;
    public Object result;
    public int label;
    public final CmsRepository repository;

    public PublishSyncContinuation(CmsRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label = label | Integer.MIN_VALUE;
        // The null and false are fixed on every resume, and this frame is passed last so
        // loadChannel continues from it.
        return repository.loadChannel(null, false, this);
    }
}
