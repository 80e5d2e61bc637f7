/*
 * Removes one key from DataStore preferences. invoke copies the block through create, storing its
 * first argument as scope, then runs invokeSuspend with Unit, which casts scope to
 * MutablePreferences and removes key.
 */
package app.settings2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that removes the list stored under key. Its scope is set only by create, before
 * invokeSuspend runs.
 */
public final class SecondaryConstrainBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object scope;
    public final /* synthetic */ androidx.datastore.preferences.core.Preferences.Key key;

    public SecondaryConstrainBlock(androidx.datastore.preferences.core.Preferences.Key $key, Continuation $completion) {
        super(2, $completion);
        this.key = $key;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> $completion) {
        // Each call gets its own instance, so the scope of one edit never carries into another.
        SecondaryConstrainBlock block = new SecondaryConstrainBlock(this.key, $completion);
        block.scope = obj;
        return block;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        SecondaryConstrainBlock block = (SecondaryConstrainBlock) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's result is dropped, and invoke always returns Unit.
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Passes unless a failed Result is resumed; the Unit from invoke never is one.
        ResultKt.throwOnFailure($result);
        ((androidx.datastore.preferences.core.MutablePreferences) scope).remove(this.key);
        return Unit.INSTANCE;
    }
}
