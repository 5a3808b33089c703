/*
 * Wraps a LinearLayout root holding two TextViews, a RecyclerView and a ProgressBar, resolving
 * them in bind and failing with a NullPointerException that names the first id not found. The root
 * fills both rootView and container, so the two fields always hold the same object.
 */
package cz.obvano.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.profile.R;

public final class FragmentDeviceManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate child: bind stores the root here too, so changes made through container act on
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deviceManagementDeviceRegistration;

  @NonNull
  public final TextView deviceManagementSupportedDevices;

  @NonNull
  public final RecyclerView devicesRv;

  @NonNull
  public final ProgressBar progress;

  /**
   * Public; it stores the arguments without checking them, so only bind guarantees they came from
   * this layout.
   */
  public FragmentDeviceManagementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView deviceManagementDeviceRegistration, @NonNull TextView deviceManagementSupportedDevices,
      @NonNull RecyclerView devicesRv, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.container = container;
    this.deviceManagementDeviceRegistration = deviceManagementDeviceRegistration;
    this.deviceManagementSupportedDevices = deviceManagementSupportedDevices;
    this.devicesRv = devicesRv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceManagementBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in field order; for example, if the two TextViews exist but devices_rv does not,
    // the third check breaks with id equal to devices_rv and progress is never searched.
    missingId: {
      id = R.id.device_management_device_registration;
      TextView deviceManagementDeviceRegistration = ViewBindings.findChildViewById(rootView, id);
      if (deviceManagementDeviceRegistration == null) {
        break missingId;
      }
      id = R.id.device_management_supported_devices;
      TextView deviceManagementSupportedDevices = ViewBindings.findChildViewById(rootView, id);
      if (deviceManagementSupportedDevices == null) {
        break missingId;
      }
      id = R.id.devices_rv;
      RecyclerView devicesRv = ViewBindings.findChildViewById(rootView, id);
      if (devicesRv == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The root is cast only after all four views were found, so a wrong root type surfaces as
      // ClassCastException, not as a missing id.
      return new FragmentDeviceManagementBinding((LinearLayout) rootView, (LinearLayout) rootView,
          deviceManagementDeviceRegistration, deviceManagementSupportedDevices, devicesRv, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
