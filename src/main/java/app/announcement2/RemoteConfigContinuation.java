/*
 * Resume frame for ContentMapper.emit, with slots for a FlowCollector, an ApiRemoteConfiguration
 * and a mapper that hold state between suspensions. invokeSuspend records the resumed value, sets
 * the sign bit of resultState, and calls emit with a null value and this frame.
 */
package app.announcement2;

import app.flow.ContentMapper;
import com.evtanex.nova.data.json.ApiRemoteConfiguration;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public ApiRemoteConfiguration configuration;
    public Object result;
    public int resultState;
    public ContentMapper mapper;
    public final ContentMapper owner;

    public RemoteConfigContinuation(ContentMapper contentMapper, Continuation continuation) {
        super(continuation);
        this.owner = contentMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
