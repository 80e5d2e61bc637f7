/*
 * Adds a text entry to one category's stored list in the settings repository's preferences
 * DataStore, choosing the preference key from the category's position. It returns
 * COROUTINE_SUSPENDED while the edit is pending and Unit otherwise.
 */
package app.elrefen;

import app.client.ApiClient;

import app.model.Category;

import app.settings2.AddListItemSetting;
import app.settings2.DataStoreProvider;
import app.settings2.SettingsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SmileReporter {
    public final ApiClient client;

    public SmileReporter(ApiClient apiClient) {
        this.client = apiClient;
    }

    public final Object reportSmile(Category category, String text, Continuation continuation) {
        SettingsRepository settingsRepository = this.client.settingsRepository;
        // getClass throws NullPointerException here if the repository is null, before any key
        // lookup.
        settingsRepository.getClass();
        // Pick the preference key of the category; categories without one are left untouched.
        int ordinal = category.ordinal();
        androidx.datastore.preferences.core.Preferences.Key key;
        // Ordinal 0 selects SearchHistoriesVideo, 1 SearchHistoriesShortVideo, 2
        // SearchHistoriesComic and 3 SearchHistoriesNovel. For example, ordinal 2 gives the comic
        // key, and any ordinal of 4 or more gives null.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        key = null;
                    } else {
                        key = SettingsRepository.Companion.getSearchHistoriesNovel();
                    }
                } else {
                    key = SettingsRepository.Companion.getSearchHistoriesComic();
                }
            } else {
                key = SettingsRepository.Companion.getSearchHistoriesShortVideo();
            }
        } else {
            key = SettingsRepository.Companion.getSearchHistoriesVideo();
        }
        // With a null key no edit starts and the result is Unit right away. Otherwise an
        // AddListItemSetting holding the key and text runs against the DataStore of the app
        // context.
        Object result = key != null ? androidx.datastore.preferences.core.PreferencesKt.edit(DataStoreProvider.getDataStore2(settingsRepository.getAppContext()), new AddListItemSetting(key, text, null), continuation) : Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result that is not the suspension marker becomes Unit, so callers only ever see the
        // marker or Unit, never the edit's own return value.
        if (result != coroutineSingletons) {
            result = Unit.INSTANCE;
        }
        return result == coroutineSingletons ? result : Unit.INSTANCE;
    }
}
