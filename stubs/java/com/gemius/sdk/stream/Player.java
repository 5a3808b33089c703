// Stand-in for the Gemius stream SDK (com.gemius.sdk.stream.Player), which no registry serves.
// Keeps the programmes it is told about; there is no measurement server to send them to here.
package com.gemius.sdk.stream;

import java.util.LinkedHashMap;
import java.util.Map;

public class Player {
    public enum EventType {
        NEXT,
        PREV
    }

    private final Map<String, ProgramData> programs = new LinkedHashMap<>();

    public void newProgram(String programId, ProgramData data) {
        programs.put(programId, data);
    }
}
