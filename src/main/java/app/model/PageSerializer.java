package app.model;

import app.util3.AppUtils;

public final class PageSerializer extends AppUtils {
    /**
     * Single shared instance; the class adds nothing to AppUtils.
     */
    public static final PageSerializer instance = new PageSerializer();
}
