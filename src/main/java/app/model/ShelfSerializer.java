package app.model;

import app.util3.AppUtils;

public final class ShelfSerializer extends AppUtils {
    /**
     * Single shared instance; the class adds nothing to AppUtils.
     */
    public static final ShelfSerializer instance = new ShelfSerializer();
}
