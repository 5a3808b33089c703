package app.core;

import com.google.mlkit.common.sdkinternal.ModelResource;

/** An ML Kit task that runs on a model: the model is loaded before the first run and released after the last. */
public abstract class ModelTask extends ModelResource {
}
