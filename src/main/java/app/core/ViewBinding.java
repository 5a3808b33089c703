package app.core;

/** A view binding: the root of an inflated layout and the views looked up in it. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
