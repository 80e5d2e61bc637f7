/*
 * Holds a countdown status value in a state flow that its own TimeoutTimer updates. status and
 * statusState refer to the same flow.
 */
package app.wallet;

import app.ui.component.BaseViewModel;
import app.home.data.ActionGetBalance;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StatusViewModel extends BaseViewModel {
    public final MutableStateFlow statusState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ActionGetBalance("", true));
    public final MutableStateFlow status = statusState;
    public final TimeoutTimer countdownTimer = new TimeoutTimer(this);
}
