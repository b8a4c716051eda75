/*
 * Abstract data-binding base for the two-currency converter page. It keeps the five views the
 * page's code writes to and two bindable ConverterModel variables, while the subclass supplies the
 * setters and the rebinding. The inflate and bind factories delegate to ViewDataBinding, using the
 * default component unless one is passed. Setting a converter marks it dirty and schedules a
 * rebind of its code and name texts; the flags, values and rate are not touched on that path.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;
import pion.tech.calculator.business.domain.ConverterModel;

/**
 * Binding for R.layout.view_pager_currecy_converter_one_view, the two-currency page of the
 * currency converter. It exposes the flags, both values and the rate, plus the bindable
 * firstConverter and secondConverter. The subclass writes each converter's code and name; values,
 * rate and flags are written by the caller.
 */
public abstract class ViewPagerCurrecyConverterOneViewBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor; the implementation passes them from bindings slots
   * 5, 8, 6, 7 and 9 in that order.
   */
  @NonNull
  public final ImageView imvFlag1;

  @NonNull
  public final ImageView imvFlag2;

  @NonNull
  public final TextView txvFirstValue;

  @NonNull
  public final TextView txvRate;

  @NonNull
  public final TextView txvSecondValue;

  /**
   * These variables start null until their setters run; the getters return them as they are.
   */
  @Bindable
  protected ConverterModel mFirstConverter;

  @Bindable
  protected ConverterModel mSecondConverter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected ViewPagerCurrecyConverterOneViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvFlag1, ImageView imvFlag2, TextView txvFirstValue,
      TextView txvRate, TextView txvSecondValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvFlag1 = imvFlag1;
    this.imvFlag2 = imvFlag2;
    this.txvFirstValue = txvFirstValue;
    this.txvRate = txvRate;
    this.txvSecondValue = txvSecondValue;
  }

  /**
   * The implementation stores the value, raises dirty bit 0x1, notifies variable id 5 and requests
   * a rebind; null is allowed and clears both texts for this side.
   */
  public abstract void setFirstConverter(@Nullable ConverterModel firstConverter);

  @Nullable
  public ConverterModel getFirstConverter() {
    return mFirstConverter;
  }

  /**
   * Same flow as setFirstConverter, with bit 0x2 and variable id 20.
   */
  public abstract void setSecondConverter(@Nullable ConverterModel secondConverter);

  @Nullable
  public ConverterModel getSecondConverter() {
    return mSecondConverter;
  }

  @NonNull
  public static ViewPagerCurrecyConverterOneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one was set with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPagerCurrecyConverterOneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPagerCurrecyConverterOneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID decides which binding class is built, so the result is this page's
    // implementation.
    return ViewDataBinding.<ViewPagerCurrecyConverterOneViewBinding>inflateInternal(inflater, R.layout.view_pager_currecy_converter_one_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPagerCurrecyConverterOneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPagerCurrecyConverterOneViewBinding>inflateInternal(inflater, R.layout.view_pager_currecy_converter_one_view, null, false, component);
  }

  public static ViewPagerCurrecyConverterOneViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerCurrecyConverterOneViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_pager_currecy_converter_one_view, or the cast fails.
    return (ViewPagerCurrecyConverterOneViewBinding)bind(component, view, R.layout.view_pager_currecy_converter_one_view);
  }
}
