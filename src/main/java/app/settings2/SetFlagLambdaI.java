/*
 * A preferences edit block that hands a constructor-supplied boolean to d under
 * SettingsRepository.comicHaveReadOperationTips. create makes a copy with the same flag and binds
 * scope to the preferences object for that run. invoke builds such a copy and executes it once.
 */
package app.settings2;

import app.cms.CmsMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagLambdaI extends SuspendLambda implements Function2 {
    public /* synthetic */ Object scope;
    public final /* synthetic */ boolean flag;

    public SetFlagLambdaI(boolean flag, Continuation $completion) {
        super(2, $completion);
        this.flag = flag;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        SetFlagLambdaI setFlagLambdaI = new SetFlagLambdaI(this.flag, $completion);
        setFlagLambdaI.scope = obj;
        // Each run gets its own instance, so separate edits do not share the scope field.
        return setFlagLambdaI;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        SetFlagLambdaI setFlagLambdaI = (SetFlagLambdaI) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        // Runs the body once with Unit as the resume value and returns Unit whatever it produced.
        setFlagLambdaI.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result goes through CmsMapper.unwrapFailure before the cast of scope.
        CmsMapper.unwrapFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // Boxes the flag and passes it with the key to d on the preferences being edited.
        $this$edit.d(SettingsRepository.comicHaveReadOperationTips, Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
