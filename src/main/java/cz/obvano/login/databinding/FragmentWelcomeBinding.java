package cz.obvano.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.mazenrashed.dotsindicator.DotsIndicator;
import cz.obvano.login.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final MaterialButton onboardingCreateAccountBtn;

  @NonNull
  public final MaterialButton onboardingLoginBtn;

  @NonNull
  public final ViewPager2 welcomeViewpager;

  public FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull DotsIndicator dotsIndicator, @NonNull MaterialButton onboardingCreateAccountBtn, @NonNull MaterialButton onboardingLoginBtn, @NonNull ViewPager2 welcomeViewpager) {
    this.rootView = rootView;
    this.container = container;
    this.dotsIndicator = dotsIndicator;
    this.onboardingCreateAccountBtn = onboardingCreateAccountBtn;
    this.onboardingLoginBtn = onboardingLoginBtn;
    this.welcomeViewpager = welcomeViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.onboarding_create_account_btn;
      MaterialButton onboardingCreateAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateAccountBtn == null) {
        break missingId;
      }

      id = R.id.onboarding_login_btn;
      MaterialButton onboardingLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLoginBtn == null) {
        break missingId;
      }

      id = R.id.welcome_viewpager;
      ViewPager2 welcomeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (welcomeViewpager == null) {
        break missingId;
      }

      return new FragmentWelcomeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, dotsIndicator, onboardingCreateAccountBtn, onboardingLoginBtn, welcomeViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
