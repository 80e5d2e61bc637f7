/*
 * Suspension state for the static CommonHelpers.requestAdvertisement, keeping the request and
 * access token the call needs after resuming. No outer instance is held because the call is
 * static.
 */
package advertisement.material;

import app.model.AccessToken;

import app.prefs.CommonHelpers;

public final class MaterialSaveState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public adapi.AdRequest request;
    public AccessToken accessToken;
    public int label;
    public Object result;

    public MaterialSaveState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the coroutine as resumed before re-entering requestAdvertisement with this object.
        this.label |= Integer.MIN_VALUE;
        return CommonHelpers.requestAdvertisement(null, null, this);
    }
}
