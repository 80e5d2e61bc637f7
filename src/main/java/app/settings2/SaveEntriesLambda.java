/*
 * A preferences edit block that writes or clears a stored access token together with its expiry.
 * If an AccessToken is given, its token string and the time of expiredAt are handed to d under the
 * two token keys. If no token is given, both keys are passed to c. The two keys are always handled
 * together, so they stay in step.
 */
package app.settings2;

import app.cms.CmsMapper;
import app.model.AccessToken;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveEntriesLambda extends SuspendLambda implements Function2 {
    public /* synthetic */ Object scope;
    public final /* synthetic */ AccessToken entry;

    public SaveEntriesLambda(AccessToken accessToken, Continuation $completion) {
        super(2, $completion);
        this.entry = accessToken;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        SaveEntriesLambda saveEntriesLambda = new SaveEntriesLambda(this.entry, $completion);
        saveEntriesLambda.scope = obj;
        return saveEntriesLambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each call makes a new instance with scope set to arg1, runs the body once with Unit, and
        // returns Unit.
        SaveEntriesLambda saveEntriesLambda = (SaveEntriesLambda) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        saveEntriesLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result goes through CmsMapper.unwrapFailure before the edit begins.
        CmsMapper.unwrapFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        AccessToken accessToken = this.entry;
        // A null entry is the signal to take the else branch, which passes both keys to c.
        if (accessToken != null) {
            $this$edit.d(SettingsRepository.accessToken, accessToken.token);
            // The expiry is boxed as a Long from expiredAt.time.
            $this$edit.d(SettingsRepository.accessTokenExpire, new Long(accessToken.expiredAt.time));
        } else {
            // Both keys are handed to c here, so neither key is left with a value from an earlier
            // token.
            $this$edit.c(SettingsRepository.accessToken);
            $this$edit.c(SettingsRepository.accessTokenExpire);
        }
        return Unit.INSTANCE;
    }
}
