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

    public ErrorInfo(int code, String message, Map<String, String> details, String description) {
        this.code = code;
        this.message = message;
        this.details = details;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getSubCode() {
        return null;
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
