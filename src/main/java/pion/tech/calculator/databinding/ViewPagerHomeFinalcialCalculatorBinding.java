/*
 * Binds the view_pager_home_finalcial_calculator layout to typed references to nine of its views,
 * kept in public final fields, with the ScrollView root returned by getRoot. Both inflate
 * overloads inflate the layout and pass the result to bind, which can also be called directly on
 * an existing view. bind resolves each id under the root in a fixed sequence and throws on the
 * first one it cannot find. It constructs the binding only after all nine are found, so every
 * field of a built instance is non-null.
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

public final class ViewPagerHomeFinalcialCalculatorBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts to ScrollView, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnCurrencyConverter;

  @NonNull
  public final LinearLayout btnDiscountCalculator;

  @NonNull
  public final LinearLayout btnLoanCalculator;

  @NonNull
  public final LinearLayout btnSavingCalculator;

  @NonNull
  public final LinearLayout btnTaxCalculator;

  @NonNull
  public final LinearLayout lastCalculateView;

  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final TextView txvCurrentRate;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Only bind calls this, and only after each of the nine lookups has produced a view.
   */
  private ViewPagerHomeFinalcialCalculatorBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnCurrencyConverter, @NonNull LinearLayout btnDiscountCalculator,
      @NonNull LinearLayout btnLoanCalculator, @NonNull LinearLayout btnSavingCalculator,
      @NonNull LinearLayout btnTaxCalculator, @NonNull LinearLayout lastCalculateView,
      @NonNull CardView layoutAds, @NonNull TextView txvCurrentRate,
      @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnCurrencyConverter = btnCurrencyConverter;
    this.btnDiscountCalculator = btnDiscountCalculator;
    this.btnLoanCalculator = btnLoanCalculator;
    this.btnSavingCalculator = btnSavingCalculator;
    this.btnTaxCalculator = btnTaxCalculator;
    this.lastCalculateView = lastCalculateView;
    this.layoutAds = layoutAds;
    this.txvCurrentRate = txvCurrentRate;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerHomeFinalcialCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerHomeFinalcialCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens by hand after
    // inflation. Passing parent still lets the root receive layout params that fit it. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_pager_home_finalcial_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerHomeFinalcialCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported. If btnTaxCalculator and txvCurrentRate
    // are both missing, the block is left at the btnTaxCalculator check, and the message names
    // that id.
    missingId: {
      id = R.id.btnCurrencyConverter;
      // The lookup searches the views beneath rootView. Ids this layout shares with other layouts,
      // such as layoutAds, therefore resolve to this layout's own views.
      LinearLayout btnCurrencyConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrencyConverter == null) {
        break missingId;
      }

      id = R.id.btnDiscountCalculator;
      LinearLayout btnDiscountCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscountCalculator == null) {
        break missingId;
      }

      id = R.id.btnLoanCalculator;
      LinearLayout btnLoanCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnLoanCalculator == null) {
        break missingId;
      }

      id = R.id.btnSavingCalculator;
      LinearLayout btnSavingCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnSavingCalculator == null) {
        break missingId;
      }

      id = R.id.btnTaxCalculator;
      LinearLayout btnTaxCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnTaxCalculator == null) {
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

      id = R.id.txvCurrentRate;
      TextView txvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentRate == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters; the six LinearLayouts could
      // be swapped without a compile error and would then bind the wrong views. The cast fails
      // with ClassCastException if rootView is not a ScrollView.
      return new ViewPagerHomeFinalcialCalculatorBinding((ScrollView) rootView, btnCurrencyConverter,
          btnDiscountCalculator, btnLoanCalculator, btnSavingCalculator, btnTaxCalculator,
          lastCalculateView, layoutAds, txvCurrentRate, viewGroupAds);
    }
    // Looks up the resource name of the failing id so the NullPointerException names the view
    // rather than only its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
