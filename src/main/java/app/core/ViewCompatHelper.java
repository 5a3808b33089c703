package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View helpers that hand on to the platform through ViewCompat. */
public final class ViewCompatHelper {
    public static final Impl impl = new Impl();
    public static final Impl IMPL = impl;
    /** Property animators per view; weak, so a view that goes away drops its entry. */
    public static final WeakHashMap<View, PropertyAnimator> ANIMATORS = new WeakHashMap<>();

    private ViewCompatHelper() {
    }

    public static final class Impl {
        public void setElevation(View view, float elevation) {
            ViewCompat.setElevation(view, elevation);
        }

        public float getElevation(View view) {
            return ViewCompat.getElevation(view);
        }
    }
}
