/*
 * Binds the person-detail layout to typed view fields. bind looks up each required child under the
 * given root in a fixed order. If every view is found, it builds the binding with the root cast to
 * LinearLayout; otherwise it throws, naming the first missing view. getRoot returns that same
 * root, so bind must run on an already inflated view.
 */
package cz.obvano.contentDetail.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.contentDetail.R;
import cz.obvano.core.ui.CustomTabBar;

public final class FragmentPersonDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RecyclerView personRv;

  @NonNull
  public final CustomTabBar personTabBar;

  @NonNull
  public final EditText textInput;

  public FragmentPersonDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView personName, @NonNull RecyclerView personRv, @NonNull CustomTabBar personTabBar, @NonNull EditText textInput) {
    this.rootView = rootView;
    this.personName = personName;
    this.personRv = personRv;
    this.personTabBar = personTabBar;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. A successful
    // pass always returns, so the code after the block runs only after a break.
    missingId: {
      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_rv;
      RecyclerView personRv = ViewBindings.findChildViewById(rootView, id);
      if (personRv == null) {
        break missingId;
      }

      id = R.id.person_tab_bar;
      CustomTabBar personTabBar = ViewBindings.findChildViewById(rootView, id);
      if (personTabBar == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new FragmentPersonDetailBinding((LinearLayout) rootView, personName, personRv, personTabBar, textInput);
    }
    // getResourceName turns the numeric id into its resource name, so the exception reads like
    // "…:id/person_rv" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
