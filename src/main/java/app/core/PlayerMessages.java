package app.core;

import androidx.media3.exoplayer.PlayerMessage;

import java.lang.reflect.Field;

/** Whether a PlayerMessage was sent; media3 keeps the flag in a private field and checks it in send(). */
public final class PlayerMessages {
    private PlayerMessages() {}

    public static boolean isSent(PlayerMessage message) {
        try {
            Field field = PlayerMessage.class.getDeclaredField("isSent");
            field.setAccessible(true);
            return field.getBoolean(message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
