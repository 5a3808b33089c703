/*
 * Describes a capture request whose crop, transform, rotation, mode, level, executor, status,
 * quality, format and effects come from subclasses, while the base constructor fixes flag once.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class CaptureRequestConfig {
    public int flag;

    public abstract Rect          getCropRect();
    public abstract Matrix        getTransform();
    public abstract int           getRotationDegrees();
    public abstract int           getMode();
    public abstract int           getLevel();
    public abstract Executor      getExecutor();
    public abstract ResolutionModel.Status2 getStatus();
    public abstract ResolutionModel.Quality getQuality();
    public abstract ResolutionModel.Format  getFormat();
    public abstract List<Effect>  getEffects();

    /**
     * The check reads a new FlagHolder2 built with 0 rather than anything on this object, so
     * subclass fields play no part in the value of flag.
     */
    public CaptureRequestConfig() {
        // 1 when the delegate is present, 0 otherwise
        int i = 0;
        OptionalDelegate delegate = (OptionalDelegate) new FlagHolder2(0).delegate;
        if (delegate != null) {
            i = 1;
        }
        this.flag = i;
    }

    public interface Listener {
    }
}
