/*
 * Sits between a Preferences flow and its downstream. Each snapshot is swapped for a Boolean and
 * passed on with the same continuation, so emit suspends as long as downstream does.
 */
package app.settings2;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps every Preferences snapshot to the boolean stored under key, or defaultValue while it is unset.
 */
public final class EnterExitTransitions implements FlowCollector {
    public final FlowCollector downstream;
    public final String key;
    public final boolean defaultValue;

    public EnterExitTransitions(FlowCollector downstream, String key, boolean defaultValue) {
        this.downstream = downstream;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The key is rebuilt from its name on each emit. A value that is not Preferences fails the
        // cast.
        Boolean stored = ((Preferences) value).get(PreferencesKeys.booleanKey(this.key));
        return this.downstream.emit(stored != null ? stored : Boolean.valueOf(this.defaultValue), continuation);
    }
}
