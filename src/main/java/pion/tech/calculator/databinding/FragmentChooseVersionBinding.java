/*
 * Defines the abstract data-binding class for the fragment_choose_version layout. It holds
 * references to the layout's views and three bindable variables, giaGach, giaThat and mode, whose
 * setters are left abstract for a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id and a binding component, using the default
 * component when none is given. The bind overloads route through ViewDataBinding.bind and cast its
 * result to this type.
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

import pion.tech.calculator.R;
import pion.tech.calculator.framework.presentation.chooseversion.ChooseVersionFragment;

public abstract class FragmentChooseVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final FrameLayout btnBasicVersion;

  @NonNull
  public final FrameLayout btnPremiumVersion;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout tabModeContainer;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txvPolicy;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final View view;

  @Bindable
  protected String mGiaGach;

  @Bindable
  protected String mGiaThat;

  @Bindable
  protected ChooseVersionFragment.VersionMode mMode;

  /**
   * Protected, so only a subclass can build an instance; the root view and local field count go
   * straight to ViewDataBinding before the view fields are stored.
   */
  protected FragmentChooseVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, FrameLayout btnBasicVersion, FrameLayout btnPremiumVersion,
      ConstraintLayout constraintLayout2, LinearLayout priceContainer, LinearLayout tabModeContainer,
      TextView textView6, ConstraintLayout toolbar, TextView txvPolicy, TextView txvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnBasicVersion = btnBasicVersion;
    this.btnPremiumVersion = btnPremiumVersion;
    this.constraintLayout2 = constraintLayout2;
    this.priceContainer = priceContainer;
    this.tabModeContainer = tabModeContainer;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.txvPolicy = txvPolicy;
    this.txvTitle = txvTitle;
    this.view = view;
  }

  /**
   * Abstract, so the concrete binding class for this layout decides how a new value is stored and
   * applied; getGiaGach only reads the field.
   */
  public abstract void setGiaGach(@Nullable String giaGach);

  @Nullable
  public String getGiaGach() {
    return mGiaGach;
  }

  public abstract void setGiaThat(@Nullable String giaThat);

  @Nullable
  public String getGiaThat() {
    return mGiaThat;
  }

  public abstract void setMode(@Nullable ChooseVersionFragment.VersionMode mode);

  @Nullable
  public ChooseVersionFragment.VersionMode getMode() {
    return mMode;
  }

  @NonNull
  public static FragmentChooseVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers that set none get the same behaviour as
    // the component-taking overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both deprecated overloads pass the layout id to inflateInternal, which inflates the layout
    // and returns the binding object for it.
    return ViewDataBinding.<FragmentChooseVersionBinding>inflateInternal(inflater, R.layout.fragment_choose_version, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChooseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseVersionBinding>inflateInternal(inflater, R.layout.fragment_choose_version, null, false, component);
  }

  @NonNull
  public static FragmentChooseVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this abstract type, so callers get the
    // concrete subclass through the declared setters and getters.
    return (FragmentChooseVersionBinding)bind(component, view, R.layout.fragment_choose_version);
  }
}
