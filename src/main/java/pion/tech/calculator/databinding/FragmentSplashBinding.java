/*
 * Binds the layout fragment_splash: it keeps typed references to two FrameLayouts, a CardView, a
 * LoadingView and a TextView. inflate always routes through bind. bind fails with the name of the
 * first view it cannot find rather than leaving any field null.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;
import pion.tech.calculator.framework.presentation.splash.LoadingView;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final CardView iconApp;

  @NonNull
  public final FrameLayout layoutAds;

  /**
   * Typed as the app's own LoadingView class, so the view with this ID must be an instance of it
   * for the lookup's assignment to succeed.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView txvLoading;

  /**
   * Private and called only from bind after all five lookups succeed, so every field is non-null.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull CardView iconApp,
      @NonNull FrameLayout layoutAds, @NonNull LoadingView loadingView,
      @NonNull TextView txvLoading) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.iconApp = iconApp;
    this.layoutAds = layoutAds;
    this.loadingView = loadingView;
    this.txvLoading = txvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters without attaching. addView then attaches
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.iconApp;
      CardView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The lookup's result is assigned to a LoadingView variable, so a view of another class with
      // this ID fails the cast here instead of returning null.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.txvLoading;
      TextView txvLoading = ViewBindings.findChildViewById(rootView, id);
      if (txvLoading == null) {
        break missingId;
      }

      // All five views were found. The root must still be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentSplashBinding((ConstraintLayout) rootView, adViewGroup, iconApp,
          layoutAds, loadingView, txvLoading);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
