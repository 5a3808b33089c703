/*
 * Interface extending Lifecycle with builder, byte, size and event methods; its Listener also
 * extends Cloneable.
 */
package app.core;

public interface PlayerSource extends Lifecycle {

    public interface Listener extends Lifecycle, Cloneable {
    }

    MessageBase.BuilderBase createBuilder();

    i80.e toBytes();

    int getSize();

    MessageBase.BuilderBase copyToBuilder();

    void onEvent(PlaybackEvent playbackEvent);
}
