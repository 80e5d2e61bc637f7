/*
 * Acts as a flow collector that stores each emitted value in a ChannelViewModel state chosen by
 * kind, then returns Unit without suspending.
 */
package app.channel;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes each emitted value into one of the view model's states, chosen by kind.
 */
public final class StateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final ChannelViewModel owner;
    public final int kind;

    public StateCollector(ChannelViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Kinds 0, 1 and 2 expect an ImmutableList and write the channel list, selected and video
        // list states; a value of another type throws ClassCastException.
        switch (kind) {
        case 0:
            ImmutableList comicList = (ImmutableList) value;
            owner.getChannelListState().setValue(comicList);
            return Unit.INSTANCE;
        case 1:
            ImmutableList comicList2 = (ImmutableList) value;
            owner.getSelectedState().setValue(comicList2);
            return Unit.INSTANCE;
        case 2:
            ImmutableList comicList3 = (ImmutableList) value;
            owner.getVideoListState().setValue(comicList3);
            return Unit.INSTANCE;
        default:
            // Any other kind takes a Number; emitting Integer 5 stores Long 5.
            long longValue = ((Number) value).longValue();
            owner.getLastUpdateMillis().setValue(Long.valueOf(longValue));
            return Unit.INSTANCE;
        }
    }
}
