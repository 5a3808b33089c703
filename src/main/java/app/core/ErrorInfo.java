package app.core;

import java.util.Map;

/**
 * An error with its code, message, description and details; ApiError is built on it.
 */
public class ErrorInfo {
    private final int code;
    private final String message;
    private final Map<String, String> details;
    private final String description;
    private Integer textRes;

    public ErrorInfo(int code, String message, Map<String, String> details, String description) {
        this.code = code;
        this.message = message;
        this.details = details;
        this.description = description;
    }

    /**
     * An error known by its text, or by the string resource (an Integer) that gives its text.
     */
    public ErrorInfo(Object messageOrTextRes) {
        this(-1, messageOrTextRes instanceof String ? (String) messageOrTextRes : null, null, null);
        this.textRes = messageOrTextRes instanceof Integer ? (Integer) messageOrTextRes : null;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getSubCode() {
        return textRes;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + message;
    }
}
