/*
 * Declares the data-bound row shown in a dialog list of converters. It has a FrameLayout root and
 * two bindable variables: a name and a nullable selected flag. The setters are abstract, so
 * ItemConverterInDialogBindingImpl stores each value and refreshes the views, while the getters
 * only return the stored fields. The static inflate and bind methods go through the data binding
 * library, use the default component when none is given, and cast the result to this type.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

public abstract class ItemConverterInDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mView;

  @Bindable
  protected String mNameConverter;

  @Bindable
  protected Boolean mIsSelect;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks.
   */
  protected ItemConverterInDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mView = mView;
  }

  public abstract void setNameConverter(@Nullable String nameConverter);

  @Nullable
  public String getNameConverter() {
    return mNameConverter;
  }

  public abstract void setIsSelect(@Nullable Boolean isSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  @NonNull
  public static ItemConverterInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConverterInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConverterInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_converter_in_dialog and returns the binding object created for
    // that layout.
    return ViewDataBinding.<ItemConverterInDialogBinding>inflateInternal(inflater, R.layout.item_converter_in_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemConverterInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConverterInDialogBinding>inflateInternal(inflater, R.layout.item_converter_in_dialog, null, false, component);
  }

  public static ItemConverterInDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConverterInDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the library which binding class to create. The cast throws if a binding
    // of another type comes back.
    return (ItemConverterInDialogBinding)bind(component, view, R.layout.item_converter_in_dialog);
  }
}
