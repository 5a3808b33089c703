package app.core;

/** View tag ids (coil keeps its request manager under this tag), read through R (every R package of the app holds the same numbers). */
public final class RequestTagIds {
    public static final int coil_request_manager = R.id.coil_request_manager;

    private RequestTagIds() {
    }
}
