package app.wallet;

import app.core.AppViewModel;
import app.home.data.ActionGetBalance;
import re.m1_2;
import re.z1_2;

public final class StatusViewModel extends AppViewModel {
    public final z1_2 statusState = m1_2.c(new ActionGetBalance("", true));
    /**
     * Status and statusState are one object exposed under two names.
     */
    public final z1_2 status = statusState;
    public final TimeoutTimer countdownTimer = new TimeoutTimer(this);
}
