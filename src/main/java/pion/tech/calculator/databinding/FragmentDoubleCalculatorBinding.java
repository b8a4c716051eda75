/*
 * Describes the double calculator layout: its toolbar and ad views, plus two nested bindings,
 * view1 and view2, for its included layouts. It declares no variables of its own, so changes
 * appear only through the nested bindings. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_double_calculator. Every bind overload attaches to an existing tree of that
 * layout.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

@Keep
public abstract class FragmentDoubleCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * A complete binding for the first included layout; that layout's own views and variables are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutDoubleCalculatorView1Binding view1;

  @NonNull
  public final LayoutDoubleCalculatorView2Binding view2;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Views and nested bindings arrive already resolved by the subclass; since the fields are final,
   * the nested bindings cannot be swapped later.
   */
  protected FragmentDoubleCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnMore, FrameLayout layoutAds,
      ConstraintLayout toolbar, LayoutDoubleCalculatorView1Binding view1,
      LayoutDoubleCalculatorView2Binding view2, FrameLayout viewGroupAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.layoutAds = layoutAds;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
    this.viewGroupAds = viewGroupAds;
  }

  @NonNull
  public static FragmentDoubleCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params; the inflated tree is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentDoubleCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoubleCalculatorBinding>inflateInternal(inflater, R.layout.fragment_double_calculator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoubleCalculatorBinding>inflateInternal(inflater, R.layout.fragment_double_calculator, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from fragment_double_calculator, and the nested bindings
   * are resolved from that same tree.
   */
  public static FragmentDoubleCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoubleCalculatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDoubleCalculatorBinding)bind(component, view, R.layout.fragment_double_calculator);
  }
}
