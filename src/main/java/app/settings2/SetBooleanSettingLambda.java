/*
 * A preferences edit block that stores a boolean under a key named at run time. The key name and
 * the value are fixed when the lambda is built. Each create call copies both into a new instance
 * bound to the preferences object. invokeSuspend builds a boolean preference key from the name and
 * stores the value under it.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBooleanSettingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object scope;
    public final /* synthetic */ String key;
    public final /* synthetic */ boolean value;

    public SetBooleanSettingLambda(String key, Continuation $completion, boolean z) {
        super(2, $completion);
        this.key = key;
        this.value = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        // The constructor takes the key, the completion and then the value; this call keeps that
        // order.
        SetBooleanSettingLambda setBooleanSettingLambda = new SetBooleanSettingLambda(this.key, $completion, this.value);
        setBooleanSettingLambda.scope = obj;
        return (Continuation) setBooleanSettingLambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Creates a new instance for arg1, runs it once with Unit, and returns Unit.
        SetBooleanSettingLambda setBooleanSettingLambda = (SetBooleanSettingLambda) (Object) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        setBooleanSettingLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no key is written in that case.
        kotlin.ResultKt.throwOnFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // The key object is rebuilt from the name on every run. Example: the name "x" with true
        // stores true under booleanKey("x"), replacing any earlier value.
        $this$edit.set(androidx.datastore.preferences.core.PreferencesKeys.booleanKey(this.key), Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
