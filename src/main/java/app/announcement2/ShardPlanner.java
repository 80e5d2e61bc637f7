/*
 * Turns routes into one n5.c per route: null where a route is null or has no indices, an n5.s_2
 * for a single index, and an n5.b_2 for several, which also receives a per-route list. Before
 * that, channels and a per-route value array go to n5.b_2.m repeatedly: at each route's smallest
 * value, after each step in position order, and after doubling.
 */
package app.announcement2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

public final class ShardPlanner {
    public n5.c[] planShards(n5.r_2[] routes, p5.e trackSelector) {
        ArrayList channels = new ArrayList<>();
        for (int i = 0; i < routes.length; i++) {
            n5.r_2 route = routes[i];
            // Routes with fewer than two indices get null, keeping channels aligned one-to-one
            // with routes for the lookups by index below.
            if (route == null || route.b.length <= 1) {
                channels.add(null);
            } else {
                final t6.g0_2 formatIndexCollectionBuilder = t6.j0_2.o();
                formatIndexCollectionBuilder.a(new n5.a(0L, 0L));
                channels.add(formatIndexCollectionBuilder);
            }
        }
        long[][] allSeekPointUs = new long[routes.length][];
        for (int i = 0; i < routes.length; i++) {
            final n5.r_2 route = routes[i];
            if (route == null) {
                allSeekPointUs[i] = new long[0];
            } else {
                allSeekPointUs[i] = new long[route.b.length];
                for (int j = 0; j < route.b.length; j++) {
                    int trackGroupIndex = route.b[j];
                    long firstSampleTimeUs = route.a_2.I[trackGroupIndex].M;
                    // -1 is stored as 0 and the row is sorted ascending: values 4000, -1, 1000
                    // become [0, 1000, 4000].
                    allSeekPointUs[i][j] = firstSampleTimeUs == -1 ? 0 : firstSampleTimeUs;
                }
                Arrays.sort(allSeekPointUs[i]);
            }
        }
        int[] nextSeekPointIndex = new int[routes.length];
        long[] previousTrackType = new long[routes.length];
        for (int i = 0; i < routes.length; i++) {
            long[] seekTimeline = allSeekPointUs[i];
            previousTrackType[i] = seekTimeline.length == 0 ? 0 : seekTimeline[0];
        }
        n5.b_2.m(channels, previousTrackType);
        // Tree-keyed list multimap: relative position -> stream index
        t6.t0_2 keyOrdering = t6.t0_2.e;
        t6.r_2.a(2, "expectedValuesPerKey");
        TreeMap sortedPositions = new TreeMap<>(keyOrdering);
        t6.q0_2 valueListFactory = new t6.q0_2();
        t6.r0_2 positionEstimates = new t6.r0_2(sortedPositions);
        positionEstimates.K = valueListFactory;
        for (int i = 0; i < routes.length; i++) {
            long[] timeline = allSeekPointUs[i];
            // A row of k values yields k-1 positions, one per gap, so the later loop advances that
            // route at most to index k-1.
            if (timeline.length > 1) {
                double[] logTimeline = new double[timeline.length];
                for (int j = 0; j < allSeekPointUs[i].length; j++) {
                    long value = allSeekPointUs[i][j];
                    logTimeline[j] = value == -1 ? 0 : Math.log(value);
                }
                int lastIndex = logTimeline.length - 1;
                // Each position is a gap midpoint on a log scale relative to the row's log span:
                // [1000, 4000, 16000] gives 0.25 and 0.75.
                double range = logTimeline[lastIndex] - logTimeline[0];
                for (int j = 0; j < lastIndex; j++) {
                    double midPointTimeRef = (logTimeline[j] + logTimeline[j + 1]) * 0.5;
                    // Equal values give a zero span; every gap is then placed at 1.0.
                    double position = range == 0.0 ? 1.0 : (midPointTimeRef - logTimeline[0]) / range;
                    positionEstimates.f(position, i);
                }
            }
        }
        // Lazily created values view of the multimap
        kf.a positionValues = positionEstimates.x;
        if (positionValues == null) {
            positionValues = new kf.a(1, positionEstimates);
            positionEstimates.x = positionValues;
        }
        // Each route index appears once per gap, in the order the values view yields them; each
        // occurrence steps that route to its next value and passes the array on.
        t6.j0_2 positionOrder = t6.j0_2.q(positionValues);
        for (int i = 0; i < positionOrder.size(); i++) {
            int positionIndex = (Integer) positionOrder.get(i);
            previousTrackType[positionIndex] = allSeekPointUs[positionIndex][++nextSeekPointIndex[positionIndex]];
            n5.b_2.m(channels, previousTrackType);
        }
        for (int i = 0; i < routes.length; i++) {
            if (channels.get(i) != null) {
                // Only routes holding a list are doubled, and only after all steps, before the
                // array is passed on once more.
                previousTrackType[i] *= 2;
            }
        }
        n5.b_2.m(channels, previousTrackType);
        t6.g0_2 formatIndexCollectionBuilder = t6.j0_2.o();
        for (int i = 0; i < channels.size(); i++) {
            final t6.g0_2 formatIndexCollectionBuilder2 = (t6.g0_2) channels.get(i);
            // Routes without a list get t6.v0_2.J, so entries stay in route order.
            formatIndexCollectionBuilder.a(formatIndexCollectionBuilder2 == null ? t6.v0_2.J : formatIndexCollectionBuilder2.d());
        }
        t6.v0_2 formatIndexCollection = formatIndexCollectionBuilder.d();
        n5.c[] streams = new n5.c[routes.length];
        for (int streamIndex = 0; streamIndex < routes.length; streamIndex++) {
            n5.r_2 route = routes[streamIndex];
            // Null routes and routes with no indices leave a null slot.
            if (route != null && route.b.length != 0) {
                if (route.b.length == 1) {
                    streams[streamIndex] = new n5.s_2(route.a_2, new int[]{route.b[0]});
                } else {
                    streams[streamIndex] = new n5.b_2(route.a_2, route.b, route.c, trackSelector, 10000, 25000, 25000, (t6.j0_2) formatIndexCollection.get(streamIndex));
                }
            }
        }
        return streams;
    }
}
