package app.model;

import app.util3.AppUtils;

public final class RegionSerializer extends AppUtils {
    /**
     * Single shared instance; the class adds nothing to AppUtils.
     */
    public static final RegionSerializer instance = new RegionSerializer();
}
