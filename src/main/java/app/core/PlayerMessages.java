package app.core;

import androidx.media3.exoplayer.PlayerMessage;

/** PlayerMessage's sent flag, which Kotlin cannot reach past the private field of the same name. */
public final class PlayerMessages {
    private PlayerMessages() {}

    public static boolean isSent(PlayerMessage message) {
        return message.isSent();
    }
}
