package app.announcement2;

import android.content.Context;
import app.settings2.SettingsRepository;

/**
 * The four flows are read from the repository once, here. Later reassignment of its fields does
 * not change these references.
 */
public final class ServiceHolder {
    public final Context context;
    public final IndexedFlow shortVideoHistory;
    public final IndexedFlow comicHistory;
    public final IndexedFlow novelHistory;
    public final IndexedFlow hotlines;
    public final SettingsRepository services;
    public ServiceHolder(SettingsRepository settingsRepository, Context context) {
        this.services = settingsRepository;
        this.context = context;
        this.shortVideoHistory = settingsRepository.shortVideoHistoryFlow;
        this.comicHistory = settingsRepository.comicHistoryFlow;
        this.novelHistory = settingsRepository.novelHistoryFlow;
        this.hotlines = settingsRepository.hotlinesFlow;
    }
}
