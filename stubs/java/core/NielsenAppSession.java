// Stand-in for the Nielsen App SDK (com.nielsen.app.sdk.AppSdk, here core.NielsenAppSession), which no registry serves.
// Keeps the session's state (metadata, playhead, playing/paused/ended) and tells its notifier of each change;
// there is no measurement server to send them to here. `d` is the SDK's processor (`v` = play, `m` = its API call log),
// `b` its logger, as the player's Nielsen listener calls them.
package core;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NielsenAppSession {
    public static final int EVENT_STARTUP = 2000;
    public static final int EVENT_SHUTDOWN = 2001;
    public static final int EVENT_PLAY = 2100;
    public static final int EVENT_STOP = 2101;
    public static final int EVENT_END = 2102;
    public static final int EVENT_METADATA = 2103;

    /** The calls made on the session, by name with their arguments. */
    public static final class ApiLog {
        private final List<String> calls = new ArrayList<>();

        public synchronized void a(String api, String args) {
            calls.add(args == null ? api : api + " " + args);
        }

        public synchronized List<String> getCalls() {
            return Collections.unmodifiableList(new ArrayList<>(calls));
        }
    }

    /** The session's processor: takes play calls while the session is open. */
    public final class Processor {
        public ApiLog m = new ApiLog();

        /** Starts measuring the channel; false when the session is closed. */
        public boolean v(String channelInfo) {
            if (closed) return false;
            state = State.PLAYING;
            notifyEvent(EVENT_PLAY, channelInfo);
            return true;
        }
    }

    public enum State { IDLE, PLAYING, PAUSED, STOPPED, ENDED }

    public final Processor d = new Processor();

    private final JSONObject appInfo;
    private final RecordCache notifier;
    private JSONObject metadata;
    private long playhead = -1;
    private State state = State.IDLE;
    private boolean closed;

    public NielsenAppSession(Context context, JSONObject appInfo, RecordCache notifier) {
        this.appInfo = appInfo;
        this.notifier = notifier;
        notifyEvent(EVENT_STARTUP, "Session started");
    }

    /** Logs a formatted line at level 'E', 'W', 'I' or 'D'. */
    public void b(char level, String format, Object... args) {
        String message = String.format(format, args);
        switch (level) {
            case 'E': Log.e("NielsenAppSession", message); break;
            case 'W': Log.w("NielsenAppSession", message); break;
            case 'I': Log.i("NielsenAppSession", message); break;
            default: Log.d("NielsenAppSession", message);
        }
    }

    public void setContentMetadata(JSONObject metadata) {
        if (closed) return;
        this.metadata = metadata;
        d.m.a("loadMetadata", String.valueOf(metadata));
        notifyEvent(EVENT_METADATA, String.valueOf(metadata));
    }

    public void setPlayheadPosition(long seconds) {
        if (closed) return;
        playhead = seconds;
        d.m.a("setPlayheadPosition", String.valueOf(seconds));
    }

    public void pause() {
        if (closed || state != State.PLAYING) return;
        state = State.PAUSED;
        d.m.a("pause", null);
        notifyEvent(EVENT_STOP, "paused");
    }

    public void stop() {
        if (closed) return;
        state = State.STOPPED;
        d.m.a("stop", null);
        notifyEvent(EVENT_STOP, "stopped");
    }

    public void end() {
        if (closed) return;
        state = State.ENDED;
        d.m.a("end", null);
        notifyEvent(EVENT_END, "ended");
    }

    public void close() {
        if (closed) return;
        closed = true;
        notifyEvent(EVENT_SHUTDOWN, "Session closed");
    }

    public JSONObject getAppInfo() { return appInfo; }

    public JSONObject getMetadata() { return metadata; }

    public long getPlayhead() { return playhead; }

    public State getState() { return state; }

    public boolean isClosed() { return closed; }

    private void notifyEvent(int code, String description) {
        if (notifier != null) notifier.onAppSdkEvent(System.currentTimeMillis(), code, description);
    }
}
