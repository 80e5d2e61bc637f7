package app.announcement2;

import java.util.ArrayList;
import java.util.Arrays;

public final class ShardPlanner {
    /**
     * Returns one entry per route. A null or empty route gives null, a single index gives com.google.android.exoplayer2.trackselection.FixedTrackSelection,
     * and more give com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection with that route's collection.
     */
    public com.google.android.exoplayer2.trackselection.ExoTrackSelection[] planShards(com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition[] routes, com.google.android.exoplayer2.upstream.BandwidthMeter trackSelector) {
        ArrayList channels = new ArrayList<>();
        for (int i = 0; i < routes.length; i++) {
            com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition route = routes[i];
            // Only routes with two or more indices get a builder, seeded with com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint(0, 0). channels
            // stays index-aligned with routes.
            if (route == null || route.tracks.length <= 1) {
                channels.add(null);
            } else {
                final com.google.common.collect.ImmutableList.Builder formatIndexCollectionBuilder = com.google.common.collect.ImmutableList.builder();
                formatIndexCollectionBuilder.add(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint(0L, 0L));
                channels.add(formatIndexCollectionBuilder);
            }
        }
        long[][] allSeekPointUs = new long[routes.length][];
        for (int i = 0; i < routes.length; i++) {
            final com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition route = routes[i];
            if (route == null) {
                allSeekPointUs[i] = new long[0];
            } else {
                allSeekPointUs[i] = new long[route.tracks.length];
                for (int j = 0; j < route.tracks.length; j++) {
                    int trackGroupIndex = route.tracks[j];
                    long firstSampleTimeUs = route.group.getFormat(trackGroupIndex).bitrate;
                    // -1 is read as 0. Each row is sorted so index 0 holds its smallest value.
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
        addCheckpoint(channels, previousTrackType);
        // Tree-keyed list multimap: relative position -> stream index
        // Sorted keys, each holding a list of route indices.
        com.google.common.collect.ListMultimap<Double, Integer> positionEstimates = com.google.common.collect.MultimapBuilder.treeKeys().arrayListValues(2).build();
        for (int i = 0; i < routes.length; i++) {
            long[] timeline = allSeekPointUs[i];
            // Each adjacent pair adds one position in [0, 1] on a log scale. For values 10 and
            // 1000 the logs are 2.30 and 6.91, the midpoint is 4.61, and the position is (4.61 -
            // 2.30) / 4.61 = 0.5. Equal values give range 0 and position 1.0.
            if (timeline.length > 1) {
                double[] logTimeline = new double[timeline.length];
                for (int j = 0; j < allSeekPointUs[i].length; j++) {
                    long value = allSeekPointUs[i][j];
                    logTimeline[j] = value == -1 ? 0 : Math.log(value);
                }
                int lastIndex = logTimeline.length - 1;
                double range = logTimeline[lastIndex] - logTimeline[0];
                for (int j = 0; j < lastIndex; j++) {
                    double midPointTimeRef = (logTimeline[j] + logTimeline[j + 1]) * 0.5;
                    double position = range == 0.0 ? 1.0 : (midPointTimeRef - logTimeline[0]) / range;
                    positionEstimates.put(position, i);
                }
            }
        }
        // Values view of the multimap
        java.util.Collection<Integer> positionValues = positionEstimates.values();
        // Values come out in ascending position order. A route appears once per adjacent pair, so
        // ++nextSeekPointIndex never passes its last element.
        com.google.common.collect.ImmutableList positionOrder = com.google.common.collect.ImmutableList.copyOf(positionValues);
        for (int i = 0; i < positionOrder.size(); i++) {
            int positionIndex = (Integer) positionOrder.get(i);
            previousTrackType[positionIndex] = allSeekPointUs[positionIndex][++nextSeekPointIndex[positionIndex]];
            addCheckpoint(channels, previousTrackType);
        }
        for (int i = 0; i < routes.length; i++) {
            if (channels.get(i) != null) {
                // Routes with a builder get their current value doubled before the final checkpoint.
                previousTrackType[i] *= 2;
            }
        }
        addCheckpoint(channels, previousTrackType);
        com.google.common.collect.ImmutableList.Builder formatIndexCollectionBuilder = com.google.common.collect.ImmutableList.builder();
        for (int i = 0; i < channels.size(); i++) {
            final com.google.common.collect.ImmutableList.Builder formatIndexCollectionBuilder2 = (com.google.common.collect.ImmutableList.Builder) channels.get(i);
            // Routes without a builder get an empty list, so the collection index matches the route
            // index.
            formatIndexCollectionBuilder.add(formatIndexCollectionBuilder2 == null ? com.google.common.collect.ImmutableList.of() : formatIndexCollectionBuilder2.build());
        }
        com.google.common.collect.ImmutableList formatIndexCollection = formatIndexCollectionBuilder.build();
        com.google.android.exoplayer2.trackselection.ExoTrackSelection[] streams = new com.google.android.exoplayer2.trackselection.ExoTrackSelection[routes.length];
        for (int streamIndex = 0; streamIndex < routes.length; streamIndex++) {
            com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition route = routes[streamIndex];
            if (route != null && route.tracks.length != 0) {
                if (route.tracks.length == 1) {
                    streams[streamIndex] = new com.google.android.exoplayer2.trackselection.FixedTrackSelection(route.group, route.tracks[0]);
                } else {
                    streams[streamIndex] = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection(route.group, route.tracks, route.type, trackSelector, 10000, 25000, 25000, com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_MAX_WIDTH_TO_DISCARD, com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_MAX_HEIGHT_TO_DISCARD, com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION, com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE, (com.google.common.collect.ImmutableList) formatIndexCollection.get(streamIndex), com.google.android.exoplayer2.util.Clock.DEFAULT) {};
                }
            }
        }
        return streams;
    }

    /** Adds to every builder a checkpoint of the summed values and its own value. */
    private static void addCheckpoint(java.util.List channels, long[] values) {
        long total = 0;
        for (long value : values) {
            total += value;
        }
        for (int i = 0; i < channels.size(); i++) {
            com.google.common.collect.ImmutableList.Builder builder = (com.google.common.collect.ImmutableList.Builder) channels.get(i);
            if (builder != null) {
                builder.add(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint(total, values[i]));
            }
        }
    }
}
