/*
 * Ties the item_device_slot layout to typed fields: inflate creates the row's tree and passes it
 * to bind, which finds the delete control, the three text views and the this-device marker beneath
 * the root and builds the binding, while getRoot returns the ConstraintLayout root. A binding
 * exists only when all five children were found, so no field is ever null.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDeviceSlotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View deviceSlotDelete;

  @NonNull
  public final TextView deviceSlotLastUsed;

  @NonNull
  public final TextView deviceSlotName;

  @NonNull
  public final TextView deviceSlotRegistration;

  @NonNull
  public final View deviceSlotThisDevice;

  public ItemDeviceSlotBinding(@NonNull ConstraintLayout rootView, @NonNull View deviceSlotDelete, @NonNull TextView deviceSlotLastUsed, @NonNull TextView deviceSlotName, @NonNull TextView deviceSlotRegistration, @NonNull View deviceSlotThisDevice) {
    this.rootView = rootView;
    this.deviceSlotDelete = deviceSlotDelete;
    this.deviceSlotLastUsed = deviceSlotLastUsed;
    this.deviceSlotName = deviceSlotName;
    this.deviceSlotRegistration = deviceSlotRegistration;
    this.deviceSlotThisDevice = deviceSlotThisDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type; the add
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSlotBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups go in alphabetical id order and stop at the first failure, so a row missing both
    // device_slot_name and device_slot_this_device reports device_slot_name.
    missingId: {
      id = R.id.device_slot_delete;
      View deviceSlotDelete = ViewBindings.findChildViewById(rootView, id);
      if (deviceSlotDelete == null) {
        break missingId;
      }

      id = R.id.device_slot_last_used;
      TextView deviceSlotLastUsed = ViewBindings.findChildViewById(rootView, id);
      if (deviceSlotLastUsed == null) {
        break missingId;
      }

      id = R.id.device_slot_name;
      TextView deviceSlotName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSlotName == null) {
        break missingId;
      }

      id = R.id.device_slot_registration;
      TextView deviceSlotRegistration = ViewBindings.findChildViewById(rootView, id);
      if (deviceSlotRegistration == null) {
        break missingId;
      }

      id = R.id.device_slot_this_device;
      View deviceSlotThisDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceSlotThisDevice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups succeed.
      return new ItemDeviceSlotBinding((ConstraintLayout) rootView, deviceSlotDelete, deviceSlotLastUsed, deviceSlotName, deviceSlotRegistration, deviceSlotThisDevice);
    }
    // The missing id becomes its resource name, so the exception message shows the view's name
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
