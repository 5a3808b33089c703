/*
 * Base for model tasks that read a list of items from an InputImage, failing with ScanException.
 */
package app.core;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

@KeepForSdk
public abstract class ResultParser<T, S> extends ModelTask {

  @KeepForSdk
  public abstract List readItems(InputImage image) throws ScanException;
}
