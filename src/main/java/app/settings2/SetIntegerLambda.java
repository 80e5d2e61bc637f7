/*
 * A preferences edit block that reads the phase field of a ConfigCallback and hands it to d under
 * SettingsRepository.appEnvironment. Only the callback reference is captured, so phase is read
 * when the body runs, not when the lambda is built. create rebinds the same callback to a new
 * instance for each run.
 */
package app.settings2;

import app.cms.CmsMapper;
import app.model.ConfigCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetIntegerLambda extends SuspendLambda implements Function2 {
    public /* synthetic */ Object scope;
    public final /* synthetic */ ConfigCallback source;

    public SetIntegerLambda(ConfigCallback configCallback, Continuation $completion) {
        super(2, $completion);
        this.source = configCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        SetIntegerLambda setIntegerLambda = new SetIntegerLambda(this.source, $completion);
        setIntegerLambda.scope = obj;
        // scope is set to the preferences object that invokeSuspend will edit.
        return setIntegerLambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        SetIntegerLambda setIntegerLambda = (SetIntegerLambda) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        // The body is run once with Unit, and invoke returns Unit whatever the body returned.
        setIntegerLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result is handed to CmsMapper.unwrapFailure before the callback is read.
        CmsMapper.unwrapFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // phase is boxed as an Integer. Example: a callback whose phase is 2 at run time passes 2
        // to d.
        $this$edit.d(SettingsRepository.appEnvironment, new Integer(this.source.phase));
        return Unit.INSTANCE;
    }
}
