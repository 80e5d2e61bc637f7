package app.model;

import link.LinkTarget;

public final class RegionSerializer extends LinkTarget {
    /**
     * Single shared instance; the class adds nothing to LinkTarget.
     */
    public static final RegionSerializer instance = new RegionSerializer();
}
