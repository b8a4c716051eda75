/*
 * Binds the view_pager_home_all_calculator layout to typed references to nine of its views, held
 * in public final fields, with the ScrollView root kept private behind getRoot. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks up each required id under the root in a fixed
 * order. It builds the binding only when every lookup succeeds, so no field of a constructed
 * instance is null.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

public final class ViewPagerHomeAllCalculatorBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; bind casts the view it receives to ScrollView, so the
   * layout's root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnAICalculator;

  @NonNull
  public final LinearLayout btnBasicCalculator;

  @NonNull
  public final LinearLayout btnDoubleCalculator;

  @NonNull
  public final LinearLayout btnPercentageCalculator;

  @NonNull
  public final LinearLayout lastCalculateView;

  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final CardView layoutAiCalculator;

  @NonNull
  public final TextView txvLastCalculation;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ViewPagerHomeAllCalculatorBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnAICalculator, @NonNull LinearLayout btnBasicCalculator,
      @NonNull LinearLayout btnDoubleCalculator, @NonNull LinearLayout btnPercentageCalculator,
      @NonNull LinearLayout lastCalculateView, @NonNull CardView layoutAds,
      @NonNull CardView layoutAiCalculator, @NonNull TextView txvLastCalculation,
      @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnAICalculator = btnAICalculator;
    this.btnBasicCalculator = btnBasicCalculator;
    this.btnDoubleCalculator = btnDoubleCalculator;
    this.btnPercentageCalculator = btnPercentageCalculator;
    this.lastCalculateView = lastCalculateView;
    this.layoutAds = layoutAds;
    this.layoutAiCalculator = layoutAiCalculator;
    this.txvLastCalculation = txvLastCalculation;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerHomeAllCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerHomeAllCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // is still passed so the root gets layout params that suit it. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_pager_home_all_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerHomeAllCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so when several views are missing the message names the first.
    // For example, if layoutAds and viewGroupAds are both absent, id still holds R.id.layoutAds
    // when the block is left.
    missingId: {
      id = R.id.btnAICalculator;
      // findChildViewById searches only the views under rootView, so an id that other layouts also
      // use, such as lastCalculateView, resolves within this layout.
      TextView btnAICalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnAICalculator == null) {
        break missingId;
      }

      id = R.id.btnBasicCalculator;
      LinearLayout btnBasicCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnBasicCalculator == null) {
        break missingId;
      }

      id = R.id.btnDoubleCalculator;
      LinearLayout btnDoubleCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnDoubleCalculator == null) {
        break missingId;
      }

      id = R.id.btnPercentageCalculator;
      LinearLayout btnPercentageCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnPercentageCalculator == null) {
        break missingId;
      }

      id = R.id.lastCalculateView;
      LinearLayout lastCalculateView = ViewBindings.findChildViewById(rootView, id);
      if (lastCalculateView == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutAiCalculator;
      CardView layoutAiCalculator = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiCalculator == null) {
        break missingId;
      }

      id = R.id.txvLastCalculation;
      TextView txvLastCalculation = ViewBindings.findChildViewById(rootView, id);
      if (txvLastCalculation == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views. The cast throws
      // ClassCastException if rootView is not a ScrollView.
      return new ViewPagerHomeAllCalculatorBinding((ScrollView) rootView, btnAICalculator,
          btnBasicCalculator, btnDoubleCalculator, btnPercentageCalculator, lastCalculateView,
          layoutAds, layoutAiCalculator, txvLastCalculation, viewGroupAds);
    }
    // Turns the numeric id into its package:type/name resource string, so the exception names the
    // view the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
