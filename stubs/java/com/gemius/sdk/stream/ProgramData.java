// Stand-in for the Gemius stream SDK (com.gemius.sdk.stream.ProgramData), which no registry serves.
// Describes one programme: its name, duration in seconds (-1 when unknown) and type.
package com.gemius.sdk.stream;

public class ProgramData {
    public enum ProgramType {
        AUDIO,
        VIDEO
    }

    private String name;
    private Integer duration;
    private ProgramType programType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public ProgramType getProgramType() {
        return programType;
    }

    public void setProgramType(ProgramType programType) {
        this.programType = programType;
    }
}
