/*
 * A preferences edit block that always hands Boolean.TRUE to d under
 * SettingsRepository.oaidModificationReported. It takes no value; the only constructor takes the
 * arity and completion. create always passes arity 2 and binds scope to the preferences object,
 * and invoke runs the new instance once.
 */
package app.settings2;

import app.cms.CmsMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetTrueLambda extends SuspendLambda implements Function2 {
    public /* synthetic */ Object scope;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        // Arity 2 matches the two arguments of invoke.
        SetTrueLambda setTrueLambda = new SetTrueLambda(2, $completion);
        setTrueLambda.scope = obj;
        return setTrueLambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        SetTrueLambda setTrueLambda = (SetTrueLambda) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        // Unit is returned whatever the body produced.
        setTrueLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result is handed to CmsMapper.unwrapFailure before scope is read.
        CmsMapper.unwrapFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // The value is fixed, so repeated runs write the same thing.
        $this$edit.d(SettingsRepository.oaidModificationReported, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public SetTrueLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }
}
