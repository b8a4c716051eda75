/*
 * Describes the discount calculator layout: final references to its views, two nullable strings
 * for a currency unit and a currency label, and static ways to create an instance. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_discount_calculator. Every bind overload
 * ends in the base bind with the same layout, which gives back an instance of a concrete subclass.
 * The view fields never change after construction. The two strings change only through the
 * abstract setters, which are responsible for refreshing the views that show them.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

@Keep
public abstract class FragmentDiscountCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCurrencyUnit;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txvDiscountAmount;

  @NonNull
  public final TextView txvDiscountRate;

  @NonNull
  public final TextView txvFinalPrice;

  @NonNull
  public final TextView txvOriginalPrice;

  @NonNull
  public final TextView txvVatAmount;

  @NonNull
  public final TextView txvVatTax;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Read by getCurrencyUnit and written by the subclass setter, which also marks it changed;
   * assigning the field alone would leave the displayed text stale.
   */
  @Bindable
  protected String mCurrencyUnit;

  /**
   * Same pattern as mCurrencyUnit; read by getCurrencyLabel and changed only through
   * setCurrencyLabel so the label view gets refreshed.
   */
  @Bindable
  protected String mCurrencyLabel;

  /**
   * The subclass locates every view before calling this, so the fields are complete once it
   * returns; _localFieldCount tells the base class how many observed fields the subclass watches.
   */
  protected FragmentDiscountCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnCurrencyUnit, ImageView btnMore,
      FrameLayout layoutAds, ConstraintLayout toolbar, TextView txvDiscountAmount,
      TextView txvDiscountRate, TextView txvFinalPrice, TextView txvOriginalPrice,
      TextView txvVatAmount, TextView txvVatTax, FrameLayout viewGroupAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCurrencyUnit = btnCurrencyUnit;
    this.btnMore = btnMore;
    this.layoutAds = layoutAds;
    this.toolbar = toolbar;
    this.txvDiscountAmount = txvDiscountAmount;
    this.txvDiscountRate = txvDiscountRate;
    this.txvFinalPrice = txvFinalPrice;
    this.txvOriginalPrice = txvOriginalPrice;
    this.txvVatAmount = txvVatAmount;
    this.txvVatTax = txvVatTax;
    this.viewGroupAds = viewGroupAds;
  }

  /**
   * An implementation must keep the value, mark it changed and request a rebind; the text view
   * then updates on a later binding pass, not during this call, and null is accepted.
   */
  public abstract void setCurrencyUnit(@Nullable String currencyUnit);

  @Nullable
  public String getCurrencyUnit() {
    return mCurrencyUnit;
  }

  public abstract void setCurrencyLabel(@Nullable String currencyLabel);

  @Nullable
  public String getCurrencyLabel() {
    return mCurrencyLabel;
  }

  /**
   * Same as inflating with no parent and attachToRoot false, using the default binding component.
   */
  @NonNull
  public static FragmentDiscountCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root lets the inflated tree take layout params from it; the tree is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentDiscountCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscountCalculatorBinding>inflateInternal(inflater, R.layout.fragment_discount_calculator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscountCalculatorBinding>inflateInternal(inflater, R.layout.fragment_discount_calculator, null, false, component);
  }

  /**
   * Attaches to a view tree already inflated from fragment_discount_calculator instead of
   * inflating a new one; the cast in the overload below relies on the view coming from that
   * layout.
   */
  public static FragmentDiscountCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscountCalculatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDiscountCalculatorBinding)bind(component, view, R.layout.fragment_discount_calculator);
  }
}
