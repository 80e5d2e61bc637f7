package app.model;

import link.LinkTarget;

public final class ShelfSerializer extends LinkTarget {
    /**
     * Single shared instance; the class adds nothing to LinkTarget.
     */
    public static final ShelfSerializer instance = new ShelfSerializer();
}
