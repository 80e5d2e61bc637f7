/*
 * Carries CommonHelpers.sendAdvertisementLog through suspension. It saves the limit and offset
 * values, the Retrofit provider and the access token that the call uses once it resumes.
 */
package advertisement.material;

import app.remote.RetrofitProvider;

import app.prefs.CommonHelpers;

import app.model.AccessToken;

public final class MaterialSyncState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Integer limit;
    public Integer offset;
    public RetrofitProvider provider;
    public AccessToken accessToken;
    public int label;
    public Object result;

    public MaterialSyncState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All four regular arguments are null; the resumed call recovers its data from this
        // object's fields and its label.
        return CommonHelpers.sendAdvertisementLog(null, null, null, null, this);
    }
}
