/*
 * A preferences edit block that hands a boolean fixed at construction to d under
 * SettingsRepository.debugModeEnabled. create copies the flag into a new instance bound to the
 * preferences object passed in. invoke builds that instance and runs its body once.
 */
package app.settings2;

import app.cms.CmsMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagLambdaA extends SuspendLambda implements Function2 {
    public /* synthetic */ Object scope;
    public final /* synthetic */ boolean flag;

    public SetFlagLambdaA(boolean z, Continuation $completion) {
        super(2, $completion);
        this.flag = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        SetFlagLambdaA setFlagLambdaA = new SetFlagLambdaA(this.flag, $completion);
        setFlagLambdaA.scope = obj;
        // scope holds the MutablePreferences used by invokeSuspend, so create must run before the
        // body.
        return setFlagLambdaA;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        SetFlagLambdaA setFlagLambdaA = (SetFlagLambdaA) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded, and the caller gets Unit.
        setFlagLambdaA.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result is handed to CmsMapper.unwrapFailure before anything is written.
        CmsMapper.unwrapFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // Boxes the flag; the value written never depends on the preferences passed in.
        $this$edit.d(SettingsRepository.debugModeEnabled, Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
