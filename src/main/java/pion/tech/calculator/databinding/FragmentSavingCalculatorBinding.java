/*
 * Declares the binding for the saving calculator layout: one final field per view and two bindable
 * string variables, the currency label and the currency unit. Every inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, using
 * DataBindingUtil's default component unless a component is given. Those calls return the concrete
 * subclass. The variable setters are abstract; the subclass stores the value, marks it changed and
 * schedules a rebind that copies the strings into views.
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

public abstract class FragmentSavingCalculatorBinding extends ViewDataBinding {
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
  public final FrameLayout layoutAds;

  @NonNull
  public final TextView titleTotalProfit;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txv1MonthProfit;

  @NonNull
  public final TextView txvDeposits;

  @NonNull
  public final TextView txvMonth;

  @NonNull
  public final TextView txvRate;

  @NonNull
  public final TextView txvTotalMoney;

  @NonNull
  public final TextView txvTotalProfit;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Written only by the subclass setter, so reading it through getCurrencyLabel gives the last
   * value set, or null before any set.
   */
  @Bindable
  protected String mCurrencyLabel;

  /**
   * Same contract as mCurrencyLabel, set through setCurrencyUnit.
   */
  @Bindable
  protected String mCurrencyUnit;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks for this binding.
   * The view arguments are stored as given.
   */
  protected FragmentSavingCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnCurrencyUnit, ImageView btnMore, TextView btnTypeTax1,
      TextView btnTypeTax2, FrameLayout layoutAds, TextView titleTotalProfit, ConstraintLayout toolbar,
      TextView txv1MonthProfit, TextView txvDeposits, TextView txvMonth, TextView txvRate,
      TextView txvTotalMoney, TextView txvTotalProfit, FrameLayout viewGroupAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCurrencyUnit = btnCurrencyUnit;
    this.btnMore = btnMore;
    this.btnTypeTax1 = btnTypeTax1;
    this.btnTypeTax2 = btnTypeTax2;
    this.layoutAds = layoutAds;
    this.titleTotalProfit = titleTotalProfit;
    this.toolbar = toolbar;
    this.txv1MonthProfit = txv1MonthProfit;
    this.txvDeposits = txvDeposits;
    this.txvMonth = txvMonth;
    this.txvRate = txvRate;
    this.txvTotalMoney = txvTotalMoney;
    this.txvTotalProfit = txvTotalProfit;
    this.viewGroupAds = viewGroupAds;
  }

  /**
   * Each implementation is expected to store the value and schedule a rebind rather than write to
   * a view directly.
   */
  public abstract void setCurrencyLabel(@Nullable String CurrencyLabel);

  @Nullable
  public String getCurrencyLabel() {
    return mCurrencyLabel;
  }

  public abstract void setCurrencyUnit(@Nullable String CurrencyUnit);

  @Nullable
  public String getCurrencyUnit() {
    return mCurrencyUnit;
  }

  @NonNull
  public static FragmentSavingCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the root is inflated without a parent and
    // left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSavingCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSavingCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_saving_calculator and returns the binding type registered for
    // that layout, cast to this type.
    return ViewDataBinding.<FragmentSavingCalculatorBinding>inflateInternal(inflater, R.layout.fragment_saving_calculator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSavingCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSavingCalculatorBinding>inflateInternal(inflater, R.layout.fragment_saving_calculator, null, false, component);
  }

  @NonNull
  public static FragmentSavingCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSavingCalculatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns a general ViewDataBinding for the given layout id, so the result is cast to
    // this type.
    return (FragmentSavingCalculatorBinding)bind(component, view, R.layout.fragment_saving_calculator);
  }
}
