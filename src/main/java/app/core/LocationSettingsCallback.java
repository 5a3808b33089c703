/*
 * Turns the outcome of a location settings check into the completion of a Play Services task. A
 * successful status completes it with a LocationSettingsResponse. Any failure, delivered either as
 * a result or through setFailedResult, completes it with an exception.
 */
package app.core;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Result callback for checking the given location settings.
 */
public final class LocationSettingsCallback implements BaseImplementation.ResultHolder {

    public final TaskCompletionSource<LocationSettingsResponse> taskSource;

    /**
     * @param taskSource A task source to back the result with.
     */
    public LocationSettingsCallback(TaskCompletionSource<LocationSettingsResponse> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public void setResult(Object resultObject) {
        LocationSettingsResult result = (LocationSettingsResult) resultObject;
        Status status = result.getStatus();
        if (status.isSuccess()) {
            taskSource.setResult(new LocationSettingsResponse(result));
        } else if (status.hasResolution()) {
            // A status with a resolution becomes ResolvableApiException so the caller can start
            // that resolution; other failures are plain ApiException.
            taskSource.setException(new ResolvableApiException(status));
        } else {
            taskSource.setException(new ApiException(status));
        }
    }

    @Override
    public void setFailedResult(Status status) {
        // TaskCompletionSource throws IllegalStateException if completed twice, so only one of
        // these callbacks may run per instance.
        taskSource.setException(new ApiException(status));
    }
}
