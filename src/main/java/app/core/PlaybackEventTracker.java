/*
 * Keeps per-track lists of cues, tracks and segments, and reports player callbacks to an optional
 * EventLogger. Callers fill the lists through the public fields. mergeSegments and
 * appendEndSegment build segment lists, removeExpired trims every list against a clock value, and
 * hasCues looks for cues with a real id. The value -1 held in noValue marks segments built here
 * and the cue ids that hasCues ignores.
 */
package app.core;

import java.util.ArrayList;

public final class PlaybackEventTracker implements TrackListener {
    public final EventLogger eventLogger;
    public final int trackId;
    public ArrayList<Cue> cues;
    public ArrayList<Track> tracks;
    public ArrayList<Segment> segments;
    public ArrayList<Segment> activeSegments;
    public ArrayList<Segment> completedSegments;
    public Segment nextSegment;
    public Cue currentCue;
    public Track currentTrack;
    public Segment currentSegment;

    public int noValue;
    public String label;
    public Segment lastSegment;


    public PlaybackEventTracker(int trackId, EventLogger eventLogger) {
        this.eventLogger = eventLogger;
        this.trackId = trackId;
        cues = new ArrayList<>();
        tracks = new ArrayList<>();
        segments = new ArrayList<>();
        activeSegments = new ArrayList<>();
        completedSegments = new ArrayList<>();
        noValue = Integer.parseInt("-1");
        label = "";

    }

    // Merges consecutive segments that share group and item ids, summing their durations.
    public final ArrayList mergeSegments(ArrayList alAdjacentSegments) {
        // Each run of equal groupId and itemId becomes one segment with id noValue, keeping the
        // first segment's start and end. For (g1,i1,10), (g1,i1,5), (g2,i1,3), given as group,
        // item and duration, the result is (g1,i1,15), (g2,i1,3). Equal ids that are not adjacent
        // stay separate, and empty input gives an empty list.
        ArrayList alMerged = new ArrayList();
        Segment segMer = null;
        for (Object objSegment : alAdjacentSegments) {
            Segment segment = (Segment) objSegment;

            if (segMer == null) {
                segMer = new Segment(noValue, segment.groupId, segment.itemId, segment.start, segment.end, segment.duration);

            }

            else if (segMer.groupId.intValue() == segment.groupId && segMer.itemId.intValue() == segment.itemId) {
                segMer.duration = segMer.duration + segment.duration;
            }
            else {
                alMerged.add(segMer);

                segMer = new Segment(noValue, segment.groupId, segment.itemId, segment.start, segment.end, segment.duration);


            }

        }

        // Adds the last open run, which the loop itself never adds.
        if (segMer != null) {
            alMerged.add(segMer);
        }
        return alMerged;
    }
    /**
     * Cues are aged by timestamp, segments by end and tracks by startTime. The boundary is
     * inclusive, so an item stamped exactly at purgeAtClock is removed.
     */
    public final void removeExpired(long purgeAtClock) {
        CollectionsKt
                .removeAll(this.cues, (Object item) -> {
                    return ((Cue) item).timestamp <= purgeAtClock;
                });
        CollectionsKt
                .removeAll(this.completedSegments, (Object item) -> {
                    return ((Segment) item).end <= purgeAtClock;
                });
        CollectionsKt
                .removeAll(this.activeSegments, (Object item) -> {
                    return ((Segment) item).end <= purgeAtClock;
                });
        CollectionsKt
                .removeAll(this.segments, (Object item) -> {
                    return ((Segment) item).end <= purgeAtClock;
                });
        CollectionsKt
                .removeAll(this.tracks, (Object item) -> {
                    return ((Track) item).startTime <= purgeAtClock;
                });
    }


    @Override
    public final void onPause(long playerClock, long hardwareClock) {
        EventLogger eventLogger = this.eventLogger;
        if (eventLogger!= null) {
            eventLogger.log('D', "EVENT_PAUSE reported for ("+playerClock+", "+hardwareClock+")");        }
    }

    @Override
    public final void onEvent(int action, long playerClock) {
        // Action 6 is logged as forward and 5 as rewind; AppManager.now() is called, but its
        // result is dropped.
        if (action ==6) {
            EventLogger eventLogger = this.eventLogger;
            if (eventLogger!= null) {
                eventLogger.log('D', "EVENT_FORWARD reported for ("+playerClock +")");        }

            AppManager.now();
            } else if (action == 5) {
            EventLogger eventLogger = this.eventLogger;
            if (eventLogger!= null) {
                eventLogger.log('D', "EVENT_REWIND reported for ("+playerClock+")");        }

            AppManager.now();
        } else {
            EventLogger eventLogger = this.eventLogger;
            if (eventLogger!= null) {
                eventLogger.log('D', "Unhandled event - ("+action+")");        }
        }

    }
    public final void appendEndSegment(ArrayList<Segment> segments) {
        Segment ts=null;
        if(!segments.isEmpty()) {
            Segment previousSegment = ListUtils.last(segments);
            // The placeholder duration 5555 is replaced on the next line. For a last segment
            // starting at 100 with duration 40, and now at 200, the new segment spans 140 to 200
            // with duration 60. An empty list is left unchanged.
            ts = new Segment(noValue, previousSegment.groupId, previousSegment.itemId, previousSegment.start + previousSegment.duration, AppManager.now(), 5555);
            ts.duration = ts.end - ts.start;
        }
        if (ts != null) {
            segments.add(ts);
        }


    }

    public final boolean hasCues() {
        // An empty cue list, or one holding only noValue ids, gives false.
        return this.cues.stream().anyMatch((item) -> {
            return item.id != this.noValue;
        });
    }

    public static int mapCommand(int command) {
        // Maps -100 to 1, -300 to 5 and -200 to 6, where 5 and 6 are the actions onEvent handles;
        // any other value maps to -1.
        return command == -100 ? 1 : (command == -300 ? 5 : (command == -200 ? 6 : -1));
    }

}
