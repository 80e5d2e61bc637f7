package app.prefs;

import domain.MediaStore2;
import java.io.File;

/**
 * Holds the app's cache folder, from one MediaStore2.
 */
public final class KeyValueStore {

    public final MediaStore2 media;

    public KeyValueStore(MediaStore2 media) {
        this.media = media;
    }

    /**
     * Deletes everything in the cache folder; the folder itself stays.
     */
    public final void clear() {
        File[] files = media.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            kotlin.io.FilesKt.deleteRecursively(file);
        }
    }
}
