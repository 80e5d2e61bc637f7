/*
 * Removes entries from a category's stored list in the settings repository's preferences
 * DataStore. With text, it edits with a RemoveListItemSetting for that item. With null text, it
 * uses a SecondaryConstrainBlock built from the key alone. The key comes from the category ordinal
 * in the same way as for adding, and a category without a key skips the edit.
 */
package app.elrefen;

import app.client.ApiClient;

import app.model.Category;

import app.settings2.DataStoreProvider;
import app.settings2.RemoveListItemSetting;
import app.settings2.SecondaryConstrainBlock;
import app.settings2.SettingsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SmileTextReporter {
    public final ApiClient client;

    public SmileTextReporter(ApiClient apiClient) {
        this.client = apiClient;
    }

    // Removes the given text from the category's list, or clears the list when no text is given.
    public final Object reportText(Category category, String str, Continuation continuation) {
        ApiClient apiClient = this.client;
        Unit unit = Unit.INSTANCE;
        SettingsRepository settingsRepository = apiClient.settingsRepository;
        Object result;
        // The two branches differ only in the edit block they build. Both choose the key the same
        // way.
        if (str != null) {
            // getClass throws NullPointerException if the repository is null, before the key
            // lookup.
            settingsRepository.getClass();
            int ordinal = category.ordinal();
            androidx.datastore.preferences.core.Preferences.Key key;
            // Ordinals 0 to 3 give the video, short video, comic and novel history keys. For
            // example, ordinal 3 gives SearchHistoriesNovel, while ordinal 4 or more leaves key
            // null and skips the edit.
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
            // The edit runs only for a non-null key, because || stops at a null key. A null key
            // and an edit that finished at once both set result to Unit, and only a suspended edit
            // keeps the marker.
            if (key == null || (result = androidx.datastore.preferences.core.PreferencesKt.edit(DataStoreProvider.getDataStore2(settingsRepository.getAppContext()), new RemoveListItemSetting(key, str, null), continuation)) != CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = unit;
            }
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = unit;
            }
        } else {
            // Same null check and ordinal-to-key mapping as in the text branch.
            settingsRepository.getClass();
            int ordinal = category.ordinal();
            androidx.datastore.preferences.core.Preferences.Key key;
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
            // Same short-circuit as the text branch, except the edit block carries only the key
            // and no item.
            if (key == null || (result = androidx.datastore.preferences.core.PreferencesKt.edit(DataStoreProvider.getDataStore2(settingsRepository.getAppContext()), new SecondaryConstrainBlock(key, null), continuation)) != CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = unit;
            }
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = unit;
            }
        }
        // Returning the marker suspends the caller's coroutine until the DataStore edit completes
        // and resumes it.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
