/*
 * A preferences edit block that hands a string fixed at construction to d under
 * SettingsRepository.externalHotlinesCloud. create copies the string into a new instance whose
 * scope is the preferences object for that run. invoke builds that instance and runs its body
 * once. The string is passed on exactly as given, with no splitting or trimming.
 */
package app.settings2;

import app.cms.CmsMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStringLambda extends SuspendLambda implements Function2 {
    public /* synthetic */ Object scope;
    public final /* synthetic */ String value;

    public SetStringLambda(String str, Continuation $completion) {
        super(2, $completion);
        this.value = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        SetStringLambda setStringLambda = new SetStringLambda(this.value, $completion);
        setStringLambda.scope = obj;
        // scope must be set here, because invokeSuspend casts it without checking.
        return setStringLambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        SetStringLambda setStringLambda = (SetStringLambda) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        // Runs the body once with Unit as the resume value and returns Unit.
        setStringLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result is passed to CmsMapper.unwrapFailure before the edit.
        CmsMapper.unwrapFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // The stored string field is passed to d together with the key.
        $this$edit.d(SettingsRepository.externalHotlinesCloud, this.value);
        return Unit.INSTANCE;
    }
}
