/*
 * Declares the typed binding that the data-binding runtime builds for the home screen layout,
 * holding ten views with ids and the current mode. The subclass constructor resolves the views and
 * passes them in. inflate and bind go through DataBindingUtil with the default component and
 * return that subclass.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pion.tech.calculator.R;
import pion.tech.calculator.framework.presentation.home.HomeFragment;

/**
 * Binding for R.layout.fragment_home. Each field holds a view that has an id, and currentMode is
 * the layout's only variable. The subclass supplies setCurrentMode and the tab highlight it
 * drives.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFinancial;

  @NonNull
  public final TextView btnMath;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TextView btnUnit;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final FrameLayout viewGroupAds;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stays null until set; a null mode selects no tab.
   */
  @Bindable
  protected HomeFragment.HomeMode mCurrentMode;

  /**
   * Arguments are assigned by position, so the subclass must pass the views in exactly this order.
   * The four tab buttons share one type, so a swap would compile and attach the wrong button.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFinancial, TextView btnMath, TextView btnSetting, TextView btnUnit,
      FrameLayout layoutAds, LinearLayout tabContainer, ConstraintLayout toolbar, TextView txvTitle,
      FrameLayout viewGroupAds, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinancial = btnFinancial;
    this.btnMath = btnMath;
    this.btnSetting = btnSetting;
    this.btnUnit = btnUnit;
    this.layoutAds = layoutAds;
    this.tabContainer = tabContainer;
    this.toolbar = toolbar;
    this.txvTitle = txvTitle;
    this.viewGroupAds = viewGroupAds;
    this.viewPager = viewPager;
  }

  /**
   * This base class never writes mCurrentMode, so the value changes only through the
   * implementation of this setter.
   */
  public abstract void setCurrentMode(@Nullable HomeFragment.HomeMode currentMode);

  /**
   * Returns whatever was last set, or null before any call.
   */
  @Nullable
  public HomeFragment.HomeMode getCurrentMode() {
    return mCurrentMode;
  }

  /**
   * Passes the default component, which stays null because DataBindingComponent declares no
   * methods. When attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal hands the layout id to DataBindingUtil, which returns the binding registered
   * for fragment_home, so the result is the concrete subclass.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of creating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
