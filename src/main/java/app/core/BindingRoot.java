package app.core;

import androidx.viewbinding.ViewBinding;

/** The view binding type the hand-written bindings implement: getRoot() gives the bound layout's root. */
public interface BindingRoot extends ViewBinding {
}
