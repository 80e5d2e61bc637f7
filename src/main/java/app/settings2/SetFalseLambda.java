/*
 * A preferences edit block that always stores false under the key returned by
 * SettingsRepository.Companion.getDeveloperModeLocked(). No constructor takes a value, so flag is
 * false in every instance. create binds a new instance to the preferences being edited, and invoke
 * runs it once.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFalseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object scope;
    public final /* synthetic */ boolean flag;

    public SetFalseLambda(Continuation $completion) {
        super(2, $completion);
        // Hard-wired to false; this class cannot write any other value.
        this.flag = false;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        // The new instance gets only the completion, so it too writes false.
        SetFalseLambda setFalseLambda = new SetFalseLambda($completion);
        setFalseLambda.scope = obj;
        return (Continuation) setFalseLambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Runs the new instance's body once with Unit and returns Unit.
        SetFalseLambda setFalseLambda = (SetFalseLambda) (Object) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        setFalseLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the edit is made.
        kotlin.ResultKt.throwOnFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // Boxes false and stores it with MutablePreferences.set, replacing any value already held
        // under that key.
        $this$edit.set(SettingsRepository.Companion.getDeveloperModeLocked(), Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
