/*
 * A preferences edit block that removes one entry from a comma-separated list stored under a
 * string key and writes the list back. The code builds a list from the stored text, drops the
 * item, keeps at most ten entries, joins them with commas and stores the result under the same
 * key. It runs against the MutablePreferences object held in scope, which create sets.
 */
package app.settings2;

import kotlin.ResultKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoveListItemSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object scope;
    public final /* synthetic */ androidx.datastore.preferences.core.Preferences.Key key;
    public final /* synthetic */ String item;

    public RemoveListItemSetting(androidx.datastore.preferences.core.Preferences.Key $key, String $item, Continuation $completion) {
        super(2, $completion);
        this.key = $key;
        this.item = $item;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> $completion) {
        RemoveListItemSetting removeListItemSetting = new RemoveListItemSetting(this.key, this.item, $completion);
        removeListItemSetting.scope = obj;
        return removeListItemSetting;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Builds a fresh instance bound to arg1, runs its body once with Unit as the resume value,
        // and returns Unit whatever the body returns.
        RemoveListItemSetting removeListItemSetting = (RemoveListItemSetting) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        removeListItemSetting.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any preference is touched.
        ResultKt.throwOnFailure($result);
        androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) scope;
        String clouds = (String) $this$edit.get(this.key);
        // Parse CSV string into mutable list
        List hotLineClouds;
        // Split uses a literal comma, is case sensitive and has no limit. Example: "a,b" becomes
        // [a, b], and an empty stored string becomes [""].
        if (clouds != null) {
            hotLineClouds = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) kotlin.text.StringsKt.split(clouds, new String[]{","}, false, 0));
        } else {
            // If nothing is stored under the key, the code works on an empty list, so the write
            // below stores the empty string.
            hotLineClouds = new ArrayList();
        }
        // List.remove(Object) drops only the first equal element. Example: [a, b, c, b] without b
        // becomes [a, c, b]. If the item is absent, the list is unchanged.
        hotLineClouds.remove(this.item);
        // Serialize with comma delimiter and store
        String csv = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(hotLineClouds, 10), ",", "", "", -1, "...", null);
        $this$edit.set(this.key, csv);
        return Unit.INSTANCE;
    }
}
