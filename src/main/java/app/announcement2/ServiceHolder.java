/*
 * Bundles a Context and a SettingsRepository with four flows taken from it at construction: search
 * histories for short videos, comics and novels, and the route settings.
 */
package app.announcement2;

import android.content.Context;
import app.settings2.SettingsRepository;
import kotlinx.coroutines.flow.Flow;

public final class ServiceHolder {
    public final Context context;
    public final Flow shortVideoHistory;
    public final Flow comicHistory;
    public final Flow novelHistory;
    public final Flow hotlines;
    public final SettingsRepository services;
    public ServiceHolder(SettingsRepository settingsRepository, Context context) {
        this.services = settingsRepository;
        this.context = context;
        // Flows are obtained once here; every reader of this holder gets those same objects.
        this.shortVideoHistory = settingsRepository.getShortVideoSearchHistoriesFlow();
        this.comicHistory = settingsRepository.getComicSearchHistoriesFlow();
        this.novelHistory = settingsRepository.getNovelSearchHistoriesFlow();
        this.hotlines = settingsRepository.getRouteSettings();
    }
}
