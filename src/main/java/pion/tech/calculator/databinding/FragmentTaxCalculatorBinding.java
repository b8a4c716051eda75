/*
 * Binds the layout fragment_tax_calculator through the data-binding library, not plain view
 * binding, so besides the view fields it holds five bindable variables: a currency unit and four
 * flags named for whether each tax is a percent. The class is abstract. Its setters are abstract
 * and the getters return the stored fields. The inflate and bind overloads with no component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads or
 * to ViewDataBinding's static helpers, which pick the concrete binding for the layout ID.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

/**
 * Extends ViewDataBinding, so view lookup and layout updates come from that base class and are not
 * done here.
 */
public abstract class FragmentTaxCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCurrencyUnit;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnTypeTax1;

  @NonNull
  public final TextView btnTypeTax2;

  @NonNull
  public final TextView btnTypeTax3;

  @NonNull
  public final TextView btnTypeTax4;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txvAmount;

  @NonNull
  public final TextView txvAmountTax1;

  @NonNull
  public final TextView txvAmountTax2;

  @NonNull
  public final TextView txvAmountTax3;

  @NonNull
  public final TextView txvAmountTax4;

  @NonNull
  public final TextView txvAmountTotalTax;

  @NonNull
  public final TextView txvPercentTax1;

  @NonNull
  public final TextView txvPercentTax2;

  @NonNull
  public final TextView txvPercentTax3;

  @NonNull
  public final TextView txvPercentTax4;

  @NonNull
  public final TextView txvPercentTaxTotal;

  @NonNull
  public final TextView txvTax1;

  @NonNull
  public final TextView txvTax2;

  @NonNull
  public final TextView txvTax3;

  @NonNull
  public final TextView txvTax4;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Values set from code that the layout's expressions read. They stay null until their setter is
   * called.
   */
  @Bindable
  protected String mCurrencyUnit;

  /**
   * The four Is...Percent flags are boxed Booleans, so null is possible and distinct from false.
   */
  @Bindable
  protected Boolean mIsTax1Percent;

  @Bindable
  protected Boolean mIsTax2Percent;

  @Bindable
  protected Boolean mIsTax3Percent;

  @Bindable
  protected Boolean mIsTax4Percent;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
   * observable values the layout uses. The view arguments are stored as given, with no null checks
   * here.
   */
  protected FragmentTaxCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView btnBack, @NonNull TextView btnCurrencyUnit, @NonNull ImageView btnMore,
      @NonNull TextView btnTypeTax1, @NonNull TextView btnTypeTax2, @NonNull TextView btnTypeTax3,
      @NonNull TextView btnTypeTax4, @NonNull FrameLayout layoutAds,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txvAmount,
      @NonNull TextView txvAmountTax1, @NonNull TextView txvAmountTax2,
      @NonNull TextView txvAmountTax3, @NonNull TextView txvAmountTax4,
      @NonNull TextView txvAmountTotalTax, @NonNull TextView txvPercentTax1,
      @NonNull TextView txvPercentTax2, @NonNull TextView txvPercentTax3,
      @NonNull TextView txvPercentTax4, @NonNull TextView txvPercentTaxTotal,
      @NonNull TextView txvTax1, @NonNull TextView txvTax2, @NonNull TextView txvTax3,
      @NonNull TextView txvTax4, @NonNull TextView txvTotalAmount,
      @NonNull FrameLayout viewGroupAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCurrencyUnit = btnCurrencyUnit;
    this.btnMore = btnMore;
    this.btnTypeTax1 = btnTypeTax1;
    this.btnTypeTax2 = btnTypeTax2;
    this.btnTypeTax3 = btnTypeTax3;
    this.btnTypeTax4 = btnTypeTax4;
    this.layoutAds = layoutAds;
    this.toolbar = toolbar;
    this.txvAmount = txvAmount;
    this.txvAmountTax1 = txvAmountTax1;
    this.txvAmountTax2 = txvAmountTax2;
    this.txvAmountTax3 = txvAmountTax3;
    this.txvAmountTax4 = txvAmountTax4;
    this.txvAmountTotalTax = txvAmountTotalTax;
    this.txvPercentTax1 = txvPercentTax1;
    this.txvPercentTax2 = txvPercentTax2;
    this.txvPercentTax3 = txvPercentTax3;
    this.txvPercentTax4 = txvPercentTax4;
    this.txvPercentTaxTotal = txvPercentTaxTotal;
    this.txvTax1 = txvTax1;
    this.txvTax2 = txvTax2;
    this.txvTax3 = txvTax3;
    this.txvTax4 = txvTax4;
    this.txvTotalAmount = txvTotalAmount;
    this.viewGroupAds = viewGroupAds;
  }

  /**
   * Abstract: an implementing subclass stores the value and makes the layout refresh. The getter
   * below only reads the field.
   */
  public abstract void setCurrencyUnit(@Nullable String currencyUnit);

  /**
   * Returns the last value set, or null if none has been set.
   */
  @Nullable
  public String getCurrencyUnit() {
    return mCurrencyUnit;
  }

  public abstract void setIsTax1Percent(@Nullable Boolean isTax1Percent);

  @Nullable
  public Boolean getIsTax1Percent() {
    return mIsTax1Percent;
  }

  public abstract void setIsTax2Percent(@Nullable Boolean isTax2Percent);

  @Nullable
  public Boolean getIsTax2Percent() {
    return mIsTax2Percent;
  }

  public abstract void setIsTax3Percent(@Nullable Boolean isTax3Percent);

  @Nullable
  public Boolean getIsTax3Percent() {
    return mIsTax3Percent;
  }

  public abstract void setIsTax4Percent(@Nullable Boolean isTax4Percent);

  @Nullable
  public Boolean getIsTax4Percent() {
    return mIsTax4Percent;
  }

  /**
   * Uses the default binding component with no parent and no attachment.
   */
  @NonNull
  public static FragmentTaxCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaxCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because of the explicit component argument. The overloads without it pass
   * DataBindingUtil.getDefaultComponent instead.
   */
  @NonNull
  @Deprecated
  public static FragmentTaxCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to this layout
    // ID, typed here as FragmentTaxCalculatorBinding.
    return ViewDataBinding.<FragmentTaxCalculatorBinding>inflateInternal(inflater, R.layout.fragment_tax_calculator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTaxCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaxCalculatorBinding>inflateInternal(inflater, R.layout.fragment_tax_calculator, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentTaxCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaxCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it. It relies on the view
    // coming from fragment_tax_calculator.
    return (FragmentTaxCalculatorBinding)bind(component, view, R.layout.fragment_tax_calculator);
  }
}
