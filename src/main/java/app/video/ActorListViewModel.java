/*
 * Holds the actor reader and registry holder and exposes actorsState, a lazy built by
 * EnterExitTransitions case 0; nothing is built until the first getValue, whose result
 * ActorListScreen casts to a Stream.
 */
package app.video;

import kotlin.Lazy;
import app.prefs.OrderHistory;
import app.prefs.ActorReader;
import app.prefs.RegistryHolder;
import app.ui.component.BaseViewModel;

public final class ActorListViewModel extends BaseViewModel {
    public final ActorReader reader;
    public final RegistryHolder registryHolder;
    public final Lazy actorsState;

    public ActorListViewModel(
            ActorReader reader,
            RegistryHolder registryHolder,
            OrderHistory orderHistory
    ) {
        this.reader = reader;
        this.registryHolder = registryHolder;
        this.actorsState = kotlin.LazyKt.lazy(new EnterExitTransitions(this, 0));
    }
}
