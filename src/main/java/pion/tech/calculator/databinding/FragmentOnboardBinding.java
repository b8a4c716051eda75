/*
 * Declares the binding for the onboarding layout: six typed view references, a nullable
 * current-position value, and static factories that either inflate R.layout.fragment_onboard or
 * attach to a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind. When the
 * caller passes no component, DataBindingUtil's default component is filled in. The concrete
 * subclass receives the views through the constructor and must implement setCurrentPos, while
 * getCurrentPos only reads back whatever that setter stored.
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

import com.google.android.material.card.MaterialCardView;

import pion.tech.calculator.R;

public abstract class FragmentOnboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final MaterialCardView layoutAds;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final FrameLayout viewGroupAds;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setCurrentPos and may be null; getCurrentPos returns it as stored,
   * without unboxing.
   */
  @Bindable
  protected Integer mCurrentPos;

  /**
   * Only assigns the references it is handed, so finding these views in the inflated tree and
   * supplying the local observable field count are left to the caller.
   */
  protected FragmentOnboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnConfirm, MaterialCardView layoutAds, ConstraintLayout toolbar, TextView txvTitle,
      FrameLayout viewGroupAds, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.layoutAds = layoutAds;
    this.toolbar = toolbar;
    this.txvTitle = txvTitle;
    this.viewGroupAds = viewGroupAds;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the subclass decides how a new position is stored and how it is reapplied to the
   * views.
   */
  public abstract void setCurrentPos(@Nullable Integer currentPos);

  @Nullable
  public Integer getCurrentPos() {
    return mCurrentPos;
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every binding returned by these factories corresponds to
    // fragment_onboard, whatever the caller passes.
    return ViewDataBinding.<FragmentOnboardBinding>inflateInternal(inflater, R.layout.fragment_onboard, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardBinding>inflateInternal(inflater, R.layout.fragment_onboard, null, false, component);
  }

  public static FragmentOnboardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_onboard, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing a binding for R.layout.fragment_onboard.
    return (FragmentOnboardBinding)bind(component, view, R.layout.fragment_onboard);
  }
}
