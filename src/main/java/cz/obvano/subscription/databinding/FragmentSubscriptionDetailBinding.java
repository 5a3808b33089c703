/*
 * Binds a subscription detail layout: a LinearLayout root with three text views (level, price,
 * payment method) and three buttons (change, voucher, partner payment). inflate creates the layout
 * and passes it to bind. bind looks each child up in a fixed order and fails with a
 * NullPointerException naming the first missing id. Field names differ from the layout ids:
 * voucherButton reads use_voucher, and level reads subscription_detail_level. There is no
 * container field; the root is reached only through rootView and getRoot.
 */
package cz.obvano.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.subscription.R;

public final class FragmentSubscriptionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final Button voucherButton;

  @NonNull
  public final Button partnerPaymentButton;

  public FragmentSubscriptionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView level,
      @NonNull TextView price, @NonNull TextView payMethod, @NonNull Button changeButton,
      @NonNull Button voucherButton, @NonNull Button partnerPaymentButton) {
    this.rootView = rootView;
    this.level = level;
    this.price = price;
    this.payMethod = payMethod;
    this.changeButton = changeButton;
    this.voucherButton = voucherButton;
    this.partnerPaymentButton = partnerPaymentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, and adding the view by hand only when attachToParent is
    // true, means bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding bind(@NonNull View rootView) {
    // Each break leaves this at the id whose lookup returned null. For example, it names
    // use_voucher when only the voucher button is absent.
    int id;
    missingId: {
      id = R.id.subscription_detail_level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }
      id = R.id.subscription_detail_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.subscription_detail_pay_method;
      TextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }
      id = R.id.subscription_detail_change;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }
      id = R.id.use_voucher;
      Button voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }
      id = R.id.subscription_detail_partner_payment;
      Button partnerPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (partnerPaymentButton == null) {
        break missingId;
      }
      // This is reached only when all six lookups returned views. The root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new FragmentSubscriptionDetailBinding((LinearLayout) rootView, level, price, payMethod,
          changeButton, voucherButton, partnerPaymentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
