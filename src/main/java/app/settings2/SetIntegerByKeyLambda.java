/*
 * A preferences edit block that builds an int preference key from a name supplied at construction
 * and hands it, with an int value, to e on the preferences being edited. create copies the name
 * and value into a new instance bound to the preferences object. invoke runs that instance once.
 */
package app.settings2;

import app.auth.DevelopCardSection;
import app.cms.CmsMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetIntegerByKeyLambda extends SuspendLambda implements Function2 {
    public /* synthetic */ Object scope;
    public final /* synthetic */ String key;
    public final /* synthetic */ int value;

    public SetIntegerByKeyLambda(String str, int i, Continuation $completion) {
        super(2, $completion);
        this.key = str;
        this.value = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        // The argument order here is name, value, completion, which matches the constructor.
        SetIntegerByKeyLambda setIntegerByKeyLambda = new SetIntegerByKeyLambda(this.key, this.value, $completion);
        setIntegerByKeyLambda.scope = obj;
        return setIntegerByKeyLambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Builds a new instance for arg1, runs it with Unit, and returns Unit.
        SetIntegerByKeyLambda setIntegerByKeyLambda = (SetIntegerByKeyLambda) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        setIntegerByKeyLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result is passed to CmsMapper.unwrapFailure before any key is built.
        CmsMapper.unwrapFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        // The key is derived from the name with DevelopCardSection.intKey on every run, and the
        // int is boxed. Example: name "a" and 3 pass intKey("a") and 3 to e.
        $this$edit.e(DevelopCardSection.intKey(this.key), new Integer(this.value));
        return Unit.INSTANCE;
    }
}
