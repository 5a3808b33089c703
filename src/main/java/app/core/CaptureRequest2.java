/*
 * Immutable holder for one capture request. The constructor copies the crop rectangle, rotation,
 * format, transform matrix, processor and completion future from its arguments. It derives a
 * string key from the bundle's hash code and fills entries with one element per stage of the
 * bundle.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CaptureRequest2 {

    public final String key;

    public final ArrayList entries;

    public final ListenableFuture<Void> completionFuture;

    public final Rect cropRect;

    public final Matrix transformMatrix;

    public final int rotation;

    public final int format;

    public final CaptureProcessor processor;

    public CaptureRequest2(CaptureBundle request, ResolutionModel.Status2 status, Rect cropRect,
                    int rotation, int format, Matrix transformMatrix,
                    ProcessingCallback processor, FutureAdapter.AdapterFuture completionFuture) {

        this.format = format;
        this.rotation = rotation;
        this.cropRect = cropRect;
        this.transformMatrix = transformMatrix;
        this.processor = processor;
        // The key is the decimal text of the bundle's hashCode, so bundles with equal hash codes
        // share a key; for example, a hash of 42 gives "42".
        this.key = String.valueOf(request.hashCode());
        this.entries = new ArrayList();

        List<Settings2> stages = request.getStages();
        // A null stage list throws NullPointerException here, before any entry is added; an empty
        // list leaves entries empty.
        Objects.requireNonNull(stages);
        for (final Settings2 stage : stages) {
            stage.getId();
            entries.add(0);
        }
        this.completionFuture = completionFuture;
    }
}
