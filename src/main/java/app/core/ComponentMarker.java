package app.core;

import com.google.firebase.components.ComponentContainer;

/** Makes a component from the other components of a Firebase component container. */
public interface ComponentMarker {
    Object createComponents(ComponentContainer container);
}
