package app.remote;

import android.content.Context;

/**
 * Holds a {@link Context} together with a string key that starts out empty.
 */
public final class ContextHolder {
    public final Context context;
    public String cacheKey;

    /**
     * cacheKey starts as an empty string rather than null, so it can be read before anything
     * assigns it.
     */
    public ContextHolder(Context context) {
        this.context = context;
        this.cacheKey = "";
    }
}
