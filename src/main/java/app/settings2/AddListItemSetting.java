/*
 * Edits DataStore preferences in place. invoke makes a fresh copy through create, with its first
 * argument as scope, then runs invokeSuspend once with Unit. invokeSuspend reads the comma-joined
 * string under key, rebuilds it with item first and writes it back under the same key.
 */
package app.settings2;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that puts one entry first in the comma-joined list stored under key, keeping ten.
 * Its scope is set only by create, before invokeSuspend runs.
 */
public final class AddListItemSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object scope;
    public final /* synthetic */ androidx.datastore.preferences.core.Preferences.Key key;
    public final /* synthetic */ String item;

    public AddListItemSetting(androidx.datastore.preferences.core.Preferences.Key $key, String $item, Continuation $completion) {
        super(2, $completion);
        this.key = $key;
        this.item = $item;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> $completion) {
        // A new instance per call leaves this one's scope untouched, so the block can serve more
        // than one edit.
        AddListItemSetting addListItemSetting = new AddListItemSetting(this.key, this.item, $completion);
        addListItemSetting.scope = obj;
        return addListItemSetting;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        AddListItemSetting addListItemSetting = (AddListItemSetting) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        addListItemSetting.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows only if the resumed value is a failed Result; the Unit passed by invoke goes
        // through.
        ResultKt.throwOnFailure($result);
        // Any scope other than a MutablePreferences fails this cast.
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        String stored = (String) $this$edit.get(this.key);
        List items;
        // An empty string is not split, because splitting it would keep one empty entry in the
        // list.
        if (stored != null && !stored.isEmpty()) {
            items = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) kotlin.text.StringsKt.split(stored, new String[]{","}, false, 0));
        } else {
            items = new ArrayList();
        }
        // A repeated entry moves to the front instead of standing twice.
        items.remove(this.item);
        items.add(0, this.item);
        // With stored "a,b,c" and item "b", the list becomes [a,c] and then [b,a,c], which is
        // saved as "b,a,c". An eleventh entry is dropped by take(10).
        String csv = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(items, 10), ",", "", "", -1, "...", null);
        $this$edit.set(this.key, csv);
        return Unit.INSTANCE;
    }
}
