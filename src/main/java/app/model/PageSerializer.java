package app.model;

import link.LinkTarget;

public final class PageSerializer extends LinkTarget {
    /**
     * Single shared instance; the class adds nothing to LinkTarget.
     */
    public static final PageSerializer instance = new PageSerializer();
}
