/*
 * Holds one process-wide, insertion-ordered map in a static field; the abstract class itself is
 * never instantiated.
 */
package app.settings2;

import java.util.LinkedHashMap;

public abstract class SettingsCache {
    public static final LinkedHashMap entries = new LinkedHashMap<>();
}
