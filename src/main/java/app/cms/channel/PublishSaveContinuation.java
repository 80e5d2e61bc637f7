/*
 * Resume frame for the static CategoryNamesKt.fetchCategoryNames. It has no receiver field and
 * holds only the token, channel config and Retrofit provider across a suspension. On resume it
 * calls fetchCategoryNames with three null arguments and this frame.
 */
package app.cms.channel;

import app.category.CategoryNamesKt;
import app.drawable.ChannelConfig;
import app.model.AccessToken;
import app.remote.RetrofitProvider;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishSaveContinuation extends ContinuationImpl {
    public AccessToken token;
    public ChannelConfig requestParams;
    public RetrofitProvider provider;
    public Object result;
    public int label;

    public PublishSaveContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with MIN_VALUE sets bit 31 only, e.g. label 1 becomes -2147483647.
        label = label | Integer.MIN_VALUE;
        return CategoryNamesKt.fetchCategoryNames(null, null, null, this);
    }
}
