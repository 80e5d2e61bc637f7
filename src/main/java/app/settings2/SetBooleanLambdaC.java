/*
 * A preferences edit block that stores one boolean, the flag given at construction, under the key
 * returned by SettingsRepository.Companion.getNovelHaveReadOperationTips(). create copies the flag
 * into each new instance and binds scope to the MutablePreferences being edited. invoke runs that
 * instance immediately.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBooleanLambdaC extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object scope;
    public final /* synthetic */ boolean flag;

    public SetBooleanLambdaC(boolean z, Continuation $completion) {
        super(2, $completion);
        this.flag = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        SetBooleanLambdaC setBooleanLambdaC = new SetBooleanLambdaC(this.flag, $completion);
        setBooleanLambdaC.scope = obj;
        // The flag is copied, so every run writes the same value that this instance was built
        // with.
        return (Continuation) setBooleanLambdaC;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Builds a new instance for arg1 and runs it once with Unit. Unit is returned whatever the
        // body produced.
        SetBooleanLambdaC setBooleanLambdaC = (SetBooleanLambdaC) (Object) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        setBooleanLambdaC.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the preferences are touched.
        kotlin.ResultKt.throwOnFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // Boxes the flag and stores it with MutablePreferences.set, replacing any value already
        // held under that key.
        $this$edit.set(SettingsRepository.Companion.getNovelHaveReadOperationTips(), Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
