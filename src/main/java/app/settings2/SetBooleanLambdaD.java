/*
 * A preferences edit block that hands the constructor's boolean to d under
 * SettingsRepository.novelIsDarkReadingMode. create gives each run its own instance with scope set
 * to the preferences object passed in. invoke creates such an instance and runs its body once.
 */
package app.settings2;

import app.cms.CmsMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBooleanLambdaD extends SuspendLambda implements Function2 {
    public /* synthetic */ Object scope;
    public final /* synthetic */ boolean flag;

    public SetBooleanLambdaD(boolean z, Continuation $completion) {
        super(2, $completion);
        this.flag = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        SetBooleanLambdaD setBooleanLambdaD = new SetBooleanLambdaD(this.flag, $completion);
        setBooleanLambdaD.scope = obj;
        // The new instance carries the same flag, so the value written depends only on the
        // constructor argument.
        return setBooleanLambdaD;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        SetBooleanLambdaD setBooleanLambdaD = (SetBooleanLambdaD) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is ignored; invoke always returns Unit.
        setBooleanLambdaD.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result is passed through CmsMapper.unwrapFailure before scope is read.
        CmsMapper.unwrapFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // scope is cast to MutablePreferences, so it must already have been set by create.
        $this$edit.d(SettingsRepository.novelIsDarkReadingMode, Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
