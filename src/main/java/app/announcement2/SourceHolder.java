/*
 * Holds one SettingsRepository in a final field fixed by the constructor.
 */
package app.announcement2;

import app.settings2.SettingsRepository;

public final class SourceHolder {
    public final SettingsRepository source;

    public SourceHolder(SettingsRepository settingsRepository) {
        this.source = settingsRepository;
    }
}
