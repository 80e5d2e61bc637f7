package app.model;

import link.LinkTarget;

public final class CommentSerializer extends LinkTarget {
    /**
     * Single shared instance; the class adds nothing to LinkTarget.
     */
    public static final CommentSerializer instance = new CommentSerializer();
}
