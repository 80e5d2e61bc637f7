/*
 * A preferences edit block that hands an int fixed at construction to d under
 * SettingsRepository.externalLatencyThreshold. create copies the int into a new instance bound to
 * the preferences object passed in, and invoke runs that instance once. Because the value is a
 * constructor field, every run of one lambda writes the same number.
 */
package app.settings2;

import app.cms.CmsMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetIntegerLambdaB extends SuspendLambda implements Function2 {
    public /* synthetic */ Object scope;
    public final /* synthetic */ int value;

    public SetIntegerLambdaB(int i, Continuation $completion) {
        super(2, $completion);
        this.value = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        SetIntegerLambdaB setIntegerLambdaB = new SetIntegerLambdaB(this.value, $completion);
        setIntegerLambdaB.scope = obj;
        // The returned instance carries scope; invokeSuspend casts it to MutablePreferences.
        return setIntegerLambdaB;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        SetIntegerLambdaB setIntegerLambdaB = (SetIntegerLambdaB) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        // Unit is returned whatever the body produced.
        setIntegerLambdaB.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result goes through CmsMapper.unwrapFailure first.
        CmsMapper.unwrapFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // The int is boxed before it is handed to d with the key.
        $this$edit.d(SettingsRepository.externalLatencyThreshold, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
