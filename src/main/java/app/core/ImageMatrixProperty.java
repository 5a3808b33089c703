/*
 * Animation property that reads and writes an ImageView's image matrix. get copies the view's
 * matrix into one Matrix owned by this property and returns it, so each get overwrites the
 * previous result, and callers must copy any values they keep.
 */
package app.core;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix imageMatrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        ImageView imageView = (ImageView) obj;
        this.imageMatrix.set(imageView.getImageMatrix());
        return this.imageMatrix;
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ((ImageView) obj).setImageMatrix((Matrix) obj2);
    }
}
