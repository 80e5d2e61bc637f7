package app.model;

import app.util3.AppUtils;

public final class CommentSerializer extends AppUtils {
    /**
     * Single shared instance; the class adds nothing to AppUtils.
     */
    public static final CommentSerializer instance = new CommentSerializer();
}
