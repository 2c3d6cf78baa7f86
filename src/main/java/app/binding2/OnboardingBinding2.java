/*
 * Binds welcome_activity's root to its five required children and keeps them as final fields. bind
 * searches the root for each id in a fixed order. The first id not found aborts the whole bind
 * with a NullPointerException naming that resource. Only when all five views are present does bind
 * call the private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyroren.pz.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for welcome_activity: the onboarding pager, its page indicator in the dots bar, and the
 * skip and next buttons.
 */
public final class OnboardingBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button skipButton;

  private OnboardingBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayout dots,
      @NonNull CircleIndicator indicator, @NonNull Button nextButton, @NonNull ViewPager pager,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.dots = dots;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.pager = pager;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding2 bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs: any failed lookup breaks out with id still set to
    // the id just tried, so the code after the block can report it.
    missingId: {
      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type makes bind
      // throw ClassCastException here.
      return new OnboardingBinding2((FrameLayout) rootView, dots, indicator, nextButton, pager,
          skipButton);
    }
    // getResourceName returns the full package:type/entry name, such as one ending in ":id/pager"
    // when the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
