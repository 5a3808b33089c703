/*
 * Binds the subscription card layout to typed fields. inflate builds the view tree from
 * R.layout.subscription and passes it to bind. bind looks up each of the thirteen child views by
 * id and builds the binding only when every one is found. The screen code then works through these
 * fields, which are the layout's TextViews and plain Views, instead of looking views up itself. A
 * layout that lacks one of these ids fails as soon as it is bound, with the missing id's resource
 * name in the message, rather than later when the view is used.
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

public final class SubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cardStroke;

  @NonNull
  public final View levelOne;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView moreAboutTarifs;

  @NonNull
  public final View prepremieres;

  @NonNull
  public final View prepremieresSpace;

  @NonNull
  public final TextView previousPrice;

  @NonNull
  public final View primaOriginals;

  @NonNull
  public final View primaOriginalsSpace;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView subPrice;

  @NonNull
  public final TextView titles;

  @NonNull
  public final TextView withAd;

  public SubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull View cardStroke, @NonNull View levelOne, @NonNull TextView levelText, @NonNull TextView moreAboutTarifs, @NonNull View prepremieres, @NonNull View prepremieresSpace, @NonNull TextView previousPrice, @NonNull View primaOriginals, @NonNull View primaOriginalsSpace, @NonNull TextView quality, @NonNull TextView subPrice, @NonNull TextView titles, @NonNull TextView withAd) {
    this.rootView = rootView;
    this.cardStroke = cardStroke;
    this.levelOne = levelOne;
    this.levelText = levelText;
    this.moreAboutTarifs = moreAboutTarifs;
    this.prepremieres = prepremieres;
    this.prepremieresSpace = prepremieresSpace;
    this.previousPrice = previousPrice;
    this.primaOriginals = primaOriginals;
    this.primaOriginalsSpace = primaOriginalsSpace;
    this.quality = quality;
    this.subPrice = subPrice;
    this.titles = titles;
    this.withAd = withAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent but not attached, so its layout parameters come from
    // parent while the add happens below. With attachToParent true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The lookups run inside a labelled block. Any null breaks out past the return and falls
    // through to the throw, so a binding is never built with a missing view.
    missingId: {
      id = R.id.card_stroke;
      View cardStroke = ViewBindings.findChildViewById(rootView, id);
      if (cardStroke == null) {
        break missingId;
      }

      id = R.id.level_one;
      View levelOne = ViewBindings.findChildViewById(rootView, id);
      if (levelOne == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.more_about_tarifs;
      TextView moreAboutTarifs = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutTarifs == null) {
        break missingId;
      }

      id = R.id.prepremieres;
      View prepremieres = ViewBindings.findChildViewById(rootView, id);
      if (prepremieres == null) {
        break missingId;
      }

      id = R.id.prepremieres_space;
      View prepremieresSpace = ViewBindings.findChildViewById(rootView, id);
      if (prepremieresSpace == null) {
        break missingId;
      }

      id = R.id.previous_price;
      TextView previousPrice = ViewBindings.findChildViewById(rootView, id);
      if (previousPrice == null) {
        break missingId;
      }

      id = R.id.prima_originals;
      View primaOriginals = ViewBindings.findChildViewById(rootView, id);
      if (primaOriginals == null) {
        break missingId;
      }

      id = R.id.prima_originals_space;
      View primaOriginalsSpace = ViewBindings.findChildViewById(rootView, id);
      if (primaOriginalsSpace == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.sub_price;
      TextView subPrice = ViewBindings.findChildViewById(rootView, id);
      if (subPrice == null) {
        break missingId;
      }

      id = R.id.titles;
      TextView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.with_ad;
      TextView withAd = ViewBindings.findChildViewById(rootView, id);
      if (withAd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another view type throws
      // ClassCastException here instead of the missing-view error.
      return new SubscriptionBinding((ConstraintLayout) rootView, cardStroke, levelOne, levelText, moreAboutTarifs, prepremieres, prepremieresSpace, previousPrice, primaOriginals, primaOriginalsSpace, quality, subPrice, titles, withAd);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/with_ad, so
    // the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, thrown when the view is bound rather than when the
    // field is first read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
