// Stand-in for the Gemius stream SDK (com.gemius.sdk.stream.Player), which no registry serves.
// Keeps the programmes and programme events it is told about; there is no measurement server to send them to here.
package com.gemius.sdk.stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Player {
    public enum EventType {
        NEXT,
        PREV
    }

    /** One programme event as the SDK would send it: programme, offset in seconds, type, data. */
    public static final class ProgramEvent {
        public final String programId;
        public final int offset;
        public final EventType type;
        public final EventProgramData data;

        ProgramEvent(String programId, int offset, EventType type, EventProgramData data) {
            this.programId = programId;
            this.offset = offset;
            this.type = type;
            this.data = data;
        }
    }

    private final String playerId;
    private final Map<String, ProgramData> programs = new LinkedHashMap<>();
    private final List<ProgramEvent> events = new ArrayList<>();

    public Player() {
        this(null);
    }

    public Player(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void newProgram(String programId, ProgramData data) {
        programs.put(programId, data);
    }

    public void programEvent(String programId, int offset, EventType type, EventProgramData data) {
        events.add(new ProgramEvent(programId, offset, type, data));
    }

    /** The programmes announced, by id, in the order they came. */
    public Map<String, ProgramData> getPrograms() {
        return Collections.unmodifiableMap(programs);
    }

    public List<ProgramEvent> getEvents() {
        return Collections.unmodifiableList(events);
    }
}
