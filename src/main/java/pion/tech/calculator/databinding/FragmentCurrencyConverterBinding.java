/*
 * Declares the typed binding for the currency converter layout, which the data-binding runtime
 * fills in. The view fields come from the subclass constructor, which resolves them from the
 * inflated tree, and mMode is the one bindable value. inflate and bind go through DataBindingUtil
 * with the default component, which stays null because DataBindingComponent declares no methods,
 * and they return the implementation for this layout. Callers then set the mode, and the pending
 * rebind updates the two mode buttons.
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
import androidx.viewpager2.widget.ViewPager2;

import pion.tech.calculator.R;
import pion.tech.calculator.framework.presentation.currencyconverter.CurrencyConverterFragment;

/**
 * Binding for R.layout.fragment_currency_converter. It exposes the views that have ids and the
 * bindable mode; the subclass implements setMode and marks the button of the current mode as
 * selected.
 */
public abstract class FragmentCurrencyConverterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnListView;

  @NonNull
  public final TextView btnOneView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Page 0 is the list view and page 1 the two-currency view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written only through the abstract setter, which also schedules a rebind. The getter just
   * returns the last value.
   */
  @Bindable
  protected CurrencyConverterFragment.CurrencyConverterMode mMode;

  /**
   * The argument order must match the casts in FragmentCurrencyConverterBindingImpl. Swapping two
   * views of the same type, such as btnListView and btnOneView, would compile but bind the wrong
   * button. The implementation passes 0 as the local field count because it watches no
   * observables.
   */
  protected FragmentCurrencyConverterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnListView, TextView btnOneView,
      ImageView btnRefresh, FrameLayout layoutAds, ConstraintLayout toolbar,
      FrameLayout viewGroupAds, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnListView = btnListView;
    this.btnOneView = btnOneView;
    this.btnRefresh = btnRefresh;
    this.layoutAds = layoutAds;
    this.toolbar = toolbar;
    this.viewGroupAds = viewGroupAds;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the value, marks it dirty, notifies property id 16 and requests a
   * rebind. Null is accepted and leaves both mode buttons unselected.
   */
  public abstract void setMode(@Nullable CurrencyConverterFragment.CurrencyConverterMode mode);

  @Nullable
  public CurrencyConverterFragment.CurrencyConverterMode getMode() {
    return mMode;
  }

  @NonNull
  public static FragmentCurrencyConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCurrencyConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout through DataBindingUtil, which returns the binding
   * registered for this layout id, so the result is the implementation class rather than this
   * abstract type.
   */
  @NonNull
  @Deprecated
  public static FragmentCurrencyConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCurrencyConverterBinding>inflateInternal(inflater, R.layout.fragment_currency_converter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCurrencyConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCurrencyConverterBinding>inflateInternal(inflater, R.layout.fragment_currency_converter, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component, which is null here.
   */
  public static FragmentCurrencyConverterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurrencyConverterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_currency_converter, or the cast to this type fails.
    return (FragmentCurrencyConverterBinding)bind(component, view, R.layout.fragment_currency_converter);
  }
}
