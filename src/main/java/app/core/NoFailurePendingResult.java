/*
 * Wraps BasePendingResult for a given GoogleApiClient, so that a result can be delivered but a
 * failure result can never be produced.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A PendingResult implementation that does not support failed results.
 */
public final class NoFailurePendingResult<R extends Result> extends BasePendingResult<R> {

  public NoFailurePendingResult(GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  /**
   * Any base-class path that asks for a result built from a Status gets this exception instead of
   * an R.
   */
  @Override
  public final R createFailedResult(Status status) {
    throw new UnsupportedOperationException("Creating failed results is not supported");
  }
}
