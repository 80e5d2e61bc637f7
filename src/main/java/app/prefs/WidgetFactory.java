/*
 * Builds w1.g_2 instances from v1.a requests and also offers a helper that makes a single-segment
 * Path.
 */
package app.prefs;

import android.content.Context;
import android.graphics.Path;

/**
 * Factory creating {@code w1.g_2} helpers from a {@code v1.a} configuration.
 */
public final class WidgetFactory implements v1.b_2 {

    @Override
    public v1.c a(v1.a request) {
        String key = request.b;
        q5.g_2 cdnConfig = request.c;
        Context context = request.a;
        boolean paused = request.d;
        boolean removed = request.e;
        // The constructor takes context, b, c, d, e in that order, which differs from the
        // request's field order.
        return new w1.g_2(context, key, cdnConfig, paused, removed);
    }

    public static Path drawLine(float startX, float startY, float endX, float endY) {
        // For example, drawLine(0, 0, 10, 5) gives a path that moves to (0,0) and draws one
        // straight segment to (10,5).
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }
}
