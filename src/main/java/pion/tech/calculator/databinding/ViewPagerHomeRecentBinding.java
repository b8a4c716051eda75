/*
 * Binds the view_pager_home_recent layout to nine LinearLayout references, kept in public final
 * fields, alongside a private ScrollView root returned by getRoot. The two inflate overloads
 * inflate the layout and end in bind, and bind also accepts a view that was already inflated. bind
 * resolves the nine ids under the root one after another and stops at the first that is absent. It
 * calls the constructor only once every view has been found, so no field on a constructed instance
 * is null.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

public final class ViewPagerHomeRecentBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ScrollView, so the layout must have a ScrollView at its top.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnBasicCalculator;

  @NonNull
  public final LinearLayout btnCurrencyConverter;

  @NonNull
  public final LinearLayout btnDiscountCalculator;

  @NonNull
  public final LinearLayout btnDoubleCalculator;

  @NonNull
  public final LinearLayout btnLoanCalculator;

  @NonNull
  public final LinearLayout btnPercentageCalculator;

  @NonNull
  public final LinearLayout btnSavingCalculator;

  @NonNull
  public final LinearLayout btnScientificCalculator;

  @NonNull
  public final LinearLayout btnTaxCalculator;

  /**
   * Private; bind is the only caller, and it passes nine views already known to be non-null.
   */
  private ViewPagerHomeRecentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnBasicCalculator, @NonNull LinearLayout btnCurrencyConverter,
      @NonNull LinearLayout btnDiscountCalculator, @NonNull LinearLayout btnDoubleCalculator,
      @NonNull LinearLayout btnLoanCalculator, @NonNull LinearLayout btnPercentageCalculator,
      @NonNull LinearLayout btnSavingCalculator, @NonNull LinearLayout btnScientificCalculator,
      @NonNull LinearLayout btnTaxCalculator) {
    this.rootView = rootView;
    this.btnBasicCalculator = btnBasicCalculator;
    this.btnCurrencyConverter = btnCurrencyConverter;
    this.btnDiscountCalculator = btnDiscountCalculator;
    this.btnDoubleCalculator = btnDoubleCalculator;
    this.btnLoanCalculator = btnLoanCalculator;
    this.btnPercentageCalculator = btnPercentageCalculator;
    this.btnSavingCalculator = btnSavingCalculator;
    this.btnScientificCalculator = btnScientificCalculator;
    this.btnTaxCalculator = btnTaxCalculator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerHomeRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerHomeRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done afterwards by hand, which
    // requires parent to be non-null when attachToParent is true. Passing parent still gives the
    // root layout params suited to it.
    View root = inflater.inflate(R.layout.view_pager_home_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerHomeRecentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run alphabetically, in the same order as the fields, and the first failure wins. If
    // btnBasicCalculator and btnTaxCalculator are both missing, the exception names
    // btnBasicCalculator, because that check comes first.
    missingId: {
      id = R.id.btnBasicCalculator;
      // findChildViewById searches the views under rootView. Ids this layout shares with other
      // home pages, such as btnBasicCalculator, therefore resolve to this layout's own copy.
      LinearLayout btnBasicCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnBasicCalculator == null) {
        break missingId;
      }

      id = R.id.btnCurrencyConverter;
      LinearLayout btnCurrencyConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrencyConverter == null) {
        break missingId;
      }

      id = R.id.btnDiscountCalculator;
      LinearLayout btnDiscountCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscountCalculator == null) {
        break missingId;
      }

      id = R.id.btnDoubleCalculator;
      LinearLayout btnDoubleCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnDoubleCalculator == null) {
        break missingId;
      }

      id = R.id.btnLoanCalculator;
      LinearLayout btnLoanCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnLoanCalculator == null) {
        break missingId;
      }

      id = R.id.btnPercentageCalculator;
      LinearLayout btnPercentageCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnPercentageCalculator == null) {
        break missingId;
      }

      id = R.id.btnSavingCalculator;
      LinearLayout btnSavingCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnSavingCalculator == null) {
        break missingId;
      }

      id = R.id.btnScientificCalculator;
      LinearLayout btnScientificCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnScientificCalculator == null) {
        break missingId;
      }

      id = R.id.btnTaxCalculator;
      LinearLayout btnTaxCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnTaxCalculator == null) {
        break missingId;
      }

      // All nine views have the same type, so swapping two arguments here would still compile but
      // wire a field to the wrong view. Arguments must match the constructor's parameter order
      // exactly. The cast throws ClassCastException if rootView is not a ScrollView.
      return new ViewPagerHomeRecentBinding((ScrollView) rootView, btnBasicCalculator,
          btnCurrencyConverter, btnDiscountCalculator, btnDoubleCalculator, btnLoanCalculator,
          btnPercentageCalculator, btnSavingCalculator, btnScientificCalculator, btnTaxCalculator);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
